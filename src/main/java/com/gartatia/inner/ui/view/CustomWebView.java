/*
 * A WebView with JavaScript and DOM storage enabled that links to a page through the "fenrotix"
 * object. Page calls are forwarded to an IFragmentCallback, and buildParams appends the user and
 * role fields to a page address.
 */
package com.gartatia.inner.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.IFragmentCallback;
import com.gartatia.inner.log.LogUtil;

/**
 * 红包页面用的WebView：页面通过JS接口fenrotix把消息交给界面(IFragmentCallback)
 */
public class CustomWebView extends WebView {

    private IFragmentCallback iFragmentCallback;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new WebViewClient());
    }

    public void setiFragmentCallback(IFragmentCallback iFragmentCallback) {
        this.iFragmentCallback = iFragmentCallback;
        // The bridge is only added here, so pages loaded before a callback is set have no
        // "fenrotix" object. A bound object becomes visible to a page from its next load.
        addJavascriptInterface(new JSInterface(), "fenrotix");
    }

    /**
     * 在地址后加上用户和角色参数
     */
    public String buildParams(Context context, String url, BaseInfo baseInfo) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("game_id", baseInfo.gAppId)
                .appendQueryParameter("uid", baseInfo.loginResult.getUid())
                .appendQueryParameter("user_name", baseInfo.loginResult.getUser_name())
                .appendQueryParameter("sid", baseInfo.gSessionId)
                .appendQueryParameter("uuid", baseInfo.UUID)
                .appendQueryParameter("server_id", baseInfo.extraData.getServerID())
                .appendQueryParameter("role_id", baseInfo.extraData.getRoleID())
                .appendQueryParameter("role_name", baseInfo.extraData.getRoleName())
                .appendQueryParameter("level", baseInfo.extraData.getRoleLV())
                .build().toString();
    }

    /**
     * WebView calls these methods on its own bridge thread, not the UI thread, so callback code
     * that touches views must post to the main thread.
     */
    public class JSInterface {
        @JavascriptInterface
        public void sendMsgToActivity(int type, String content) {
            LogUtil.i("sendMsgToActivity:" + type);
            if (iFragmentCallback != null) {
                iFragmentCallback.sendMsgToActivity(type, content);
            }
        }

        @JavascriptInterface
        public String getMsgFromActivity() {
            // Returns "" instead of null when no callback is set, so the page always gets a
            // string.
            return iFragmentCallback == null ? "" : iFragmentCallback.getMsgFromActivity();
        }
    }
}
