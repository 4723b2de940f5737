/*
 * A settings tab shows the user's uid and red-packet coin balance, and routes taps on its rows to
 * dialogs, the host activity or the customer-service screen. onCreateView inflates the layout,
 * finds and wires the views, marks them ready and then calls setData. The host can call setData
 * again later to refresh the values from the shared BaseInfo. The user-info and WeChat dialogs are
 * built on first tap and reused. The withdraw icon reports to the host through the
 * IFragmentCallback given to setiFragmentCallback.
 */
package com.gartatia.inner.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.bean.RedPacketBean;
import com.gartatia.inner.callback.IFragmentCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.RedPacketPopActivity;
import com.gartatia.inner.ui.dialog.FloatGZHDialog;
import com.gartatia.inner.ui.dialog.FloatUserDialog;
import com.gartatia.inner.utils.ResourceUtil;

public class SettingsFragmentPage extends Fragment implements View.OnClickListener {
    private RedPacketBean mRedPacketBean;
    private BaseInfo baseInfo;
    /**
     * Captured in onCreateView and later used as the launch context for the customer-service
     * screen.
     */
    private Activity context;
    /**
     * Both dialogs are built lazily once and kept, so repeated taps show the same instance with
     * the same window setup.
     */
    private FloatUserDialog floatUserDialog;
    private FloatGZHDialog floatGZHDialog;


    RelativeLayout mUserInfo;
    RelativeLayout mGZH;
    RelativeLayout mKefu;

    private TextView mUid;
    private TextView mCoin;
    private ImageView mTiXian;
    private View mRootView;

    /**
     * Set only after the views are found. setData returns early until then, so the host may call
     * it before the view exists.
     */
    private boolean mInitView;
    private IFragmentCallback iFragmentCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(ResourceUtil.getLayoutResIDByName(getActivity(),"tab_settings"), container, false);
        LogUtil.i("SettingsFragmentPage.onCreateView");
        context = getActivity();
        // initView must run and mInitView must be set before setData fills the views.
        initdata();
        initView();
        mInitView = true;
        setData();
        return mRootView;
    }

    public void setiFragmentCallback(IFragmentCallback iFragmentCallback) {
        this.iFragmentCallback = iFragmentCallback;
    }

    private void initView() {
        mUid = (TextView) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"settings_uid"));
        mCoin = (TextView) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"settings_coin_count"));
        mTiXian = (ImageView) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"iv_tixian"));

        mUserInfo = (RelativeLayout) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_userinfo"));
        mGZH = (RelativeLayout) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_wechat"));
        mKefu = (RelativeLayout) mRootView.findViewById(ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_kefu"));

        mUserInfo.setOnClickListener(this);
        mKefu.setOnClickListener(this);
        mGZH.setOnClickListener(this);
        mTiXian.setOnClickListener(this);
        // The uid text is clickable too, and its taps drive the counter in onClick.
        mUid.setOnClickListener(this);
    }

    public void setData() {
        if (!mInitView) {
            return;
        }
        // BaseInfo is read again on every call, so a refresh picks up a replaced instance. onClick
        // relies on this field for the uid-tap toast.
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        mRedPacketBean = baseInfo.redPacketBean;
        mUid.setText(baseInfo.loginResult.getUid());
        // The coin text changes only when both extraData and the bean exist, and otherwise keeps
        // its earlier or layout text. Concatenating with an empty string turns the balance into
        // text whatever its type.
        if (baseInfo.extraData != null && mRedPacketBean != null) {
            LogUtil.i("SettingsFragmentPage:"+mRedPacketBean.toString());
            mCoin.setText("" + mRedPacketBean.getRed_money());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(getActivity(),"settings_uid")) {
            // The eleventh tap on the uid shows a diagnostic toast, opens RedPacketPopActivity
            // through the plugin manager, and resets the count. baseInfo was set by setData during
            // view creation.
            mLogoClickTimes++;
            // The count lives as long as the fragment instance and is reset only here, so taps
            // spread over time still add up.
            if (mLogoClickTimes > 10) {
                mLogoClickTimes = 0;
                Toast.makeText(ControlCenter.getInstance().getmContext(), "sdkVersion:4.360\rappid:" + baseInfo.gAppId + "\rimei=" + baseInfo.gIMSI1+"\roaid="+baseInfo.oaId, Toast.LENGTH_LONG).show();
                DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, RedPacketPopActivity.class);
                DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            }
        }
        // This is a new if rather than an else-if, so a uid tap is also tested against the ids
        // below. None of them matches the uid view, so only the counter acts.
        if (v.getId() == ResourceUtil.getIdResIDByName(getActivity(),"float_close")) {
            getActivity().finish();
        }else if(v.getId() ==  ResourceUtil.getIdResIDByName(getActivity(),"iv_tixian")){
            // Passes 1 and an empty string to the host. setiFragmentCallback must have been called
            // before this tap, or the call throws.
            iFragmentCallback.sendMsgToActivity(1,"");

        }else if (v.getId() ==  ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_userinfo")){
            if (floatUserDialog == null) {
                floatUserDialog = new FloatUserDialog(getActivity());
                // Window size and gravity are set only once, when the dialog is created, and pin
                // it full-width to the bottom.
                floatUserDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                floatUserDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            floatUserDialog.show();
        }else if (v.getId()==ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_wechat")) {
            if (floatGZHDialog == null) {
                floatGZHDialog = new FloatGZHDialog(getActivity());
                floatGZHDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                floatGZHDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            floatGZHDialog.show();
        } else if (v.getId()==ResourceUtil.getIdResIDByName(getActivity(),"settings_rl_kefu")) {
            // 打开客服界面
            if( TextUtils.isEmpty(ControlCenter.getInstance().getmInitResult().getServiceurl())){
                // A missing service URL is requested and stored back in the init result, so later
                // taps reuse it. If the request returns an empty value, the next tap asks again.
                ControlCenter.getInstance().getmInitResult().setServiceurl(ControlCenter.getInstance().requestKefuUrl());
            }
            ControlCenter.getInstance().getSdkProtocol().startSobotActivity(context,ControlCenter.getInstance().getmInitResult().getServiceurl());
        }
    }

    private void initdata() {
    }

    /**
     * Counts uid taps since the last trigger, and holds 0 to 10 between taps.
     */
    private int mLogoClickTimes = 0;
}
