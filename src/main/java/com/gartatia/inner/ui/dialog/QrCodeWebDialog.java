/*
 * Adds nothing to WebDialog; it passes the activity and the payment URL through unchanged.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;

import com.gartatia.inner.ui.web.WebDialog;

/**
 * 扫码支付对话框：显示支付页面（二维码）。
 * 打开前ControlUI.QrCodePay已设置WxPayFlag，关闭后支付界面重新获得焦点时查询支付结果。
 */
public class QrCodeWebDialog extends WebDialog {

    public QrCodeWebDialog(Activity activity, String payURL) {
        super(activity, payURL);
    }
}
