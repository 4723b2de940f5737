/*
 * Registers a new account while showing a loading dialog. The constructor starts RegThread, which
 * calls the register service, saves the account on success and records `errorMsg` on failure. It
 * then posts its result code to `mHandler`. The handler runs on the main thread, dismisses the
 * dialog and takes the success or failure branch. `errorMsg` is written on the worker thread and
 * read on the main thread only after the message arrives.
 */
package com.gartatia.inner.ui.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ReturnCode;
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
 * 注册中对话框：在工作线程中注册，注册成功后保存账号、上报注册，
 * 并打开显示账号密码的ZWRegSuccessActivity，由它登录新账号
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

    /**
     * Bound to the main looper, so the result is handled on the UI thread whichever thread sends
     * it. Field initializers run right after super(), so this handler exists before the
     * constructor starts RegThread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            dismiss();
            // `what` is the raw server code. Only 1 means success; any other value, including the
            // 0 used for exceptions, takes the failure branch, e.g. code 2 shows the server's msg.
            if (msg.what == 1) {
                Toast toast = Toast.makeText(mContext, "注册成功，亲爱的" + acc + "欢迎进入游戏", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                // 上报注册
                if (ControlCenter.getInstance().mRegUpload == 1) {
                    UploadInfoManager.getInstance().register(mContext);
                }
                ActivityManager.finishActivity();
                if (mCallback != null) {
                    mCallback.loginSuccess();
                }
                // 显示新账号的账号和密码，倒计时结束后由它登录
                DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWRegSuccessActivity.class);
                intent.putExtra("account", acc);
                intent.putExtra("password", psd);
                DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                        .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            } else {
                //不成功
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                ControlCenter.getInstance().onResult(ReturnCode.COM_REGISTER_FAIL, errorMsg);
            }
        }
    };

    /**
     * Non-static inner class so it can write the dialog's errorMsg and post to its mHandler; its
     * own mContext is the same object passed to the dialog.
     */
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
            // Starts at 0 so a failure before the code is read ends in the failure branch.
            int code = 0;
            try {
                HttpResultData data = ControlCenter.getInstance().getmLoginService().register(mAccount, mPassword);
                // optInt gives 0 when "code" is missing, so a response without it counts as a
                // failure.
                code = data.state.optInt("code");
                String msg = data.state.optString("msg");
                if (code == 1) {
                    BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
                    // 保存账号
                    CommonFunctionUtils.update_loginList(mContext, baseInfo.loginList, mAccount, mPassword);
                    // update_loginList has just appended the account at the end of the list, so
                    // the last element is the account that was registered.
                    baseInfo.login = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
                    // 记录注册次数
                    AccountVerifyManager.saveRegisterTimes(mContext, mAccount);
                } else {
                    // optString gives "" when "msg" is missing, so the failure toast can be empty.
                    errorMsg = msg;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reset because the exception may come after code was read as 1, e.g. while saving
                // the account; the handler must then report failure.
                code = 0;
                errorMsg = "注册异常";
            }
            showFixTime();
            mHandler.sendEmptyMessage(code);
        }
    }
}
