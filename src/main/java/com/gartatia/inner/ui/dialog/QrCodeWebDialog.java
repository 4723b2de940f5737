package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.utils.ResourceUtil;

/**
 * 扫码支付对话框：显示支付页面（二维码）。
 * 打开前ControlUI.QrCodePay已设置WxPayFlag，关闭后支付界面重新获得焦点时查询支付结果。
 */
public class QrCodeWebDialog extends Dialog {

    private String mPayUrl;
    private WebView mWebView;

    public QrCodeWebDialog(Activity activity, String payURL) {
        super(activity, ResourceUtil.getStyleResIDByName(activity, "zw_dialogFullScreen"));
        mPayUrl = payURL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(14);
        close.setTextColor(0xFF888888);
        close.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        close.setPadding(0, 0, dip2px(16), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(48)));

        mWebView = new WebView(context);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient());
        layout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LogUtil.d("QrCodeWebDialog:" + mPayUrl);
        mWebView.loadUrl(mPayUrl);
    }

    private int dip2px(int dip) {
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
