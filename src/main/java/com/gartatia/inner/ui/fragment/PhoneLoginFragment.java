/*
 * Builds a phone-number login screen: the user enters a phone number and a verification code,
 * ticks the agreement box, and releasing the confirm button opens a LoadingLoginDialog with both
 * values and the shared message callback. The get-code button validates the number, asks the login
 * service to send a code, and starts a one-second Timer whose ticks are posted to a Handler that
 * rewrites the button label from the send time kept in uiState.timeAuth until two minutes have
 * passed. Other links open agreement web dialogs or a forgotten-password dialog, or send a code to
 * the callback. Destroying the fragment cancels the timer and zeroes uiState.timeAuth, so the next
 * instance can request a code at once.
 */
package com.gartatia.inner.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.ui.dialog.ZwFindPwdByPhoneDialog;
import com.gartatia.inner.ui.loading.LoadingLoginDialog;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Message codes dispatched in the Handler below; the countdown Timer posts MSG_TIMER once a
     * second.
     */
    private final int MSG_TIMER  = 1;
    private final int MSG_REG_SUCCESS  = 2;
    private final int MSG_REG_FAIL  = 3;

    private Context mContext;
    private EditText mEditPhone;
    private EditText mEditCode;
    private Button mLogin;
    private Button mSubmitCode;
    private CheckBox mCheckBox;
    private TextView mTxtAccLogin, mTxtFindPsd;

    /**
     * Countdown timer, created by each refreshAuthMsg call that gets past its time checks, and
     * cancelled when the countdown reaches zero or in onDestroy.
     */
    private Timer timer;
    /**
     * Created on the first forgotten-password tap and reused on later taps.
     */
    private ZwFindPwdByPhoneDialog mFindPwdByPhoneDialog;
    /**
     * Fetched from ControlCenter in onAttach; passed to LoadingLoginDialog and sent code 3 when
     * the txt_login link is tapped.
     */
    FragmentMsgCallback mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because every layout and id lookup in onCreateView and onClick resolves names
        // through it, so onAttach must run before those.
        this.mContext = context;
        mListener = ControlCenter.getInstance().getMsgCallback();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout and view ids are resolved by string name at runtime via ResourceUtil, so these
        // names must match the layout's names exactly; a mismatch is not caught at compile time.
        View view = inflater.inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_fragment_phone_login"), null);
        mLogin = (Button) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "btn_confirm"));
        mTxtAccLogin = (TextView) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_login"));
        mTxtFindPsd = (TextView) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_forgetpsd"));
        mSubmitCode = (Button) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "btn_get_code"));
        mCheckBox = (CheckBox) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "dialog_checkbox"));

        mTxtFindPsd.setOnClickListener(this);
        mTxtAccLogin.setOnClickListener(this);
        mSubmitCode.setOnClickListener(this);
        mEditPhone = (EditText) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_phone"));
        // Prefills the phone field with the value stored under the key phone_number.
        String phone = CommonFunctionUtils.getStringKeyForValue(mContext,"phone_number");
        mEditPhone.setText(phone);
        mEditCode = (EditText) view.findViewById(ResourceUtil.getIdResIDByName(mContext, "edit_code"));
        view.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi")).setOnClickListener(this);
        view.findViewById(ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy")).setOnClickListener(this);

        // Login is handled here rather than in onClick: the listener returns true for every event,
        // which consumes them, so ACTION_UP is where the login step starts.
        mLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按钮缩小
                        mLogin.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        mLogin.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;

                    case MotionEvent.ACTION_UP:
                        // 按钮弹起
                        mLogin.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();

                        // Order on release: agreement box first, then empty phone, then empty
                        // code; the dialog is created only when all three pass.
                        if (!mCheckBox.isChecked()) {
                            Toast.makeText(mContext, "请阅读并勾选用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(mEditPhone.getText().toString())) {
                                Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                                // Returning early still consumes the event; the button has already
                                // been scaled back above.
                                return true;
                            }
                            if (TextUtils.isEmpty(mEditCode.getText().toString())) {
                                Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                                return true;
                            }

                            // Creating LoadingLoginDialog is the whole login step here; phone and
                            // code are passed untrimmed, together with 1 and the callback.
                            new LoadingLoginDialog(mContext, mEditPhone.getText().toString(), mEditCode.getText()
                                    .toString(), 1,mListener);
                        }
                        break;
                }
                return true;
            }
        });


        //设置账号密保为下划线字体
        mTxtAccLogin.getPaint().setFlags(mTxtAccLogin.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTxtFindPsd.getPaint().setFlags(mTxtFindPsd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The account-login link is made INVISIBLE, which keeps its space in the layout, when the
        // init result's user_login equals 1 or the closelog meta-data value is non-empty;
        // otherwise it is shown.
        String closeLog = SDKTools.getMetaData(mContext,"closelog");
        if (ControlCenter.getInstance().getmInitResult().getUser_login() == 1||!TextUtils.isEmpty(closeLog)) {
            mTxtAccLogin.setVisibility(View.INVISIBLE);
        } else {
            mTxtAccLogin.setVisibility(View.VISIBLE);
        }

        return view;
    }
    @Override
    public void onClick(View v) {
        // Handles the agreement, privacy, get-code, account-login and forgotten-password views
        // registered in onCreateView, each by comparing the clicked id with an id looked up by
        // name.
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_user_xieyi")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "login_textview_privacy")) {
            new WebDialog(mContext, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
        }
        // Get-code path: agreement box, then a non-empty trimmed phone, then the format check;
        // only a number that passes checkPhoneInput reaches refreshAuthMsg, with resumeOnly false.
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "btn_get_code")) {
            if (!mCheckBox.isChecked()) {
                Toast.makeText(mContext, "请阅读并勾选用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isInputEmpty()) {
                Toast.makeText(mContext, "手机号不能为空!", Toast.LENGTH_SHORT).show();
                return;
            }
            String phone = mEditPhone.getText().toString().trim();
            String error = checkPhoneInput(phone);
            if (error != null) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            } else {
                refreshAuthMsg(phone,false);
            }

        }

        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "txt_login")) {
            mListener.sendMessage(3);
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "txt_forgetpsd")) {
            if (mFindPwdByPhoneDialog == null) {
                mFindPwdByPhoneDialog = new ZwFindPwdByPhoneDialog(mContext);
            }
            mFindPwdByPhoneDialog.show();
        }


        if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "btn_confirm")) {
        }
    }

    /**
     * True when the phone field is empty after trimming, so a field holding only spaces counts as
     * empty.
     */
    private boolean isInputEmpty() {
        String phone = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for a valid number, otherwise the message to show. The pattern needs a 1, then
     * a digit from 2 to 9, then nine digits, eleven in all: 13800000000 passes, while a leading 10
     * or a twelfth digit fails.
     */
    private String checkPhoneInput(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "手机号为空！";
        }
        boolean isWrongLength = true;
        isWrongLength = 11 == phone.length() ? false : true;
        // matches() tests the whole string, so the regex alone already fixes the length at eleven;
        // the single | evaluates both sides.
        if (!phone.matches("[1][23456789]\\d{9}") | isWrongLength) {//模糊正则验证
            return "手机号码格式错误!";
        }
        return null;
    }




    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so ticks
     * from the Timer's background thread are brought back to that thread to update the button.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMER) {
                // Seconds left in the two-minute window since uiState.timeAuth: with 30500 ms
                // elapsed, (120000 - 30500) / 1000 = 89.5, and the int cast truncates it to 89.
                int time = (int) ((1000 * 60 * 2 - (System.currentTimeMillis() - uiState.timeAuth)) / 1000);
                setTimerButton(time);
                // At zero or below, setTimerButton has already re-enabled the button and the timer
                // is stopped, so no more ticks arrive.
                if (time <= 0 ) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }

            } else if (msg.what == MSG_REG_SUCCESS) {
                // On success: shows a toast, closes the SDK UI, sets the login p field to an empty
                // string and stores the mobile-login flag in shared preferences.
                Toast.makeText(mContext, "手机登陆成功", Toast.LENGTH_SHORT).show();
                ControlUI.getInstance().closeSDKUI();
                ControlCenter.getInstance().getBaseInfo().login.setP("");
                CommonFunctionUtils.setSharePreferences(mContext, "SDK_MOBILELOGIN_FLAG",
                    true);
            } else if (msg.what == MSG_REG_FAIL) {
                // Both branches show errorMsg with the same toast.
                if ("手机号已被注册".equals(errorMsg)) {
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }

            }
        }

    };

    /**
     * Text shown for MSG_REG_FAIL; starts empty.
     */
    private String errorMsg = "";





    // resumeOnly: only resume a countdown still running; otherwise send a new code if the last one is older than 2 minutes
    private void refreshAuthMsg( String phone,boolean resumeOnly) {
        // The window is measured from uiState.timeAuth, which is shared across instances; when it
        // is 0 any current time falls outside the two minutes, so a fresh send goes ahead.
        long time = System.currentTimeMillis();
        if (resumeOnly) {
            if (time - uiState.timeAuth > 1000 * 60 * 2) {
                return ;
            }
        } else {
            if (time - uiState.timeAuth <= 1000 * 60 * 2) {
                return ;
            }
            // The service call runs on the calling thread, here the click handler; an empty or
            // null reply skips parsing, and the code is treated as sent.
            String json = ControlCenter.getInstance().getmLoginService().sendAuthMsg( phone);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONObject stateobj = object.getJSONObject("state");
                    int code = stateobj.getInt("code");
                    String msg = stateobj.getString("msg");
                    // A state code other than 1 shows the server's msg and returns before timeAuth
                    // is stored, so the user can ask again at once.
                    if (code != 1) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        return ;
                    }
                } catch (Exception e) {
                }
            }
            // Storing the send time starts the window that both drives the countdown label and
            // blocks a second request.
            uiState.timeAuth = time;
        }
        // The first tick runs with no delay and then every 1000 ms; each tick only posts
        // MSG_TIMER, because views must be updated on the Handler's thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                PhoneLoginFragment.this.handler.sendEmptyMessage(MSG_TIMER);
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the shared send time means a screen created later
        // starts with the get-code button free.
        if (timer != null) {
            timer.cancel();
        }
        reset();
    }

    private void reset() {
        uiState.timeAuth = 0;
    }

    /**
     * A positive count shows the remaining seconds and disables the button; zero or less clears
     * the label and enables it again.
     */
    private void setTimerButton(int time) {
        if (time > 0) {
            mSubmitCode.setText(time + "秒内有效");
            mSubmitCode.setEnabled(false);
        } else {
            mSubmitCode.setText("");
            mSubmitCode.setEnabled(true);
        }
    }
    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
