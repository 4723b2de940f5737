/*
 * Hosts a full-screen WebView whose address and mode come from the launching intent's "url" and
 * "type" extras, and finishes early if those extras cannot be read. onCreate builds the view and
 * its settings. webPost then loads the page with the user's session data: a POST for the
 * "userAgreement" type, otherwise a GET with a query string. Pages call back through the object
 * exposed as "fenrotix" to close the screen or set the floating menu's red point. Links stay
 * inside the same WebView, Back walks the page history, and onDestroy tears the WebView down.
 */
package com.gartatia.inner.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.utils.CommonFunctionUtils;

public class WebViewActivity extends BaseActivity {

	private WebView mWebView;
	private BaseInfo baseInfo;
	private String mParams = "";
	private String mType = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		String webUrl = "";
		Bundle bundle = null;
		try {
			bundle = this.getIntent().getExtras();
		} catch (Exception e) {
			finish();
			return;
		}

		if (bundle == null) {
			finish();
			return;
		}
		try {
			webUrl = bundle.getString("url");
		} catch (Exception e) {
			finish();
			return;
		}


		try {
			mType = bundle.getString("type");
		} catch (Exception e) {
			finish();
			return;
		}

		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(that);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout, layoutParams);

		mWebView = new WebView(that);
		mWebView.setLongClickable(true);
		// Consuming every long press suppresses the WebView's default long-press handling, such as
		// text selection.
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		layoutParams.weight = 1;
		mWebView.setVisibility(View.VISIBLE);

		layout.addView(mWebView, layoutParams);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSupportMultipleWindows(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
									 JsResult result) {
				LogUtil.i("onJsAlert===============================================");
				return super.onJsAlert(view, url, message, result);
			}
		});
		CookieManager.getInstance().setAcceptCookie(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView,
					true);
		}

		baseInfo = ControlCenter.getInstance().getBaseInfo();
		mWebView.setVerticalScrollbarOverlay(true);
		mWebView.setWebViewClient(new MyWebViewClient());
		// Exposes JSInterface to page scripts under the name "fenrotix".
		mWebView.addJavascriptInterface(new JSInterface(), "fenrotix");
		webPost(webUrl);

	}

	protected void webPost(final String url) {
		String uname = baseInfo.loginResult.getUser_name();
		String gameid = baseInfo.gAppId;
		String uuid = baseInfo.UUID;
		String st = baseInfo.gSessionId;
		String rid ="0";
		// The role id falls back to "0" when no extra data or role id is set.
		if(baseInfo.extraData != null&&!TextUtils.isEmpty(baseInfo.extraData.getRoleID())) {
			rid = baseInfo.extraData.getRoleID();
		}

		// For "userAgreement" the form body carries the session id and a sign from getSignFloat.
		// Other types append a query string that starts with "?" directly to the URL.
		if (!TextUtils.isEmpty(mType) && mType.equals("userAgreement")){
			mParams = "&username=" + uname + "&sid=" + st + "&appid=" + gameid
					+ "&sign=" + CommonFunctionUtils.getSignFloat(mType,uname,st);
			mWebView.postUrl(url, mParams.getBytes());
		}else{
			mParams = "?uname=" + uname + "&game_id=" + gameid + "&uuid="
					+ uuid + "&role_id=" + rid;
			// loadUrl is posted to the main looper, so this branch works even if webPost is called
			// off the UI thread.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl(url + mParams);
				}
			});

		}
		LogUtil.d(url);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			// Every navigation loads in this same WebView instead of leaving for an outside
			// browser.
			view.loadUrl(url);
			return true;
		}
	}

	public class JSInterface {
		@JavascriptInterface
		public void apkCloseView() {
			LogUtil.i("apkCloseView");
			finish();
		}
		@JavascriptInterface
		public void apkCheckRedState(final boolean show){
			Log.i("gameSDK","apkCheckRedState:"+show);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ControlCenter.getInstance().getBaseInfo().showRedPoint = show;
					FloatWindowManager.getInstance().updateRedState();
				}
			});

		}



	}

	@Override
	public void onBackPressed() {
		// Back steps through page history first and closes the screen only when there is nothing
		// left to go back to.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newconfig) {
		super.onConfigurationChanged(newconfig);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d("webview onDestroy");
		// 销毁webview

		if (mWebView != null) {
			mWebView.removeAllViews();
			// Errors from destroy are swallowed, and the field is nulled so later calls see no
			// WebView.
			try {
				mWebView.destroy();
			} catch (Throwable ex) {

			}
			mWebView = null;
		}

	}
}
