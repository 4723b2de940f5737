/*
 * Stand-in for the host's shared interface: the host reports the end of an H5 pay through it.
 */
package com.meldelin.core.interfaces;

public interface UnionCallBack {
    void onSuccess(Object obj);

    void onFailure(String msg);
}
