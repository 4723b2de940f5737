/*
 * Shows a "logging in" dialog and runs the login request on a background thread as soon as the
 * dialog is constructed. The thread calls either account/password or mobile login, fills a
 * LoginResult into the shared BaseInfo and stores credentials or phone data in preferences. It
 * then posts the result code to the handler registered in ControlUI. On the thread that built the
 * dialog, the handler either finishes the login (toast, callbacks, upload, closing the activity)
 * or dismisses the dialog and reports errorMsg.
 */
package com.gartatia.inner.ui.loading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.plugin_common_classes.LoginResult;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.ActivityManager;
import com.gartatia.inner.maneger.UploadInfoManager;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.Dao.NoticeDBDao;
import com.gartatia.inner.utils.MD5;
import com.gartatia.inner.utils.ResourceUtil;

/**
 * 登陆中对话框
 */
public class LoadingLoginDialog extends LoadingBase {


    protected NoticeDBDao mNoticeDBDao;
    private TextView mUserNameTxt;
    /**
     * Raw account and password. They are passed to the login thread and not cleared here.
     */
    private String acc, psd;
    private Context mContext;
    /**
     * Written by the login thread and read by the handler on failure. It stays empty when failure
     * comes through a path that never sets it.
     */
    private String errorMsg = "";
    /**
     * In the thread, 0 means account/password login and any other value means mobile login. The
     * handler treats only 1 as mobile when it stores the flag.
     */
    private int mLoginType;
    private FragmentMsgCallback mCallback;


    /**
     * Login starts here, before show() or onCreate run, so the result can come back while the
     * dialog is still being set up.
     */
    public LoadingLoginDialog(Context context, String acc, String psd, int loginType) {
        super(context, acc, "正在登录...");
        mContext = context;
        this.acc = acc;
        this.psd = psd;
        this.mLoginType = loginType;
        ControlCenter.getInstance().mAccount = acc;
        LogUtil.d("登录账号=" + ControlCenter.getInstance().mAccount);
        // mHandler is a field initializer, so it is already non-null when it is registered here.
        // The thread sends its result through this registered handler.
        ControlUI.getInstance().setmHandler(mHandler);
        new LoginThread(mContext, acc, psd, mLoginType).start();

    }

    // 登录界面的fragment用：登录成功后通知callback（结果在主线程处理，构造结束前不会到达）
    public LoadingLoginDialog(Context context, String acc, String psd, int loginType, FragmentMsgCallback callback) {
        this(context, acc, psd, loginType);
        mCallback = callback;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog. All UI
     * work below therefore runs there and not on LoginThread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
            // what is the server code, or 0 after an exception. Only 1 counts as success, so an
            // error code such as 1001 falls to the else branch.
            if (msg.what == 1) {
                Toast toast = Toast.makeText(mContext, "亲爱的" + acc + "欢迎回来", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                if (mLoginType == 1) {
                    // Records whether this login was mobile. LoginThread reads this flag back on
                    // the next mobile login.
                    CommonFunctionUtils.setSharePreferences(mContext,"SDK_MOBILELOGIN_FLAG", true);
                } else {
                    CommonFunctionUtils.setSharePreferences(mContext,"SDK_MOBILELOGIN_FLAG", false);
                }
                // Forwards the LoginResult that LoginThread stored in BaseInfo before it sent the
                // message.
                ControlCenter.getInstance().onLoginResult( ControlCenter.getInstance().getBaseInfo().loginResult);
                UploadInfoManager.getInstance().init(mContext, ControlCenter.getInstance().getBaseInfo());
                UploadInfoManager.getInstance().login(mContext);
                LogUtil.d("finish ==============1");
                //赶紧关闭了吧
                ActivityManager.finishActivity();
                if (mCallback != null) {
                    mCallback.loginSuccess();
                }
            }
            else {
                //不成功
                dismiss();
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                ControlCenter.getInstance().onResult(ReturnCode.COM_LOGIN_ACCOUNT_FAIL, errorMsg);

            }

        }

    };

