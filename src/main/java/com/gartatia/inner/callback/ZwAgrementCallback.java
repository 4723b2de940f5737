package com.gartatia.inner.callback;

/**
 * SdkInner.showUserAgrement的回调
 */
public interface ZwAgrementCallback {
}
