/*
 * Shows the login chooser as a transparent window with three entries: account login, phone login
 * and quick registration. A tap on an entry starts the matching plugin activity through
 * DLPluginManager, using the context held by ControlCenter, and then closes this screen.
 * setIconState hides each entry whose flag in ControlCenter's init result equals 1. Quick
 * registration makes up a random account and password and passes them on. Repeated taps on the
 * logo show a text built from fields of BaseInfo and copy it to the clipboard.
 */
package com.gartatia.inner.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

public class ZWLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once, when the activity object is built; the debug text uses this reference and not a
     * fresh lookup.
     */
    BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
    /**
     * Both fields start empty. The quick-registration branch makes up new values only while either
     * one is still empty.
     */
    String account = "";
    String password = "";

    private ImageView mIvLogo;
    /**
     * Counts logo taps; it goes back to 0 when the info is shown, so every fifth tap shows it
     * again.
     */
    private int mLogoClickTimes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids are looked up by name through ResourceUtil with `that` as
        // context, not through R constants.
        this.setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_layout_login"));

        // A transparent window background lets the dialog-style layout float over the screen
        // beneath it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        findViewById(ResourceUtil.getIdResIDByName(that, "layout_account")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(that, "layout_phone")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(that, "layout_quicklogin")).setOnClickListener(this);

        mIvLogo = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "iv_logo"));
        mIvLogo.setOnClickListener(this);
        // Run after the listeners are set; it calls the init result directly, so that result must
        // already be set in ControlCenter.
        setIconState();
    }

    @Override
    public void onClick(View v) {
        // Each branch resolves the id by name again and compares it with the tapped view's id.
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "layout_account")) {
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWAccountLoginActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                    .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            // The chooser finishes after starting the next screen, so it does not stay beneath it.
            finish();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "layout_phone")) {
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWPhoneLoginActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                    .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            finish();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "layout_quicklogin")) {
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                account = CommonFunctionUtils.getRandomAccount();
                password = CommonFunctionUtils.getRandomPassword();
            }
            // The generated credentials go to the registration screen under the keys "account" and
            // "pwd".
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWRegActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("pwd", password);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                    .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            finish();
        } else if (v.getId() == mIvLogo.getId()) {
            // Tapping the logo five times shows and copies the SDK debug info
            mLogoClickTimes++;
            // Taps 1 to 4 only count up; the fifth tap (count 5 > 4) resets the count and shows
            // the info.
            if (mLogoClickTimes > 4) {
                mLogoClickTimes = 0;
                // The fields are separated by carriage returns, so the toast shows one per line.
                String info = "sdkVersion:" + "4.382"
                        + "\r" + "appid:" + baseInfo.gAppId
                        + "\r" + "imei=" + baseInfo.gIMSI1
                        + "\r" + "oaid=" + baseInfo.oaId;

                Toast.makeText(that, info, Toast.LENGTH_LONG).show();
                // The same text is built again and put on the clipboard.
                copy("sdkVersion:" + "4.382"
                        + "\r" + "appid:" + baseInfo.gAppId
                        + "\r" + "imei=" + baseInfo.gIMSI1
                        + "\r" + "oaid=" + baseInfo.oaId);
            }
        }
    }

    private void setIconState() {
        // Each flag hides its entry only when it equals 1, using GONE so the entry takes no space;
        // any other value shows it.
        if (ControlCenter.getInstance().getmInitResult().getUser_reg() == 1) {
            findViewById(ResourceUtil.getIdResIDByName(that, "layout_quicklogin")).setVisibility(View.GONE);
        } else {
            findViewById(ResourceUtil.getIdResIDByName(that, "layout_quicklogin")).setVisibility(View.VISIBLE);
        }
        if (ControlCenter.getInstance().getmInitResult().getUser_login() == 1) {

            findViewById(ResourceUtil.getIdResIDByName(that, "layout_account")).setVisibility(View.GONE);
        } else {
            findViewById(ResourceUtil.getIdResIDByName(that, "layout_account")).setVisibility(View.VISIBLE);
        }
        if (ControlCenter.getInstance().getmInitResult().getMobile_login() == 1) {

            findViewById(ResourceUtil.getIdResIDByName(that, "layout_phone")).setVisibility(View.GONE);
        } else {
            findViewById(ResourceUtil.getIdResIDByName(that, "layout_phone")).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("login pager onResume");
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on the login screen
    }

    private void copy(String content) {
        // The clip is plain text with a null label and replaces the current primary clip.
        ClipboardManager cm = (ClipboardManager) that.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("login pager onDestroy");
    }
}
