/*
 * A tab fragment shows the red-packet list page in a CustomWebView. onCreateView inflates the tab
 * layout by resource name. initView then finds the web view, extends the URL with parameters built
 * from BaseInfo when extraData exists, logs the final URL and loads it. Nothing loads until the
 * view is created, and each new view creation loads the page again.
 */
package com.gartatia.inner.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.view.CustomWebView;
import com.gartatia.inner.utils.ResourceUtil;

public class HongBaoFragmentPage extends Fragment {

    private View mRootView;
    private String HongBaoURL = "https://image.sdkhost.example/redpacket/list.html";
    private CustomWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(ResourceUtil.getLayoutResIDByName(getActivity(),"tab_hongbao"), container, false);
        initView();
        return mRootView;
    }

    private void initView(){
        // The cast requires the layout's webview_hongbao element to be a CustomWebView.
        mWebView = (CustomWebView) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"webview_hongbao"));
        // With extraData, buildParams adds parameters to the bare URL and the result is loaded.
        // Without it, the bare URL is loaded.
        String url = HongBaoURL;
        if(ControlCenter.getInstance().getBaseInfo().extraData != null){
            url = mWebView.buildParams(getActivity(),HongBaoURL,ControlCenter.getInstance().getBaseInfo());
        }
        LogUtil.i(url);
        mWebView.loadUrl(url);
    }

}
