/*
 * Asks the server whether the logged-in user's play time has run out and reacts on screen. A
 * returned message is shown as a centred long toast. A timeout value of 1 schedules, 1.5 seconds
 * later, closing the SDK UI and then either identity verification or logout. The lazily created
 * singleton keeps the last context, message and timeout for callers to read back. A separate Timer
 * shows the true-name toast through FloatWindowManager and hides it after a given delay.
 */
package com.gartatia.inner.maneger;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.utils.BHttpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CheckTimeOutHelper {

    private static CheckTimeOutHelper singleInstance;
    private Context mContext;
    private Timer timer;
    private String message;
    private int timeout = 0;

    private CheckTimeOutHelper() {
    }

    public static CheckTimeOutHelper getInstance() {
        if (singleInstance == null) {
            singleInstance = new CheckTimeOutHelper();
        }
        return singleInstance;
    }

    public void checkTimeOut(Activity context) {
        mContext = context;
        final BaseInfo mBaseInfo = ControlCenter.getInstance().getBaseInfo();
        // uid and user name are read from loginResult before the try block, so a login result must
        // exist before this call.
        String uid = mBaseInfo.loginResult.getUid();
        Map<String, String> postMap = new HashMap<>();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String decryptChannel = initInfo.getChannel_ID();
            String logicChannel = initInfo.getLogicChannel();
            String androidVersion = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String u8OldChannel = initInfo.getU8OldChannel();
            // Only the decrypted channel is mapped from null to an empty string. The other device
            // and channel fields from InitInfo are posted as returned.
            postMap.put("decryptChannel", decryptChannel == null ? "" : decryptChannel);
            postMap.put("unDecryptChannel", logicChannel);
            postMap.put("androidVersion", androidVersion);
            postMap.put("manufacturer", manufacturer);
            postMap.put("phoneModel", phoneModel);
            postMap.put("oldChannel", u8OldChannel);
            postMap.put("uid", uid);
            postMap.put("username", mBaseInfo.loginResult.getUser_name());
            final HttpResultData resultBean = new HttpResultData();
            String body = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/user/checkusertimeout", postMap);
            JSONObject root = new JSONObject(body);
            resultBean.state = root.optJSONObject("state");
            JSONObject data = root.optJSONObject("data");
            LogUtil.i("getCenterUrl:" + data);
            // The reply is used only when state.code is 1. A missing or different code ignores
            // data entirely. With code 1, a missing timeout key reads as 0, so nothing is
            // scheduled.
            if (resultBean.state.optInt("code", 0) == 1) {
                timeout = data.optInt("timeout");
                message = data.optString("message");
                if(!TextUtils.isEmpty(message)){
                    Toast toast = Toast.makeText(mContext,message,Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                if(timeout ==1){
                    // The task runs on ControlCenter's shared handler.
                    // removeCallbacksAndMessages(null) drops every other task pending there. A
                    // login result with an empty true name goes to ID verification. Otherwise,
                    // including when loginResult is null, logout runs, but only if the user is
                    // still logged in.
                    ControlCenter.getInstance().mCheckTimeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ControlUI.getInstance().closeSDKUI();
                            ControlCenter.getInstance().mCheckTimeHandler.removeCallbacksAndMessages(null);
                            if (mBaseInfo.loginResult != null && TextUtils.isEmpty(mBaseInfo.loginResult.getTrueName())) {
                                ControlCenter.getInstance().IDVerification();
                            } else {
                                if(ControlCenter.getInstance().isLogin()){
                                    ControlCenter.getInstance().logout();
                                }
                            }
                        }
                    },1500);
                }
            }

        }catch (Exception e){
            // A failure in the request or parsing is printed and swallowed. message and timeout
            // keep whatever had been set before the failure.
            e.printStackTrace();
        }

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Cancelling the earlier timer first leaves only the latest hide pending. cnt is the delay in
     * milliseconds for Timer.schedule, so 3000 hides the toast after three seconds. The hide runs
     * on the Timer's own thread, not the main thread. Showing the toast also sets
     * ControlCenter.mLoginSwitch to true.
     */
    public void showMyToast(final String trueName, final  int cnt) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ControlCenter.getInstance().mLoginSwitch = true;
        FloatWindowManager.getInstance().showTrueNameToast(trueName);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FloatWindowManager.getInstance().hideTrueNameToast();
            }
        }, cnt);
    }
}
