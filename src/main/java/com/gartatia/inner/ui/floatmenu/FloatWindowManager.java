/*
 * Singleton that binds FloatWindowService through DLPluginManager and keeps the binder it
 * receives. Each display method forwards to the binder only when it is present, so calls made
 * before the connection arrives or after release do nothing. isBound records whether the bind
 * succeeded, so release unbinds only in that case. release clears all state, so initFloatWindow
 * can bind again.
 */
package com.gartatia.inner.ui.floatmenu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.platform.ControlCenter;

/**
 * 悬浮球管理：绑定FloatWindowService，通过它的binder显示、隐藏和刷新悬浮球。
 * 绑定完成前的调用什么也不做。
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    private Activity mActivity;
    /**
     * True only when bindPluginService reported START_RESULT_SUCCESS; release checks it before
     * unbinding.
     */
    private boolean isBound = false;
    /**
     * Null until onServiceConnected delivers the service's binder, and cleared again on disconnect
     * or release.
     */
    private FloatWindowService.FloatWindowBinder mBinder;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d("FloatWindowService onServiceConnected= " + service);
            // Any other binder type is ignored, which leaves mBinder null.
            if (service instanceof FloatWindowService.FloatWindowBinder) {
                mBinder = (FloatWindowService.FloatWindowBinder) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBinder = null;
        }
    };

    private FloatWindowManager() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * 绑定悬浮球服务，游戏初始化时调用
     */
    public void initFloatWindow(Activity activity) {
        // Kept because release must unbind through the same activity that bound.
        mActivity = activity;
        DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, FloatWindowService.class);
        int result = DLPluginManager.getInstance(activity).bindPluginService(activity, intent, mConnection, Context.BIND_AUTO_CREATE);
        // A failed bind leaves isBound false and mBinder null, so every later call does nothing.
        isBound = result == DLPluginManager.START_RESULT_SUCCESS;
    }

    /**
     * 显示悬浮球
     */
    public void show() {
        if (mBinder != null) {
            mBinder.show();
        }
    }

    /**
     * 隐藏悬浮球
     */
    public void hide() {
        if (mBinder != null) {
            mBinder.hide();
        }
    }

    /**
     * 显示着的悬浮球收到屏幕边缘
     */
    public void hideToEdge() {
        if (mBinder != null) {
            mBinder.hideToEdge();
        }
    }

    /**
     * 刷新悬浮球的红点：网页通知的红点或有未读消息
     */
    public void updateRedState() {
        if (mBinder != null) {
            // Example: with showRedPoint false and 2 unread messages, the red dot is shown; it is
            // hidden only when both are clear.
            boolean showRed = ControlCenter.getInstance().getBaseInfo().showRedPoint
                    || FloatMessageManager.getInstance().getNewMessageSize() > 0;
            mBinder.setRedPoint(showRed);
        }
    }

    /**
     * 刷新悬浮球的显示
     */
    public void updateView() {
        if (mBinder != null) {
            mBinder.updateView();
        }
    }

    /**
     * 悬浮球上显示实名提示
     */
    public void showTrueNameToast(String msg) {
        if (mBinder != null) {
            mBinder.showToast(msg);
        }
    }

    public void hideTrueNameToast() {
        if (mBinder != null) {
            mBinder.hideToast();
        }
    }

    /**
     * 解除绑定，游戏界面销毁时调用
     */
    public void release() {
        if (isBound && mActivity != null) {
            mActivity.unbindService(mConnection);
        }
        // Cleared even when there was nothing to unbind, so the manager starts fresh on the next
        // initFloatWindow.
        isBound = false;
        mBinder = null;
    }
}
