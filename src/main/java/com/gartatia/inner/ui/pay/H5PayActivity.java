package com.gartatia.inner.ui.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class H5PayActivity extends BaseActivity {
    private WebView mWebView;
    /**
     * Starts as the intent's referer extra and is overwritten by the client after each tenpay
     * load, so the next tenpay request carries the previous tenpay URL as its Referer.
     */
    String referer = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("plugin pay--------------------------");
        Bundle bundle;
        try {
            // Any failure reading extras, or a missing bundle, closes the activity before any UI
            // is built.
            bundle = getIntent().getExtras();
        } catch (Exception e) {
            finish();
            return;
        }

        if (bundle == null) {
            finish();
            return;
        }
        String webUrl;
        String postData;
        String method;
        try {
            webUrl = bundle.getString("url");
            method = bundle.getString("method");
            referer = bundle.getString("referer");
            postData = bundle.getString("postdata");
        } catch (Exception e) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(webUrl)) {
            new AlertDialog.Builder(that).setTitle("错误").setMessage("没有设置地址").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }

        // Window features must be requested before setContentView, or Android throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ll = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams linprm = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ll.setOrientation(LinearLayout.VERTICAL);

        setContentView(ll, linprm);
        mWebView = new WebView(getApplicationContext());
        // The weight is set on the same params object after the layout is attached, so only the
        // WebView gets weight 1 and fills the vertical layout.
        linprm.weight = 1.0f;
        mWebView.setVisibility(View.VISIBLE);
        ll.addView(mWebView, linprm);

        // 设置支持Java脚本
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        CookieManager.getInstance().setAcceptCookie(true);
        // The third-party cookie setting exists only from Lollipop, hence the version check;
        // earlier devices get only the global accept flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        webSettings.setDomStorageEnabled(true); // 开启DOM缓存
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        try {

            Log.e("gameSDK", "H5PayActivity:" + postData);
            // Only the exact value "post" takes this branch; any other method value falls to the
            // GET load below. Post data is sent as its UTF-8 bytes.
            if (method.equals("post")) {
                if (!TextUtils.isEmpty(postData)) {
                    mWebView.postUrl(webUrl, postData.getBytes("UTF-8"));
                } else {
                    //用于判定微信支付是否成功的标志位--拉起微信支付
                    ControlCenter.getInstance().getBaseInfo().WxPayFlag = true;
                    mWebView.loadUrl(webUrl);
                }

            } else {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // An empty or missing referer leaves the map empty, so the load sends no extra
                // header.
                if (!TextUtils.isEmpty(referer)) {
                    extraHeaders.put("Referer", referer);
                }
                Log.e("url", "url->" + webUrl);
                Log.e("referer", "Referer->" + referer);
                if (webUrl.startsWith("weixin://")) {
                    try {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(webUrl));
                        ControlCenter.getInstance().getmContext().startActivity(it);
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(ControlCenter.getInstance().getmContext(), "未安装微信应用", Toast.LENGTH_SHORT).show();
                    }
                } else
                    mWebView.loadUrl(webUrl, extraHeaders);
            }

        } catch (Exception e2) {
            Log.e("error", e2.getMessage());
        }
    }

    //	 WebView加载web资源
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                Log.i("gameSDK", "H5PayActivity:" + url);
            }
            // Returning true tells the WebView the client handled this navigation, so it does not
            // load the app-scheme URL itself.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                try {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(url));
                    ControlCenter.getInstance().getmContext().startActivity(it);
                    finish();
                } catch (Exception e) {
                    if (url.startsWith("weixin://")) {
                        Toast.makeText(ControlCenter.getInstance().getmContext(), "未安装微信应用", Toast.LENGTH_SHORT).show();
                    } else if (url.startsWith("alipays://")) {
                        Toast.makeText(ControlCenter.getInstance().getmContext(), "未安装支付宝", Toast.LENGTH_SHORT).show();
                    }
                }

                return true;
            }

            if (url.startsWith("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                if (!TextUtils.isEmpty(referer)) {
                    extraHeaders.put("Referer", referer);
                }
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            }
            // Other URLs are reloaded into the same view without extra headers, keeping navigation
            // inside this activity.
            view.loadUrl(url);
            return true;
        }
    }

    // 在返回键监听，设置如果有该网页返回那么返回上一个页面
    @Override
    public void onBackPressed() {
        // Back steps through pages visited in the WebView and only closes the activity once there
        // is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    // 销毁WebView资源
    @Override
    public void onDestroy() {
        super.onDestroy();

        // WebView资源销毁放在try里面防止出错
        if (mWebView != null) {
            // Child views are removed before destroy, and the field is nulled afterwards so the
            // check above skips a second teardown.
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable e) {

            }
            mWebView = null;
        }
    }

    /**
     * These overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
