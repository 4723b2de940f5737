/*
 * Base loading dialog that shows a name and an action. It can hold a worker thread until the
 * dialog has been up for at least FIX_TIME, measured from construction.
 */
package com.gartatia.inner.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartatia.inner.utils.ResourceUtil;

/**
 * 加载中对话框：显示账号（或手机号）和正在进行的操作
 */
public class LoadingBase extends Dialog {

    // 对话框至少显示的时间(ms)
    private static final long FIX_TIME = 1000;

    private String mName;
    private String mTitle;
    private long mCreateTime;

    public LoadingBase(Context context, String name, String title) {
        super(context, ResourceUtil.getStyleResIDByName(context, "zw_simple_dialog"));
        mName = name;
        mTitle = title;
        // The minimum display time counts from construction, not from show().
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_loadinglogin"));
        TextView nameTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "loadinglogin_username"));
        // Example: name "alice" and title "正在登录" show "alice 正在登录"; with an empty name only the
        // title is shown.
        nameTxt.setText(TextUtils.isEmpty(mName) ? mTitle : mName + " " + mTitle);
    }

    /**
     * 在工作线程中调用：对话框创建后不足FIX_TIME时等到FIX_TIME，免得一闪而过
     */
    public void showFixTime() {
        // Example: called 300 ms after construction it sleeps 700 ms; called after 1000 ms or more
        // it returns at once.
        long remain = FIX_TIME - (System.currentTimeMillis() - mCreateTime);
        if (remain > 0) {
            try {
                Thread.sleep(remain);
            } catch (InterruptedException e) {
                // If interrupted, it stops waiting early and only prints the exception.
                e.printStackTrace();
            }
        }
    }
}
