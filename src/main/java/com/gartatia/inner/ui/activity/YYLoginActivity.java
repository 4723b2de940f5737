/*
 * Runs the SDK's login screen, which has two tabs. The left tab shows a phone-login fragment. The
 * right tab shows a quick-registration, account-login or account-registration fragment. mState,
 * mRightFragment and mHasAccount together decide which tab is active, which image level each tab
 * icon shows and which right-hand fragment appears. onCreate sets defaults from the stored account
 * and the init result, initVisible then overrides them from server flags and manifest meta-data,
 * and initFragment shows the result. Fragments are created on first use, recorded in mFragments
 * and switched through hideOthersFragment. Fragment events arrive through a callback registered
 * with ControlCenter and are routed to handleMessage.
 */
package com.gartatia.inner.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.UploadInfoManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.ui.fragment.AccountLoginFragment;
import com.gartatia.inner.ui.fragment.AccountRegFragment;
import com.gartatia.inner.ui.fragment.PhoneLoginFragment;
import com.gartatia.inner.ui.fragment.QuickRegFragment;
import com.gartatia.inner.ui.view.marqueeview.MarqueeView;
import com.gartatia.inner.utils.PreferenceUtil;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class YYLoginActivity extends BaseFragmentActivity implements View.OnClickListener{

    /**
     * Active tab, which decides which fragment is visible; the icon click handlers return early
     * when their tab is already active.
     */
    private TAB_STATE mState;
    private FrameLayout mFrameLayout;
    private FragmentManager mSupportFragmentManager;
    private FragmentTransaction mTransaction;
    private ImageView mIvPhoneLogin;
    private ImageView mIvAccountLogin;
    private ImageView mLogoView;
    /**
     * Counts taps on the logo; it is reset to 0 after the 11th tap, when the info toast appears.
     */
    private int mLogoClickTimes = 0;
    private Context mContext;
    private PhoneLoginFragment mPhoneLoginFragment;
    private AccountLoginFragment mAccountLoginFragment;
    private AccountRegFragment mAccountRegFragment;
    private QuickRegFragment mQuickRegFragment;
    /**
     * Every fragment added to the container so far, in creation order; hideOthersFragment hides
     * all of them except the one it shows.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean mHasAccount;
    /**
     * Selects the right-tab fragment: 1 means quick registration and 3 means account login; any
     * other value shows nothing in initFragment.
     */
    private int mRightFragment = 0;
    private BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
    /**
     * Notice lines taken from the init result; they may be null or empty.
     */
    private ArrayList<String> mNotice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = that;
        if (isLand()) {
            setContentView(ResourceUtil.getLayoutResIDByName(that, "yy_activity_login_land"));
            LogUtil.d("横屏");
        }else{
            setContentView(ResourceUtil.getLayoutResIDByName(that, "yy_activity_login"));
            LogUtil.d("竖屏");
        }
        // Clears the window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mFrameLayout = (FrameLayout) findViewById(ResourceUtil.getIdResIDByName(that,"fl_login_content"));
        mIvPhoneLogin = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"iv_phone_login"));
        mIvAccountLogin = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"iv_acount_login"));
        mLogoView = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"yy_logo"));
        mLogoView.setOnClickListener(this);
        mIvPhoneLogin.setOnClickListener(this);
        mIvAccountLogin.setOnClickListener(this);
        mSupportFragmentManager = getSupportFragmentManager();
        mTransaction = mSupportFragmentManager.beginTransaction();
        MarqueeView marqueeView = (MarqueeView) findViewById(ResourceUtil.getIdResIDByName(that, "marqueeView"));
        mNotice = ControlCenter.getInstance().getmInitResult().getmNotice();
        // With one notice it scrolls horizontally as a single text, with several it scrolls
        // vertically through the list, and with none the notice icon is hidden.
        if (mNotice != null && mNotice.size() > 0){
            if (mNotice.size() == 1){
                marqueeView.startWithText(mNotice.get(0), ResourceUtil.getAnimResIDByName(mContext,"anim_right_in"), ResourceUtil.getAnimResIDByName(mContext,"anim_left_out"));
            }else{
                marqueeView.startWithList(mNotice, ResourceUtil.getAnimResIDByName(mContext,"anim_bottom_in"), ResourceUtil.getAnimResIDByName(mContext,"anim_top_out"));
            }
        }else{
            findViewById(ResourceUtil.getIdResIDByName(mContext,"icon_notice")).setVisibility(View.GONE);
        }
        // Without a stored account, mRightFragment is 1 in both branches and only reg_default
        // picks the tab: if it equals 1, quick registration opens on the right, otherwise phone
        // login opens on the left. With an account, account login opens on the right.
        mHasAccount = ControlCenter.getInstance().hasAccountInfo();

        if (!mHasAccount){
            if (ControlCenter.getInstance().getmInitResult().getReg_default() == 1){
                mState = TAB_STATE.TAB_RIGHT;
                mIvPhoneLogin.setImageLevel(1);
                mIvAccountLogin.setImageLevel(1);
                mRightFragment = 1;
            }else{
                mState = TAB_STATE.TAB_LEFT;
                mIvPhoneLogin.setImageLevel(0);
                mIvAccountLogin.setImageLevel(0);
                mRightFragment = 1;
            }
        }else{
            mState = TAB_STATE.TAB_RIGHT;
            mIvPhoneLogin.setImageLevel(1);
            mIvAccountLogin.setImageLevel(2);
            mRightFragment = 3;
        }

        // Must run after the defaults above because it may overwrite mState and mRightFragment.
        // Example: no account and reg_default 1 gives RIGHT and 1, user_reg 1 changes this to LEFT
        // and 3, and mobile_login 1 then gives RIGHT, so account login is shown.
        initVisible();
        FragmentMsgCallback cb = new FragmentMsgCallback() {
            @Override
            public void sendMessage(int what) {
                handleMessage(what);
            }

            @Override
            public void loginSuccess() {
                finish();
            }
        };
        // Fragments report through ControlCenter rather than directly; loginSuccess closes this
        // screen, and the back key does not.
        ControlCenter.getInstance().setMsgCallback(cb);

        // Runs last, so it sees the final mState and mRightFragment.
        initFragment();
    }
    /**
     * 根据后台显示初始化各个按钮
     */
    private void initVisible() {
        // A non-empty value for either meta-data key disables that feature just as the matching
        // server flag does.
        String closereg = SDKTools.getMetaData(mContext, "closereg");
        String closelog = SDKTools.getMetaData(mContext, "closelog");
        // Turning registration off makes the right tab fall back to account login (3) and starts
        // on the left tab.
        if (ControlCenter.getInstance().getmInitResult().getUser_reg() == 1 || !TextUtils.isEmpty(closereg)) {
            mState = TAB_STATE.TAB_LEFT;
            mIvPhoneLogin.setImageLevel(0);
            mIvAccountLogin.setImageLevel(3);
            mRightFragment = 3;
        }
        // Account login is hidden with INVISIBLE rather than GONE, so the space it takes in the
        // layout is kept.
        if (ControlCenter.getInstance().getmInitResult().getUser_login() == 1 || !TextUtils.isEmpty(closelog)) {
            mIvAccountLogin.setVisibility(View.INVISIBLE);
            mState = TAB_STATE.TAB_LEFT;
        } else {
            mIvAccountLogin.setVisibility(View.VISIBLE);
        }
        // Checked last, so a disabled phone login forces the right tab even if account login was
        // hidden just above.
        if (ControlCenter.getInstance().getmInitResult().getMobile_login() == 1) {
            mIvPhoneLogin.setVisibility(View.INVISIBLE);
            mState = TAB_STATE.TAB_RIGHT;
        } else {
            mIvPhoneLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each branch creates its fragment and adds it to the container the first time. On later calls
     * it only switches visibility, so the same instance keeps its state.
     */
    private void initFragment() {
        if (mState == TAB_STATE.TAB_RIGHT) {
            if (mRightFragment == 1) {
                if (mQuickRegFragment == null) {
                    mQuickRegFragment = new QuickRegFragment();
                    mFragments.add(mQuickRegFragment);
                    hideOthersFragment(mQuickRegFragment, true);
                } else {
                    hideOthersFragment(mQuickRegFragment, false);
                }
            }
            if (mRightFragment == 3) {
                if (mAccountLoginFragment == null) {
                    mAccountLoginFragment = new AccountLoginFragment();
                    mFragments.add(mAccountLoginFragment);
                    hideOthersFragment(mAccountLoginFragment, true);
                } else {
                    hideOthersFragment(mAccountLoginFragment, false);
                }
            }
        } else {
            if (mPhoneLoginFragment == null) {
                mPhoneLoginFragment = new PhoneLoginFragment();
                mFragments.add(mPhoneLoginFragment);
                hideOthersFragment(mPhoneLoginFragment, true);
            } else {
                hideOthersFragment(mPhoneLoginFragment, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The toast appears on the 11th tap. It also registers upload info with the ControlCenter
        // context and writes false under the yy_Emulator preference key.
        if (v.getId() == ResourceUtil.getIdResIDByName(that,"yy_logo")) {
            mLogoClickTimes++;
            if (mLogoClickTimes > 10) {
                mLogoClickTimes = 0;
                Toast.makeText(that, "sdkVersion:" + baseInfo.sdkVersion + "\r" + "appid:" + baseInfo.gAppId + "\r" + "imei=" + baseInfo.gIMSI1 + "\r" + "oaid=" + baseInfo.oaId, Toast.LENGTH_LONG).show();
                UploadInfoManager.getInstance().register(ControlCenter.getInstance().getmContext());
                PreferenceUtil.putBoolean(ControlCenter.getInstance().getmContext(), "yy_Emulator", false);
            }
        }

        // Switching to the left tab also sets mRightFragment, which fixes what a later click on
        // the account tab will show.
        if (v.getId() == ResourceUtil.getIdResIDByName(that,"iv_phone_login")) {
            if (mState == TAB_STATE.TAB_LEFT) {
                return;
            }
            mState = TAB_STATE.TAB_LEFT;
            mIvPhoneLogin.setImageLevel(0);
            mIvAccountLogin.setImageLevel(3);
            mRightFragment = 3;
            if (mHasAccount){
                mIvAccountLogin.setImageLevel(3);
            }else{
                // Without an account, user_reg 2 makes the right tab quick registration (1). Any
                // other value makes it account login (3).
                if (ControlCenter.getInstance().getmInitResult().getUser_reg() == 2){
                    mIvAccountLogin.setImageLevel(0);
                    mRightFragment = 1;
                }else{
                    mIvAccountLogin.setImageLevel(3);
                    mRightFragment = 3;
                }
            }
            if (mPhoneLoginFragment == null) {
                mPhoneLoginFragment = new PhoneLoginFragment();
                mFragments.add(mPhoneLoginFragment);
                hideOthersFragment(mPhoneLoginFragment, true);
            } else {
                hideOthersFragment(mPhoneLoginFragment, false);
            }
        }
        // With an account this tab always shows account login. Otherwise mRightFragment chooses
        // quick registration (icon level 1) or account login (level 2).
        if (v.getId() == ResourceUtil.getIdResIDByName(that,"iv_acount_login")) {
            if (mState == TAB_STATE.TAB_RIGHT) {
                return;
            }
            mState = TAB_STATE.TAB_RIGHT;
            mIvPhoneLogin.setImageLevel(1);
            if (mHasAccount){
                mIvAccountLogin.setImageLevel(2);
                if (mAccountLoginFragment == null) {
                    mAccountLoginFragment = new AccountLoginFragment();
                    mFragments.add(mAccountLoginFragment);
                    hideOthersFragment(mAccountLoginFragment, true);
                } else {
                    hideOthersFragment(mAccountLoginFragment, false);
                }
            }else{
                if (mRightFragment == 1) {
                    mIvAccountLogin.setImageLevel(1);
                    if (mQuickRegFragment == null) {
                        mQuickRegFragment = new QuickRegFragment();
                        mFragments.add(mQuickRegFragment);
                        hideOthersFragment(mQuickRegFragment, true);
                    } else {
                        hideOthersFragment(mQuickRegFragment, false);
                    }
                }else{
                    mIvAccountLogin.setImageLevel(2);
                    if (mAccountLoginFragment == null) {
                        mAccountLoginFragment = new AccountLoginFragment();
                        mFragments.add(mAccountLoginFragment);
                        hideOthersFragment(mAccountLoginFragment, true);
                    } else {
                        hideOthersFragment(mAccountLoginFragment, false);
                    }
                }
            }
        }
    }

    /**
     * Uses a new transaction for each call because a FragmentTransaction can be committed only
     * once. The caller must put showFragment into mFragments first so that the loop below shows
     * it. Pass add as true only the first time a fragment is shown, so it is not added to the
     * container twice.
     */
    private void hideOthersFragment(Fragment showFragment, boolean add) {
        mTransaction = mSupportFragmentManager.beginTransaction();
        if (add) {
            mTransaction.add( ResourceUtil.getIdResIDByName(mContext,"fl_login_content"), showFragment);
        }
        for (Fragment otherFragment : mFragments) {
            // Matches by equals, so the shown fragment is the one made visible and every other
            // entry in the list is hidden in the same commit.
            if (showFragment.equals(otherFragment)) {
                mTransaction.show(otherFragment);
            } else {
                mTransaction.hide(otherFragment);
            }
        }
        mTransaction.commit();
    }

    /**
     * Called through the callback registered in onCreate. Codes 2, 3 and 4 switch the view; any
     * other code is ignored.
     */
    public void handleMessage(int what) {
        switch (what) {
            case 2: //去注册
                // Switches to the registration form on the right tab but leaves mRightFragment
                // unchanged.
                mState = TAB_STATE.TAB_RIGHT;
                mIvPhoneLogin.setImageLevel(1);
                mIvAccountLogin.setImageLevel(1);
                if (mAccountRegFragment == null) {
                    mAccountRegFragment = new AccountRegFragment();
                    mFragments.add(mAccountRegFragment);
                    hideOthersFragment(mAccountRegFragment, true);
                } else {
                    hideOthersFragment(mAccountRegFragment, false);
                }
                break;
            case 3: //去登录
                mState = TAB_STATE.TAB_RIGHT;
                mIvPhoneLogin.setImageLevel(1);
                mIvAccountLogin.setImageLevel(2);
                if (mAccountLoginFragment == null) {
                    mAccountLoginFragment = new AccountLoginFragment();
                    mFragments.add(mAccountLoginFragment);
                    hideOthersFragment(mAccountLoginFragment, true);
                } else {
                    hideOthersFragment(mAccountLoginFragment, false);
                }
                break;
            case 4: //使用手机登录
                // Sets mRightFragment for the next click on the right tab: 1 if there is no
                // account, but a user_reg of 1 overrides this to 3 even when there is no account.
                mState = TAB_STATE.TAB_LEFT;
                mIvPhoneLogin.setImageLevel(0);
                if (mHasAccount){
                    mIvAccountLogin.setImageLevel(3);
                }else{
                    mIvAccountLogin.setImageLevel(0);
                    mRightFragment = 1;
                }
                if (ControlCenter.getInstance().getmInitResult().getUser_reg() ==1){
                    mIvAccountLogin.setImageLevel(3);
                    mRightFragment = 3;
                }
                if (mPhoneLoginFragment == null) {
                    mPhoneLoginFragment = new PhoneLoginFragment();
                    mFragments.add(mPhoneLoginFragment);
                    hideOthersFragment(mPhoneLoginFragment, true);
                } else {
                    hideOthersFragment(mPhoneLoginFragment, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Sets ControlCenter's mLoginSwitch to true however the activity is closed, whether by
        // finish after login or by the system.
        super.onDestroy();
        ControlCenter.getInstance().mLoginSwitch = true;
    }

    /**
     * 登录注册页面不允许返回
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Only two states; LEFT is the phone-login tab and RIGHT covers every account or registration
     * fragment.
     */
    private enum TAB_STATE {
        TAB_RIGHT, TAB_LEFT;
    }
}