    /**
     * Layout and view ids are looked up by resource name at runtime, so renaming
     * "dialog_loadinglogin" or "loadinglogin_username" breaks this.
     */
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_loadinglogin"));
        mUserNameTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "loadinglogin_username"));
        mUserNameTxt.setText("亲爱的" + acc + "欢迎回来");
    }

    /**
     * Keeps its own context and login type, which shadow the outer fields of the same names.
     */
    public class LoginThread extends Thread {

        private String mAccount;
        private String mPassword;
        private Context mContext;
        private int mLoginType = 0;

        public LoginThread(final Context context, final String account, final String password, int type) {
            mAccount = account;
            mPassword = password;
            mContext = context;
            mLoginType = type;
        }

        public void run() {
            // Stays 0 unless the server returns a code, so an exception or a missing response ends
            // up in the failure branch.
            int code = 0;
            try {
                HttpResultData data;
                if (mLoginType == 0) {
                    data = ControlCenter.getInstance().getmLoginService().login(mAccount, mPassword);
                } else {
                    // Defaults to false when no earlier login has stored the flag.
                    boolean mobileFlag = CommonFunctionUtils.getStringKeyForBoolValue(mContext, "SDK_MOBILELOGIN_FLAG", false);
                    LogUtil.i(mobileFlag+"=================");
                    data = ControlCenter.getInstance().getmLoginService().loginMobile(
                            mContext, mAccount, mPassword, mobileFlag);
                }
                // optInt gives 0 for a missing "code", which is treated as failure.
                code = data.state.optInt("code");
                String msg = data.state.optString("msg");
                if (code == 1) {
                    BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
                    LoginResult loginResult = new LoginResult();
                    // getString and getInt throw if a field is missing. The catch then turns even
                    // a server code of 1 into code 0 with "登录异常".
                    loginResult.setUid(data.data.getString("uid"));
                    loginResult.setNick_name(data.data.getString("nick_name"));
                    loginResult.setUser_name(data.data.getString("user_name"));
                    loginResult.setSid(data.data.getString("sid"));
                    loginResult.setIs_vip(data.data.getInt("is_vip"));
                    loginResult.setToken(data.data.getString("token"));
                    loginResult.setProfile(data.data.getString("profile"));
                    loginResult.setTrueName(data.data.getString("trueName"));
                    loginResult.setUserSex(data.data.getString("userSex"));
                    loginResult.setIdCard(data.data.getString("idCard"));
                    loginResult.setBuoyState(data.data.getString("buoyState"));
                    loginResult.setPurseState(data.data.getString("purseState"));
                    loginResult.setReward_report(data.data.getInt("reward_report"));
                    loginResult.setTrueNameSwitch(data.data.getInt("trueNameSwitch"));
                    loginResult.setIsBindMobile(data.data.getInt("isBindMobile"));
                    loginResult.setFcm(data.data.getInt("fcm"));
                    loginResult.setIsOldUser(data.data.getInt("isOldUser"));
                    // 实名制参数
                    loginResult.setAdult(data.data.getInt("adult"));
                    loginResult.setDelay_real_name(data.data.getInt("delay_real_name"));
                    loginResult.setHeart_beat(data.data.getInt("heart_beat"));
                    LogUtil.d("username + loginResult.getUsername" + loginResult.getUser_name()+"getuid="+loginResult.getUid());
                    // Keeps the full response text alongside the parsed fields.
                    loginResult.setExtension(data.toString());
                    baseInfo.gSessionId = loginResult.getSid();
                    baseInfo.loginResult = loginResult;
                    if (mLoginType == 0) {
                        // Only account logins save the account and password into the stored login
                        // list.
                        CommonFunctionUtils.update_loginList(mContext, baseInfo.loginList, mAccount, mPassword);
                    } else {
                        // The check code is the MD5 of phone number, then channel, then the fixed
                        // salt string. It is stored next to the phone number.
                        String phoneCode = MD5.getMD5String(mAccount + baseInfo.gChannnel + "YOUR_PHONE_CHECK_SALT");
                        CommonFunctionUtils.setSharePreferences(mContext, "phone_number", mAccount);
                        CommonFunctionUtils.setSharePreferences(mContext, "phone_check_code", phoneCode);
                        // optInt returns 0 when "isNewUser" is absent, so only an explicit 1 is
                        // reported as a registration.
                        if (data.data.optInt("isNewUser") == 1) {// 账号第一次登录，属于注册
                            ControlCenter.getInstance().mAccount = acc; // 注册时赋值，方便上报数据
                            // 上报注册
                            UploadInfoManager.getInstance().register(mContext);
                                // 记录注册次数
                                AccountVerifyManager.saveRegisterTimes(mContext, acc);
                        }
                    }
                    // Set after every successful login, whichever type it was.
                    CommonFunctionUtils.setSharePreferences(mContext, "game_is_auto_login", true);
                    // Takes the last list entry as the current login. The isEmpty check avoids
                    // get(-1) on an empty list.
                    if (!baseInfo.loginList.isEmpty()) {
                        baseInfo.login = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
                    }
                } else {
                    errorMsg = msg;
                }
            } catch (Exception e) {
                e.printStackTrace();
                code = 0;
                errorMsg = "登录异常";
            }
            // Runs on both success and failure, after the try block.
            Constants.IS_CHECKACC = true;
            showFixTime();

            // Sends code as msg.what to whichever handler ControlUI holds at this moment. If none
            // is registered, the result is dropped.
            if(ControlUI.getmHandler()!=null){
                ControlUI.getmHandler().sendEmptyMessage(code);
            }
        }
    }
}
