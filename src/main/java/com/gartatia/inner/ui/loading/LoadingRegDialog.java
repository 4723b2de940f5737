package com.gartatia.inner.ui.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.meldelin.plugin_common_classes.LoginResult;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.ActivityManager;
import com.gartatia.inner.maneger.UploadInfoManager;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.ZWRegSuccessActivity;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.CommonFunctionUtils;

/**
 * 注册中对话框：在工作线程中注册，注册成功即登录（注册的返回与登录相同），
 * 上报注册、保存账号，并打开显示账号密码的ZWRegSuccessActivity
 */
public class LoadingRegDialog extends LoadingBase {

    private String acc, psd;
    private Context mContext;
    private String errorMsg = "";
    private FragmentMsgCallback mCallback;

    public LoadingRegDialog(Context context, String acc, String psd) {
        this(context, acc, psd, null);
    }

    public LoadingRegDialog(Context context, String acc, String psd, FragmentMsgCallback callback) {
        super(context, acc, "正在注册...");
        mContext = context;
        this.acc = acc;
        this.psd = psd;
        mCallback = callback;
        ControlCenter.getInstance().mAccount = acc; // 注册时赋值，方便上报数据
        LogUtil.d("注册账号=" + acc);
        new RegThread(mContext, acc, psd).start();
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            dismiss();
            if (msg.what == 1) {
                Toast toast = Toast.makeText(mContext, "注册成功，亲爱的" + acc + "欢迎进入游戏", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                CommonFunctionUtils.setSharePreferences(mContext, "SDK_MOBILELOGIN_FLAG", false);
                // 上报注册
                if (ControlCenter.getInstance().mRegUpload == 1) {
                    UploadInfoManager.getInstance().register(mContext);
                }
                ControlCenter.getInstance().onLoginResult(ControlCenter.getInstance().getBaseInfo().loginResult);
                UploadInfoManager.getInstance().init(mContext, ControlCenter.getInstance().getBaseInfo());
                UploadInfoManager.getInstance().login(mContext);
                ActivityManager.finishActivity();
                if (mCallback != null) {
                    mCallback.loginSuccess();
                }
                // 显示新账号的账号和密码
                DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWRegSuccessActivity.class);
                intent.putExtra("account", acc);
                intent.putExtra("password", psd);
                DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                        .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            } else {
                //不成功
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                ControlCenter.getInstance().onResult(-7, errorMsg);
            }
        }
    };

    public class RegThread extends Thread {

        private String mAccount;
        private String mPassword;
        private Context mContext;

        public RegThread(final Context context, final String account, final String password) {
            mAccount = account;
            mPassword = password;
            mContext = context;
        }

        public void run() {
            int code = 0;
            try {
                HttpResultData data = ControlCenter.getInstance().getmLoginService().register(mAccount, mPassword);
                code = data.state.optInt("code");
                String msg = data.state.optString("msg");
                if (code == 1) {
                    BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
                    LoginResult loginResult = new LoginResult();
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
                    loginResult.setExtension(data.toString());
                    baseInfo.gSessionId = loginResult.getSid();
                    baseInfo.loginResult = loginResult;
                    // 保存账号
                    CommonFunctionUtils.update_loginList(mContext, baseInfo.loginList, mAccount, mPassword);
                    CommonFunctionUtils.setSharePreferences(mContext, "game_is_auto_login", true);
                    baseInfo.login = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
                    // 记录注册次数
                    AccountVerifyManager.saveRegisterTimes(mContext, mAccount);
                } else {
                    errorMsg = msg;
                }
            } catch (Exception e) {
                e.printStackTrace();
                code = 0;
                errorMsg = "注册异常";
            }
            showFixTime();
            mHandler.sendEmptyMessage(code);
        }
    }
}
