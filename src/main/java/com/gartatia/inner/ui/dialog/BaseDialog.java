/*
 * Dialog base class that carries an optional user-info callback and an orientation check for
 * choosing layouts.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import com.gartatia.inner.callback.UserInfoUpdateCallback;

/**
 * 浮窗对话框的基类
 */
public class BaseDialog extends Dialog {

    // 绑定成功后通知用户信息已变化，为空时不通知
    protected UserInfoUpdateCallback mUserInfoUpdateCallback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 是否横屏，用来选择_land布局
     */
    public boolean isLand(Activity activity) {
        // Uses the configuration of the activity passed in, not the dialog's own context.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
