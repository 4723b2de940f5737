/*
 * One method with no arguments or result, so the implementer must fetch any state it needs itself.
 */
package com.gartatia.inner.callback;

/**
 * 消息列表关闭后刷新红点
 */
public interface IRedPointUpdateCallback {

    void updateRedPoint();
}
