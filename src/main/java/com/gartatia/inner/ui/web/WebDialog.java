/*
 * Full-screen dialog that shows a page in a WebView under a title bar with a close button. With a
 * WEB_TYPE, the title comes from getTitle and the address from the stored InitResult. With the url
 * constructor, mType stays null, the title is empty and the given url is loaded. The whole layout
 * is built in code in onCreate, and the url is loaded last.
 */
package com.gartatia.inner.ui.web;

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

import com.meldelin.plugin_common_classes.InitResult;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

/**
 * 网页对话框：用户协议、隐私协议等，地址取自初始化结果
 */
public class WebDialog extends Dialog {

    private ControlUI.WEB_TYPE mType;
    private String mUrl;
    private WebView mWebView;

    public WebDialog(Context context, ControlUI.WEB_TYPE type) {
        // The dialog style is looked up by name at runtime through ResourceUtil.
        super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
        mType = type;
    }

    /**
     * 显示给定的页面，无标题
     */
    protected WebDialog(Context context, String url) {
        super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(mType == null ? "" : getTitle(mType));
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the title whatever space the close button leaves, so it is
        // centred in that space, not the whole bar.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, dip2px(48), 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(14);
        close.setTextColor(0xFF888888);
        close.setGravity(Gravity.CENTER);
        close.setPadding(dip2px(16), 0, dip2px(16), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(48)));
        layout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWebView = new WebView(context);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps clicked links inside this WebView rather than handing them
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the page fill everything below the title bar.
        layout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(layout);
        // Setting a transparent window background and then MATCH_PARENT size makes the dialog
        // cover the screen with the layout's white background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A null mType means the url constructor was used.
        String url = mType == null ? mUrl : getUrl(mType);
        LogUtil.d("WebDialog " + mType + ":" + url);
        mWebView.loadUrl(url);
    }

    private String getTitle(ControlUI.WEB_TYPE type) {
        switch (type) {
            case USER_AGREEMENT:
                return "用户协议";
            case PRIVACY_AGREEMENT:
                return "隐私协议";
            case SERVICE:
                return "客服";
            default:
                // GAME and any other type get an empty title.
                return "";
        }
    }

    private String getUrl(ControlUI.WEB_TYPE type) {
        // InitResult must already be stored; if the getter returns null, the calls below throw
        // NullPointerException.
        InitResult initResult = ControlCenter.getInstance().getmInitResult();
        switch (type) {
            case USER_AGREEMENT:
                return initResult.getReg_agree_url();
            case PRIVACY_AGREEMENT:
                return initResult.getPrivacy_url();
            case SERVICE:
                return initResult.getServiceurl();
            case GAME:
                return initResult.getGameUrl();
            default:
                // Types without their own case load the official site address.
                return initResult.getOfficial_url();
        }
    }

    private int dip2px(int dip) {
        // Adds 0.5 so the cast rounds to nearest, e.g. 48 dp at density 1.33 is 63.84, giving 64
        // px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
