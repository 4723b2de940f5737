/*
 * Fragment base for the login screens that sets up the slide-verification web page and builds its
 * URL.
 */
package com.gartatia.inner.ui.fragment;

import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.Constants;

/**
 * 登录界面fragment的基类：注册页的滑动验证网页。
 * 网页验证通过后调用子类加上的JS接口AuthRegInterface.getSlideData("200")。
 */
public class BaseFragment extends Fragment {

    /**
     * 设置滑动验证用的WebView，JS接口由调用者加上
     */
    public void initWebViewCode(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on so the verification page's scripts can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 滑动验证网页的地址
     */
    public String initParams() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // Example: with gAppId "100" and UUID "abc", the URL ends in
        // "captcha/slide.html?appid=100&udid=abc".
        return Constants.BASE_URL + "captcha/slide.html?appid=" + baseInfo.gAppId + "&udid=" + baseInfo.UUID;
    }
}
