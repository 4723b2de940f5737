/*
 * Drives the phone-number login dialog. It checks agreement consent and the number's format,
 * requests an SMS code, then hands the number and code to ControlUI for the login itself. The code
 * button is throttled by a two-minute window measured from the shared uiState.timeAuth timestamp,
 * so reopening the dialog inside that window resumes the countdown instead of allowing a resend. A
 * java.util.Timer ticks each second on its own thread and posts MSG_TIMER to a Handler, which
 * redraws the button and cancels the timer when the window ends. The other links switch to account
 * login or registration, or open the agreement pages.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.ui.uiUtils;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.UiUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ZWPhoneLoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView mAccLogin;
    private TextView mReg;
    private EditText mPhone;
    private EditText mCode;
    private Button submitCode;
    private Button submitLogin;
    private String errorMsg = "";

    private CheckBox mCheckBox;
    private TextView mTvXieyi;
    /**
     * A new timer is created by each refreshAuthMsg call that starts a countdown. It is cancelled
     * by the handler when the window ends, and again in onDestroy.
     */
    private Timer timer;
    private boolean isStartMainLogin = true;//未登陆完成手动关闭时重新启动登陆
    /**
     * Message codes that handleMessage dispatches on.
     */
    private final int MSG_TIMER = 1;
    private final int MSG_REG_SUCCESS = 2;//注册成功
    private final int MSG_REG_FAIL = 3;//注册失败

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and view ids are looked up by name at run time through ResourceUtil, so these
        // names must match the resources that ship with the layout.
        setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_layout_login_phone"));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(ResourceUtil.getIdResIDByName(that, "float_close")).setOnClickListener(this);//关闭按钮

        mAccLogin = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_phone"));//账号登录
        mAccLogin.setOnClickListener(this);

        mReg = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_reg"));//注册
        mReg.setOnClickListener(this);

        submitCode = (Button) findViewById(ResourceUtil.getIdResIDByName(that, "submit_code"));//获取验证码
        submitLogin = (Button) findViewById(ResourceUtil.getIdResIDByName(that, "submit"));//登录


        mPhone = (EditText) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_login_acount_editacount"));//手机号输入框
        mCheckBox = (CheckBox) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_checkbox"));//勾选协议
        findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")).setOnClickListener(this);//用户协议
        findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_privacy")).setOnClickListener(this);//隐私协议

        // Prefills the phone number stored under the phone_number key.
        String number = CommonFunctionUtils.getStringKeyForValue(that, "phone_number");//记住的手机号记录
        mPhone.setText(number);
        mCode = (EditText) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_login_acount_psd"));//验证码输入框
        submitCode.setOnClickListener(this);
        submitLogin.setOnClickListener(this);

        // With isInit true this only resumes a countdown that is still inside its two-minute
        // window. It never sends a code.
        refreshAuthMsg(null, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "float_close")) {//点击关闭
            // Closing drops any running countdown: reset zeroes uiState.timeAuth, so the next
            // dialog starts with the code button enabled.
            isStartMainLogin = true;
            finish();
            reset();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_reg")) {//注册按钮
            finish();
            // The empty account and pwd extras leave the registration form blank, because
            // ZWRegActivity only fills fields whose extra is non-empty.
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWRegActivity.class);
            intent.putExtra("account", "");
            intent.putExtra("pwd", "");
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(
                    ControlCenter.getInstance().getmContext(), intent);
            isStartMainLogin = false;
            reset();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_phone")) {//手机号登录切换账号登录
            finish();
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWAccountLoginActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(
                    ControlCenter.getInstance().getmContext(), intent);
            isStartMainLogin = false;
            reset();

        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "submit_code")) {//获取验证码
            // Checks run in order: consent, then a non-empty trimmed number, then its format. The
            // first failing check shows a toast and stops.
            if (!mCheckBox.isChecked()) {
                Toast.makeText(that, "请勾选同意用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isInputEmpty()) {
                Toast.makeText(that, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                return;
            }

            String phone = mPhone.getText().toString().trim();
            String errorHit = checkPhoneInput(phone);
            if (errorHit != null) {
                Toast.makeText(that, errorHit, Toast.LENGTH_SHORT).show();
                return;
            }

            // Sends a code only if no confirmed send happened in the last two minutes.
            refreshAuthMsg(phone, false);
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "submit")) {//手机登录
            if (!mCheckBox.isChecked()) {
                Toast.makeText(that, "请勾选同意用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                return;
            }
            // Login checks only that both fields are non-empty. The number's format is not
            // validated on this path, and the untrimmed text is passed on.
            if (TextUtils.isEmpty(mPhone.getText().toString())) {
                Toast.makeText(that, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mCode.getText().toString())) {
                Toast.makeText(that, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // Shows a progress dialog before starting the mobile login in ControlUI. The activity
            // is not finished here.
            UiUtil.showProgressDialog(that);
            ControlUI.getInstance().doLoadingLoginMobile(mPhone.getText().toString(), mCode.getText().toString());
            isStartMainLogin = false;
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")) {
            new WebDialog(that, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_privacy")) {
            new WebDialog(that, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
        }
    }

    /**
     * 检查手机输入
     *
     * @param input 手机号
     * @return 格式正确返回null，否则返回错误提示
     */
    private String checkPhoneInput(String input) {

        if (TextUtils.isEmpty(input)) {
            return "手机号为空！";
        }

        boolean hitIll = false;
        if (11 != input.length()) {
            hitIll = true;
        }

        // Requires exactly 11 digits, a leading 1 and a second digit from 2 to 9. For example,
        // 13812345678 passes, 10812345678 fails on the second digit, and the 10-digit 1381234567
        // fails on length.
        if (!input.matches("[1][23456789]\\d{9}") | hitIll) {
            return "手机号码格式错误!";
        }

        return null;
    }


    /**
     * 输入是否为空
     */
    private boolean isInputEmpty() {
        return TextUtils.isEmpty(mPhone.getText().toString().trim());
    }

    private void reset() {
        // A zero timestamp puts every later check far outside the two-minute window, so
        // refreshAuthMsg will neither resume a countdown nor block a send.
        uiState.timeAuth = 0;
        submitCode.setBackground(uiUtils.createAuthDrawable());
        submitCode.setText("获取验证码");
        submitCode.setEnabled(true);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*********************刷新验证码***************/
    private void refreshAuthMsg(String phone, boolean isInit) {
        // The two-minute window is measured from uiState.timeAuth, which is set only when the
        // server confirms that a code was sent.
        long now = System.currentTimeMillis();
        if (isInit) {
            //倒计时已结束，无需恢复
            if (now - uiState.timeAuth > 2 * 60 * 1000) {
                return;
            }
        } else {
            //倒计时未结束，不重复发送
            if (now - uiState.timeAuth <= 2 * 60 * 1000) {
                return;
            }
            // Called synchronously. The reply is parsed as JSON with a state object holding an int
            // code and a msg string, and code 1 means the code was sent.
            String msg = ControlCenter.getInstance().getmLoginService().sendAuthMsg(phone);

            if (!TextUtils.isEmpty(msg)) {
                try {
                    JSONObject jsonObj = new JSONObject(msg);
                    JSONObject jState = jsonObj.getJSONObject("state");
                    int code = jState.getInt("code");
                    String message = jState.getString("msg");
                    if (1 != code) {
                        //错误提示
                        Toast.makeText(that, message, Toast.LENGTH_LONG).show();
                    } else {
                        uiState.timeAuth = now;
                    }
                } catch (Exception e) {

                }
            }
            //发送成功才开始倒计时
            if (uiState.timeAuth != now) {
                // An empty reply, a non-1 code or a parse error all leave timeAuth different from
                // now, so no countdown starts.
                return;
            }
        }

        //定时器触发Button的可用状态
        timer = new Timer();
        // Fires at once and then every second. run executes on the Timer's own thread, so it only
        // posts to the handler and never touches views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_TIMER);
            }
        }, 0, 1000);
    }

    /**
     * While time is positive, the button shows the remaining seconds and is disabled. Zero or less
     * restores the enabled default.
     */
    private void setTimerButton(int time) {
        if (time > 0) {
            submitCode.setBackground(uiUtils.createAuthDrawableDisabled());
            submitCode.setText(time + "秒内有效");
            submitCode.setEnabled(false);
        } else {
            submitCode.setBackground(uiUtils.createAuthDrawable());
            submitCode.setText("获取验证码");
            submitCode.setEnabled(true);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so setTimerButton runs there
     * rather than on the Timer thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMER) {
                // Whole seconds left, truncated. With timeAuth at T and the current time at T +
                // 30500 ms, (120000 - 30500) / 1000 gives 89.
                int time = (int) ((uiState.timeAuth + 2 * 60 * 1000L - System.currentTimeMillis()) / 1000);
                setTimerButton(time);
                // The final tick still calls setTimerButton with a value of 0 or less, so the
                // button is restored before the timer is cancelled.
                if (time <= 0) {
                    if (timer != null)
                        timer.cancel();
                }
            } else if (msg.what == MSG_REG_SUCCESS) {//注册成功
                Toast.makeText(that, "手机登陆成功", Toast.LENGTH_SHORT).show();

                // On success the SDK UI is closed, setP receives an empty string, and
                // SDK_MOBILELOGIN_FLAG is stored as true. ZWRegSuccessActivity sets that flag back
                // to false.
                ControlUI.getInstance().closeSDKUI();
                ControlCenter.getInstance().getBaseInfo().login.setP("");
                CommonFunctionUtils.setSharePreferences(that, "SDK_MOBILELOGIN_FLAG", true);
            } else if (msg.what == MSG_REG_FAIL) {//注册失败
                if ("手机号已被注册".equals(errorMsg)) {
                    Toast.makeText(that, errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(that, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so nothing is posted for a destroyed dialog. onDestroy itself leaves
        // uiState.timeAuth untouched, so a later dialog can resume the countdown.
        if (timer != null) {
            timer.cancel();
        }
        // If the dialog goes away without a completed login, mLoginSwitch is set back to true.
        if (!ControlCenter.getInstance().isLogin()) {
            ControlCenter.getInstance().mLoginSwitch = true;
        }
    }
}
