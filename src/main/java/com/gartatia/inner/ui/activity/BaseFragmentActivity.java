/*
 * Fragment-capable twin of BaseActivity: it registers with ActivityManager in onCreate and removes
 * itself in onDestroy, so finishActivity closes it with the others.
 */
package com.gartatia.inner.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gartatia.inner.maneger.ActivityManager;

/**
 * 带fragment的SDK界面的基类，与BaseActivity相同：that是界面自己，创建和销毁时在ActivityManager登记。
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected Activity that = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, matching BaseActivity.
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
