/*
 * Manages the SDK's screens through one shared instance that holds at most one current dialog in
 * the static mDialog. Most entry points first call clearUI, which dismisses that dialog, restores
 * the float menu and finishes activities through ActivityManager. They then store a new dialog and
 * call showDialog, which hides the menu and shows it. Login, forced ID verification and the pay
 * screen start as plugin activities through DLPluginManager instead. Payments go through the SDK
 * protocol's startH5Pay, and the shared WxPayFlag on BaseInfo decides whether a success reports
 * onPayResult before the UI is closed on the UI thread.
 */
package com.gartatia.inner.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.meldelin.core.interfaces.UnionCallBack;
import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.download.view.UpdateDialog;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.ActivityManager;
import com.gartatia.inner.maneger.UpdateHelper;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWPayActivity;
import com.gartatia.inner.ui.activity.ZwIDVerifyForceActivity;
import com.gartatia.inner.ui.dialog.FloatBindPhoneDialog;
import com.gartatia.inner.ui.dialog.FloatMessageContentDialog;
import com.gartatia.inner.ui.dialog.FloatMessageListDialog;
import com.gartatia.inner.ui.dialog.FloatUserDialog;
import com.gartatia.inner.ui.dialog.QrCodeWebDialog;
import com.gartatia.inner.ui.dialog.ZwIDVerifyDialog;
import com.gartatia.inner.ui.dialog.ZwYoubiPayConfirmDialog;
import com.gartatia.inner.ui.dialog.ZwYoubiPayTipsDialog;
import com.gartatia.inner.ui.loading.LoadingInitDialog;
import com.gartatia.inner.ui.loading.LoadingLoginDialog;
import com.gartatia.inner.ui.loading.LoadingRegDialog;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.Constants;

import java.util.ArrayList;

/**
 * UI管理类
 *
 */
public class ControlUI {

    //登录注册界面类型
    public enum LOGIN_TYPE {
        /**
         * startUI handles LOGIN, REG, REG_RANDOM, ACCOUNT_LOGIN, PHONE_LOGIN, ID_VERIFICATION and
         * ID_VERIFICATION_FORCE; any other value only clears the UI and schedules showDialog.
         */
        LOGIN, REG, REG_PHONE, OTHER, FORGET, BINDING, TIP, RESET, ID_VERIFICATION,Notice

        , ACCOUNT_LOGIN,PHONE_LOGIN,ID_VERIFICATION_FORCE,REG_RANDOM
    }

    //WEB界面类型
    public enum WEB_TYPE {
        /**
         * In startUI, PAY creates no dialog, and every other value opens a WebDialog built with
         * that type.
         */
        PAY, USER, SERVICE, GAME, GIFT, STRATEGY, NEWS, USER_AGREEMENT, PRIVACY_AGREEMENT, ID_VERIFICATION
    }
    public enum ACTIVITY_TYPE {
        PAY
    }

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ControlUI mControlUI;
    /**
     * Static, so every caller shares it; isShowingDialog treats any non-null value as showing,
     * even before show runs.
     */
    private static Dialog mDialog;
    private static Handler mHandler;
    public ZwIDVerifyForceActivity mIDVerifyForceActivity;
    /**
     * Read and cleared only by dismissPayDialog.
     */
    public ZWPayActivity mPayActivity;
    public FloatUserDialog mFloatUserDialog;
    public FloatMessageListDialog mFloatMessageListDialog;
    public FloatMessageContentDialog mFloatMessageContentDialog;
    public UpdateDialog mUpdateDialog;
    public ZwYoubiPayConfirmDialog mZWpayConfirmDialog;
    public ZwYoubiPayTipsDialog mZWpayTipsDialog;
    public FloatBindPhoneDialog mFloatBindPhoneDialog;

    private ControlUI() {
    }

    public static ControlUI getInstance() {
        if (mControlUI == null) {
            mControlUI = new ControlUI();
        }
        return mControlUI;
    }

    public static void setmHandler(Handler mHandler) {
        ControlUI.mHandler = mHandler;
    }

    public static Handler getmHandler() {
        return mHandler;
    }

