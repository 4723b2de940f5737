/*
 * Shows a real-name form (name and ID card number) that the player must submit unless a switch
 * allows closing it. On submit, the text is read on the UI thread, a worker thread calls
 * LoginService and parses the JSON state, and the result code is posted to the handler. On code 1
 * the handler closes the SDK UI, updates the login result and finishes; any other code toasts the
 * server message. The activity registers itself in ControlUI while alive, clears that in
 * onDestroy, and there also starts login again if the player is no longer logged in.
 */
package com.gartatia.inner.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.ChannelSDK;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.CheckTimeOutHelper;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.SPUtil;

import org.json.JSONObject;

public class ZwIDVerifyForceActivity extends BaseActivity implements View.OnClickListener{

    private BaseInfo baseInfo;

    public String realNameText;

    private EditText mTrueName;

    /**
     * Name captured at submit time; both the worker thread and the handler read it later, even if
     * the field has changed since.
     */
    private String mTrueNameStr;

    private EditText mIDCard;

    private int mTrueNameSwitch;

    private TextView mTvSwitchAccount;

    private TextView mTvRealNameText;

    private ImageView mIvClose;

    /**
     * Written by the worker thread before it posts the code, so the handler toasts the message
     * from the same response.
     */
    private String errorMsg = "";

    /**
     * Bound to the looper of the thread that builds the activity, so toasts and finish run there.
     * msg.what is the server code itself: 1 means success, and any other value, e.g. 0, shows
     * errorMsg.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                ControlUI.getInstance().closeSDKUI();
                Toast.makeText(that,"实名认证成功",Toast.LENGTH_SHORT).show();
                // The worker thread also sets this name on success. Both write the same value. A
                // player logged out by the play-time check has no login result to update.
                if(ControlCenter.getInstance().isLogin()){
                    ControlCenter.getInstance().getBaseInfo().loginResult.setTrueName(mTrueNameStr);
                }
                if(ControlUI.getInstance().mFloatUserDialog !=null){
                    ControlUI.getInstance().mFloatUserDialog.setRedState();
                }
                ZwIDVerifyForceActivity.this.finish();
            }else {
                Toast.makeText(that, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_idverify_force"));

        findViewById(ResourceUtil.getIdResIDByName(that, "float_close")).setOnClickListener(this);     //关闭按钮
        mIvClose = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"float_close"));

        findViewById(ResourceUtil.getIdResIDByName(that, "submit")).setOnClickListener(this);
        mTrueName = (EditText) findViewById(ResourceUtil.getIdResIDByName(that,"edit_trueName"));
        mIDCard = (EditText) findViewById(ResourceUtil.getIdResIDByName(that,"edit_idcard"));
        mTvSwitchAccount = (TextView) findViewById(ResourceUtil.getIdResIDByName(that,"tv_switch_account"));
        mTvRealNameText = (TextView)findViewById(ResourceUtil.getIdResIDByName(that,"tv_realname_text"));

        if(!TextUtils.isEmpty(ControlCenter.getInstance().realNameText)){
            mTvRealNameText.setText(ControlCenter.getInstance().realNameText);
        }

        baseInfo = ControlCenter.getInstance().getBaseInfo();

        ControlUI.getInstance().mIDVerifyForceActivity = this;
        mTvSwitchAccount.setOnClickListener(this);

        // The close button shows when ControlCenter's switch is 2 or the login result's switch is
        // 1; otherwise only switching account leads away, since the back key does nothing.
        int trueNameSwitch = baseInfo.loginResult.getTrueNameSwitch();
        if(ControlCenter.getInstance().mTrueNameSwitch == 2 || trueNameSwitch == 1){
            mIvClose.setVisibility(View.VISIBLE);
            mTvSwitchAccount.setVisibility(View.GONE);
        }else {
            mIvClose.setVisibility(View.GONE);
            mTvSwitchAccount.setVisibility(View.VISIBLE);
        }

        // Clears the field when a tap is released over its right-hand drawable. With width 600,
        // right padding 20 and a 40-wide drawable, releases at x above 540 clear it. Returning
        // false lets the EditText still handle the touch for focus and cursor.
        mTrueName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTrueName.getCompoundDrawables()[2];
                if(drawable == null){
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getX() > mTrueName.getWidth()
                        - mTrueName.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mTrueName.setText("");
                }
                return false;
            }
        });

        // Same clear-on-icon rule as the name field, using this field's own width, padding and
        // drawable.
        mIDCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mIDCard.getCompoundDrawables()[2];
                if(drawable == null){
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getX() > mIDCard.getWidth()
                        - mIDCard.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mIDCard.setText("");
                }
                return false;
            }
        });

        // Runs after the views and the ControlUI reference are set up, so the logout happens with
        // this activity already registered.
        if(CheckTimeOutHelper.getInstance().getTimeout() == 1){
            ChannelSDK.getInstance().wdLogout();
        }

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == ResourceUtil.getIdResIDByName(that,"float_close")){
            finish();
        }
        if(view.getId() == ResourceUtil.getIdResIDByName(that,"submit")){
            // Empty fields stop here with a toast and start no request; any non-empty text goes to
            // the server without format checks.
            if(TextUtils.isEmpty(mTrueName.getText().toString())){
                Toast.makeText(that,"姓名不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(mIDCard.getText().toString())){
                Toast.makeText(that,"身份证信息不能为空！",Toast.LENGTH_SHORT).show();
                return;
            }
            IDVerification();
        }

        if(view.getId() == mTvSwitchAccount.getId()){
            // Opens the switch-account confirmation through the plugin manager, using
            // ControlCenter's context and plugin package name rather than this activity.
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWSwicthConfirmActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
        }
    }

    private void IDVerification() {

        // Both fields are read here on the UI thread before the worker starts, so the request uses
        // the text as it was at submit.
        mTrueNameStr = mTrueName.getText().toString();
        final String idCard = mIDCard.getText().toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userName = baseInfo.loginResult == null ? "" : baseInfo.loginResult.getUser_name();
                    // Falls back to ControlCenter's account when there is no login result (the
                    // play-time check logged the player out) or it has no user name.
                    String account = TextUtils.isEmpty(userName) ? ControlCenter.getInstance().mAccount : userName;
                    // Blocking call on this worker thread; its JSON reply holds state.code,
                    // state.msg and, on success, a data object.
                    LoginService service = new LoginService();
                    String result = service.IDVerification(account,mTrueNameStr,idCard);
                    JSONObject json = new JSONObject(result);
                    int code = json.getJSONObject("state").getInt("code");
                    errorMsg = json.getJSONObject("state").getString("msg");

                    // Posted before the login result is updated below, so the handler may run
                    // before or after those updates.
                    handler.sendEmptyMessage(code);

                    // On success while logged in, marks this user name as verified with value 1 in
                    // the trueNameList preferences and records the name and adult flag before
                    // notifying ControlCenter.
                    if(code == 1 && ControlCenter.getInstance().isLogin() ){
                        SPUtil sp = new SPUtil(that, "trueNameList");
                        sp.putString(baseInfo.loginResult.getUser_name(), "1");

                        int isAdult = json.getJSONObject("data").getInt("is_adult");
                        int age = json.getJSONObject("data").getInt("age");

                        baseInfo.loginResult.setTrueName(mTrueNameStr);
                        baseInfo.loginResult.setAdult(isAdult);
                        ControlCenter.getInstance().onIDVerification();
                    }

                } catch (Exception e) {
                    // An error before the post, such as a network failure or a missing state key,
                    // is only printed: no message is posted, so the form stays open with no toast.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("实名页面onDestroy");
        // Drops the reference set in onCreate so ControlUI no longer points at a finished
        // activity.
        ControlUI.getInstance().mIDVerifyForceActivity = null;
        // If the player was logged out, for example by the timeout check in onCreate, closing this
        // screen starts login again.
        if(!ControlCenter.getInstance().isLogin()){
            ControlCenter.getInstance().login();
        }
    }

    /**
     * Empty body, so the back key cannot dismiss the form; only the close button when shown,
     * switch account or a successful verify leave it.
     */
    @Override
    public void onBackPressed() {
    }
}
