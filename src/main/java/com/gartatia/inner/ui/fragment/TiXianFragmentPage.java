/*
 * A tab fragment shows a web page in a CustomWebView and hands the host's IFragmentCallback to
 * that web view. onCreateView inflates the layout by resource name. initView finds the web view,
 * extends the URL with BaseInfo parameters when extraData exists, logs it, passes on the callback
 * and loads the page. The callback is copied into the web view during initView, so
 * setiFragmentCallback must be called before the view is created. A later call does not reach the
 * current web view.
 */
package com.gartatia.inner.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatia.inner.callback.IFragmentCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.view.CustomWebView;
import com.gartatia.inner.utils.ResourceUtil;

public class TiXianFragmentPage extends Fragment {

    private View mRootView;
    private CustomWebView mWebView;
    private String TiXianURL = "https://image.sdkhost.example/redpacket/extract.html";
    /**
     * The fragment never calls this itself and only hands it to the web view.
     */
    private IFragmentCallback iFragmentCallback;

    public void setiFragmentCallback(IFragmentCallback iFragmentCallback) {
        this.iFragmentCallback = iFragmentCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(ResourceUtil.getLayoutResIDByName(getActivity(),"tab_tixian"), container, false);
        initView();
        return mRootView;
    }

    private void initView(){
        // The cast requires the layout's webview_tixian element to be a CustomWebView.
        mWebView = (CustomWebView) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"webview_tixian"));
        // With extraData, buildParams adds parameters to the bare URL and the result is loaded.
        // Without it, the bare URL is loaded.
        String url = TiXianURL;
        if(ControlCenter.getInstance().getBaseInfo().extraData != null){
            url = mWebView.buildParams(getActivity(),TiXianURL,ControlCenter.getInstance().getBaseInfo());
        }
        LogUtil.i(url);
        // The web view gets the callback before loading starts. If setiFragmentCallback was never
        // called, null is passed along.
        mWebView.setiFragmentCallback(iFragmentCallback);
        mWebView.loadUrl(url);
    }

}