    /**
     * 显示
     */
    private void showDialog() {
        // Hides the float menu; clearUI shows it again when it dismisses a dialog.
        ControlCenter.getInstance().hideMenu();
        // Does nothing when no dialog is stored, for example after WEB_TYPE.PAY or the
        // plugin-activity login types, or when it is already visible.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showPayDialog(){
        // The pay screen is a plugin activity, started with ControlCenter's context rather than
        // any caller's context.
        DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, ZWPayActivity.class);
        DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
    }

    public void dismissPayDialog(){
        LogUtil.i("ZWPayActivity dismissPayDialog");
        // finish is posted to the main thread, and the field is cleared inside that Runnable, not
        // at once.
        if (mPayActivity != null && !mPayActivity.isFinishing()) {
            ControlCenter.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mPayActivity.finish();
                    mPayActivity = null;
                }
            });
        }
    }

    /**
     * 判断是否显示
     */
    public boolean isShowingDialog() {
        return mDialog != null;
    }

    public static Dialog getmDialog() {
        return mDialog;
    }

    /**
     * 界面入口
     */
    public void startUI(final Context context, LOGIN_TYPE tag) {
        // Clears the current dialog and finishes activities before any new screen is chosen.
        clearUI();
        switch (tag) {
            case LOGIN:
            case REG:
            case REG_RANDOM:
            case ACCOUNT_LOGIN:
            case PHONE_LOGIN:
                // 强制更新时不拉起登录
                if(UpdateHelper.getInstance().mForceLevel == 2)
                    return;

                // Reached only when the force-update level is not 2. At level 2 the method returns
                // before this point and before the delayed showDialog, which leaves the UI
                // cleared.
                DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, YYLoginActivity.class);
                DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                        .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);

                LogUtil.d("拉起登录主页cq");
                break;
            case ID_VERIFICATION:
                // This is the only LOGIN_TYPE case that stores a dialog; the delayed showDialog
                // below displays it.
                mDialog = new ZwIDVerifyDialog(context);
                break;
            case ID_VERIFICATION_FORCE:
                // Reuses the intent variable declared in the login case, since all cases of a
                // switch share one scope.
                intent = new DLIntent(ControlCenter.mPluginPackageName, ZwIDVerifyForceActivity.class);
                DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                        .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
                break;
        }

        // After one second showDialog runs on the main-thread handler. For the plugin-activity
        // cases mDialog is still null, so only the menu is hidden, unless a method such as
        // doLoadingLogin stored a dialog in the meantime.
        ControlCenter.getInstance().mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        },1000);

    }

    public void startUI(Context context, WEB_TYPE type) {
        clearUI();
        switch (type) {
            case PAY:
                break;
            default:
                mDialog = new WebDialog(context, type);
                break;
        }
        showDialog();
    }
    /**
     * The action is the host package name plus ".bggame", so for package "a.b" the action is
     * "a.b.bggame", and startActivity needs an activity that filters for it. Pay channels travel
     * in a nested Bundle under "Bundle" with key "payChannel". This overload does not clear the
     * current UI.
     */
    public void startUI(Context context,ACTIVITY_TYPE type,String UserName,String goodsName,String price,ArrayList<String> list) {
        String package_name = context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(package_name+".bggame");
        intent.putExtra("UserName", UserName);
        intent.putExtra("Price", price);
        intent.putExtra("goodsName", goodsName);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("payChannel",list);
        intent.putExtra("Bundle",bundle);
        context.startActivity(intent);
    }

    public void startUI(WEB_TYPE type) {
        startUI(ControlCenter.getInstance().getmContext(), type);
    }

    /** 清理界面 */
    private void clearUI() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            // The menu is restored only when a dialog was actually dismissed, matching the
            // hideMenu in showDialog.
            ControlCenter.getInstance().showMenu();
        }
        LogUtil.d("chearUI");
        // Runs on every call, even when no dialog was stored.
        ActivityManager.finishActivity();
    }

    /**
     * 账号登录
     */
    public void doLoadingLogin(String acc, String psd) {
		// Unlike doLoadingReg, this calls neither clearUI nor showDialog; it only replaces
		// mDialog, so a later showDialog, such as the one startUI posts, displays it. The last
		// argument is 0 here and 1 in doLoadingLoginMobile, which passes a code instead of a
		// password.
		mDialog = new LoadingLoginDialog(ControlCenter.getInstance().getmContext(), acc, psd, 0);
    }

    /**
     * 手机快速登录
     */
    public void doLoadingLoginMobile(String acc, String code) {
        mDialog = new LoadingLoginDialog(ControlCenter.getInstance().getmContext(), acc, code, 1);
    }

    /**
     * 注册
     */
    public void doLoadingReg(String acc, String psd) {
        // Runs the full clear, store, show order, so the old dialog is dismissed before the
        // registration dialog appears.
        clearUI();
        mDialog = new LoadingRegDialog(ControlCenter.getInstance().getmContext(), acc, psd);
        showDialog();
    }


    /**
     * 初始化
     */
    public void doLoadingInit(BaseInfo baseInfo, Context context, final String appId, final String appKey) {
        clearUI();
        // Follows the same clear, store, show order as doLoadingReg.
        mDialog = new LoadingInitDialog(baseInfo, context, appId, appKey);
        showDialog();
    }


    public void closeSDKUI() {
        clearUI();
    }

    public void exitPay(int flag){
        // Reset before the flag check so every outcome leaves the pay state off.
        uiState.gIsPay = false;
        // Flag 0 reports nothing here; -152 and any other value both send COM_PAY_FAIL, with
        // different messages. The UI is closed in every case.
        switch (flag) {
            case 0://支付成功
                break;
            case -152://用户取消支付
                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付取消");
                break;
            default:
                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付失败");
                break;
        }
        closeSDKUI();
    }

    /**
     * 微信支付-二维码支付
     */
    public void QrCodePay(Activity context,String payURL ,String referer){

        // With the flag true, a later startH5Pay success skips onPayResult until a pay that
        // carries postdata sets it back to false.
        ControlCenter.getInstance().getBaseInfo().WxPayFlag = true;
        // Shown directly and never stored in mDialog, so clearUI and closeSDKUI do not dismiss it.
        Dialog dialog = new QrCodeWebDialog(context, payURL);
        dialog.show();
    }

    /**
     * 支付宝支付
     */
    public void AliH5Pay(String postdata){

        // An https URL goes through h5Pay with empty postdata, which sets WxPayFlag true, so its
        // success does not call onPayResult. Other values are posted as form data to the gateway
        // URL below.
        if(postdata.startsWith("https:")){
            LogUtil.i("alipay third pay");
            h5Pay(ControlCenter.getInstance().getmContext(),postdata,"","post","");

        }else{
            LogUtil.i("alipay orgin pay");
            final Activity context = ControlCenter.getInstance().getmContext();
            // This pay carries postdata, as in h5Pay, so its success calls onPayResult even after an
            // earlier WeChat or QR-code pay left WxPayFlag set.
            ControlCenter.getInstance().getBaseInfo().WxPayFlag = false;
            ControlCenter.getInstance().getSdkProtocol().startH5Pay(context, "https://openapi.alipay.com/gateway.do?charset=UTF-8", postdata, "post", "", new UnionCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    // The flag is read when the callback fires, so a pay started in between can
                    // change the outcome.
                    if(!ControlCenter.getInstance().getBaseInfo().WxPayFlag){
                        ControlCenter.getInstance().onPayResult(ControlCenter.getInstance().getBaseInfo().payParam.getOrderId());
                    }

                    // UI work is moved to this activity's UI thread because startH5Pay may call
                    // back on another thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("支付宝支付onSuccess");
                            ControlUI.getInstance().closeSDKUI();
                            ControlUI.getInstance().dismissPayDialog();

                        }
                    });
                }
                @Override
                public void onFailure(String s) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("支付宝支付onFailure");
                            ControlUI.getInstance().closeSDKUI();
                            ControlUI.getInstance().dismissPayDialog();
                        }
                    });
                }
            });

        }
    }

    /**
     * 微信支付
     */
    public void WXPay(String url,String referer){
        String base_urlDefault = Constants.BASE_URL;
        // An empty or null referer falls back to Constants.BASE_URL. The GET call passes empty
        // postdata, so h5Pay sets WxPayFlag true.
        String base_url = TextUtils.isEmpty(referer)?base_urlDefault:referer;

        h5Pay(ControlCenter.getInstance().getmContext(),url,"","get",base_url);

    }

    /**
     * H5支付
     */
    public void h5Pay(final Context context,String url,String postdata,String method,String referer){
        // The flag follows the postdata. For example, WXPay passes "" and the flag becomes true,
        // while a post with form data sets it false so its success reports onPayResult.
        if(TextUtils.isEmpty(postdata)){
            ControlCenter.getInstance().getBaseInfo().WxPayFlag =true;
        }else{
            ControlCenter.getInstance().getBaseInfo().WxPayFlag =false;
        }
        // Both the call and the callbacks cast context to Activity, so a non-Activity context
        // throws ClassCastException.
        ControlCenter.getInstance().getSdkProtocol().startH5Pay((Activity) context, url, postdata, method, referer, new UnionCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if(!ControlCenter.getInstance().getBaseInfo().WxPayFlag){
                    // Reports the order id from the current payParam held on BaseInfo.
                    ControlCenter.getInstance().onPayResult(ControlCenter.getInstance().getBaseInfo().payParam.getOrderId());
                }

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("支付宝支付onSuccess");
                        // On success and on failure alike, the SDK UI is cleared first and then
                        // the pay activity is finished.
                        ControlUI.getInstance().closeSDKUI();
                        ControlUI.getInstance().dismissPayDialog();
                    }
                });

            }
            @Override
            public void onFailure(String s) {

                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only closes the UI; no result is reported here.
                        LogUtil.d("支付宝支付onFailure");
                        ControlUI.getInstance().closeSDKUI();
                        ControlUI.getInstance().dismissPayDialog();
                    }
                });
            }
        });

    }

}
