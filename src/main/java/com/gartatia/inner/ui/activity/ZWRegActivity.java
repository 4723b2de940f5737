/*
 * Collects a new account name and password, validates them locally, and asks ControlUI to register
 * them once the agreement box is ticked. The intent extras account and pwd can prefill the two
 * fields. Closing or going back reopens the login UI through ControlUI.startUI.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

public class ZWRegActivity extends BaseActivity implements View.OnClickListener {
    private String mAccount;
    private String mPwd;
    private EditText mAcountEdit;
    private EditText mPsdEdit;
    private CheckBox mCheckBox;
    /**
     * Fetched when the activity object is constructed. onClick writes the entered account name
     * into its regName.
     */
    BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = getIntent().getStringExtra("account");
        mPwd = getIntent().getStringExtra("pwd");
        setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_layout_reg_acount"));
        findViewById(ResourceUtil.getIdResIDByName(that, "float_close")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(that, "submit")).setOnClickListener(this);
        mAcountEdit = (EditText) findViewById(ResourceUtil.getIdResIDByName(that,
                "dialog_layout_login_acount_editacount"));
        mPsdEdit = (EditText) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_login_acount_psd"));

        // Only non-empty extras are applied, so the empty strings sent by the phone login dialog
        // leave both fields blank.
        if (!TextUtils.isEmpty(mAccount)) {
            mAcountEdit.setText(mAccount);
        }
        if (!TextUtils.isEmpty(mPwd)) {
            mPsdEdit.setText(mPwd);
        }
        mCheckBox = (CheckBox) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_checkbox"));
        findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_privacy")).setOnClickListener(this);
    }

    /**
     * 检查输入,如果格式不对,将错误信息提示出来
     *
     * @param acount 账号
     * @param pass 密码
     * @return 如果格式对, 返回null, 如果不对, 返回错误提示
     */
    private String checkInput(String acount, String pass) {

        if (TextUtils.isEmpty(acount) || TextUtils.isEmpty(pass)) {
            return "账号或密码都不能为空！";
        }

        boolean hitIll = false;
        // The first failing check wins. For example, account abc with password 123456 returns the
        // under-4 message before the password is examined. Accounts must be 4 to 15 characters.
        if (acount.length() < 4) {
            return "账号不能低于4位字符";
        } else if (acount.length() > 15) {
            return "账号不能多于15位字符";
        }

        // Passwords need at least 6 characters, and no maximum is enforced here.
        if (pass.length() < 6) {
            return "密码不能低于6位字符";
        }


        if (pass.equals(acount)) {
            return "账号和密码不能一样！";
        }

        try {
            hitIll = StringHelper.hasChinese(acount) || StringHelper.hasChinese(pass);
            if (hitIll) {
                return "账号密码中不能包含中文";
            }

            // onClick trims both inputs, so only spaces inside the text reach this check.
            hitIll = StringHelper.hasSpace(acount) || StringHelper.hasSpace(pass);
            if (hitIll) {
                return "账号或密码中不能包含空格";
            }

        } catch (Exception e) {
            // Any exception from the StringHelper checks becomes a generic input error message
            // instead of propagating.
            e.printStackTrace();
            return "账号密码输入错误";
        }

        return null;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "float_close")) {
            finish();
            // Finishes this dialog and reopens the login dialog.
            ControlUI.getInstance().startUI(getProxyActivity(), ControlUI.LOGIN_TYPE.LOGIN);
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "submit")) {
            String acount = mAcountEdit.getText().toString().trim();
            String pass = mPsdEdit.getText().toString().trim();
            // regName is recorded before validation, so it holds the attempted name even when
            // checkInput rejects it.
            baseInfo.regName = acount;
            String hit = checkInput(acount, pass);
            if (null != hit) {
                Toast.makeText(getProxyActivity(), hit, Toast.LENGTH_SHORT).show();
                return;

            }

            // Unlike the phone dialog, consent is checked after the field checks, so input errors
            // are reported first.
            if (!mCheckBox.isChecked()) {
                Toast.makeText(getProxyActivity(), "请勾选同意用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                return;
            }
            ControlUI.getInstance().doLoadingReg(acount, pass);
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")) {
            WebDialog webDialog = new WebDialog(that, ControlUI.WEB_TYPE.USER_AGREEMENT);
            webDialog.show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_privacy")) {
            WebDialog webDialog = new WebDialog(that, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT);
            webDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes through the superclass and then reopens the login UI, matching the close
        // button.
        ControlUI.getInstance().startUI(getProxyActivity(), ControlUI.LOGIN_TYPE.LOGIN);
    }
}
