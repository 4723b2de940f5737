/*
 * Base activity that adds itself to ActivityManager in onCreate and removes itself in onDestroy,
 * so ActivityManager.finishActivity can close every open SDK screen. Subclasses go through that
 * for resources and registration.
 */
package com.gartatia.inner.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gartatia.inner.maneger.ActivityManager;

/**
 * SDK界面的基类。插件中的界面通过that使用代理activity，这里界面自己就是它。
 * 创建时登记到ActivityManager，销毁时移除，ActivityManager.finishActivity()可以一起关闭。
 */
public class BaseActivity extends Activity {

    protected Activity that = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the activity is set up before finishActivity can
        // reach it.
        ActivityManager.addActivity(that);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity here keeps finishActivity from reaching activities that are
        // already destroyed.
        ActivityManager.removeActivity(that);
    }

    public Activity getProxyActivity() {
        return that;
    }

    /**
     * 是否横屏，用来选择_land布局
     */
    public boolean isLand() {
        // Reads the current configuration on each call, so the answer follows rotation.
        return that.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
