/*
 * Single-method listener with no arguments or result, signalling an update.
 */
package com.gartatia.inner.callback;

public interface UserInfoUpdateCallback {
    void onUpdate();
}
