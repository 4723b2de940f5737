/*
 * Loading dialog that starts SDK initialisation on a worker thread as soon as it is built. The
 * thread fills in device identifiers, requests backup URLs, runs the login service's init, and
 * only after a successful init fetches the SDK config and checks for updates. It then waits out
 * the minimum display time and sends a success or failure code to a main-thread handler, which
 * dismisses the dialog and reports to ControlCenter.
 */
package com.gartatia.inner.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meldelin.plugin_common_classes.InitResult;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.BackupUrlHelper;
import com.gartatia.inner.maneger.UpdateHelper;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.ConfigService;
import com.gartatia.inner.utils.UdidCacheUtils;

import java.util.UUID;

/**
 * 初始化对话框：在工作线程中补全设备信息，请求备用域名、游戏初始化、SDK配置和更新检查，
 * 回到主线程后通知初始化成功(onInit)或失败(onResult -1)
 */
public class LoadingInitDialog extends LoadingBase {

    private static final String SDK_VERSION = "4.382";

    private BaseInfo mBaseInfo;
    private Context mContext;
    private String mAppId, mAppKey;
    /**
     * Written on the worker thread before the result message is sent, then read by the handler
     * when the code reports failure.
     */
    private String errorMsg = "";

    public LoadingInitDialog(BaseInfo baseInfo, Context context, String appId, String appKey) {
        super(context, "", "正在初始化...");
        mBaseInfo = baseInfo;
        mContext = context;
        mAppId = appId;
        mAppKey = appKey;
        new InitThread().start();
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before InitThread
     * can send to it. what 1 means success; any other value is reported as COM_INIT_SDK_FAIL.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            dismiss();
            if (msg.what == 1) {
                ControlCenter.getInstance().setInitOK();
                ControlCenter.getInstance().onInit();
            } else {
                ControlCenter.getInstance().onResult(ReturnCode.COM_INIT_SDK_FAIL, errorMsg);
            }
        }
    };

    /**
     * 请求里用到的设备信息
     */
    private void initDeviceInfo() {
        // A UUID already set in BaseInfo is kept; otherwise the cached udid is used, and only if
        // that is empty is a new random one made and cached for later runs.
        if (TextUtils.isEmpty(mBaseInfo.UUID)) {
            String udid = UdidCacheUtils.getUdid(mContext);
            if (TextUtils.isEmpty(udid)) {
                // A random UUID with its hyphens removed: 32 hexadecimal characters.
                udid = UUID.randomUUID().toString().replace("-", "");
                UdidCacheUtils.saveUdid(mContext, udid);
            }
            mBaseInfo.UUID = udid;
        }
        mBaseInfo.sdkVersion = SDK_VERSION;
        mBaseInfo.gIMSI1 = getImei(0);
        mBaseInfo.gIMSI2 = getImei(1);
        // A null oaId becomes empty, so later code never gets null for it.
        if (mBaseInfo.oaId == null) {
            mBaseInfo.oaId = "";
        }
        LogUtil.d("udid=" + mBaseInfo.UUID + " imei1=" + mBaseInfo.gIMSI1 + " imei2=" + mBaseInfo.gIMSI2);
    }

    private String getImei(int slot) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // From Android O on, each slot is read with getImei; older versions only have
            // getDeviceId, so slot 1 gives "" there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei(slot);
            } else if (slot == 0) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 没有读取手机状态的权限
            LogUtil.w("imei: " + e);
        }
        // A failure or a null result gives "", so callers never get null.
        return imei == null ? "" : imei;
    }

    public class InitThread extends Thread {

        public void run() {
            // Stays 0 unless every step up to the update check finishes, so any exception counts
            // as failure.
            int code = 0;
            try {
                initDeviceInfo();
                new BackupUrlHelper().requestBackupUrl();
                // 初始化成功时LoginService.init保存新的InitResult
                InitResult oldResult = ControlCenter.getInstance().getmInitResult();
                ControlCenter.getInstance().getmLoginService().init();
                // Success is judged by identity: init only counts as successful if it replaced the
                // stored InitResult object, and the same object, or still null, means failure.
                if (ControlCenter.getInstance().getmInitResult() != oldResult) {
                    // Config fetch and update check run only after a successful init, still on
                    // this worker thread; an exception from either one turns the whole result into
                    // failure.
                    new ConfigService().getSdkConfig(mAppId, mAppKey);
                    // The cast needs the constructor's context to be an Activity; otherwise it
                    // throws, and the exception path reports failure.
                    UpdateHelper.getInstance().checkUpdate((Activity) mContext);
                    code = 1;
                } else {
                    errorMsg = "初始化失败";
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMsg = "初始化异常";
            }
            // Runs on success and failure alike, so even a fast result keeps the dialog up for
            // FIX_TIME.
            showFixTime();
            mHandler.sendEmptyMessage(code);
        }
    }
}
