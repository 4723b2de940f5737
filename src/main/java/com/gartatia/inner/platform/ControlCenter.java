/*
 * Holds the SDK's process-wide state and routes the game's calls (init, login, pay, role
 * submission, logout) to UI flows, background tasks and services, then reports outcomes to the
 * game through a registered listener. inital fills the shared BaseInfo and calls reInit, which
 * either starts the loading init through ControlUI or, when already inited, goes straight to
 * onInit. login, pay and enterGame first check isInited (pay and enterGame also isLogin) and on
 * failure report a ReturnCode through onResult instead of acting. The flags isIniting and
 * mLoginSwitch block re-entry, and two main-looper handlers run delayed work such as the real-name
 * heartbeat that starts after login and is cancelled on logout. Login state is the session id in
 * BaseInfo, so inital must come before login, and login before pay or enterGame.
 */
package com.gartatia.inner.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.meldelin.plugin_common_classes.InitResult;
import com.meldelin.plugin_common_classes.LoginResult;
import com.meldelin.plugin_common_classes.PayParam;
import com.meldelin.plugin_common_classes.listener.IListener;
import com.meldelin.plugin_common_classes.protocol.IReportProtocol;
import com.meldelin.plugin_common_classes.protocol.ISdkProtocol;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.base.LoginInfo;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.bean.MenuBean;
import com.gartatia.inner.bean.PayChannelBean;
import com.gartatia.inner.callback.FragmentMsgCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.CheckTimeOutHelper;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.maneger.UpdateHelper;
import com.gartatia.inner.maneger.UploadInfoManager;
import com.gartatia.inner.service.ConfigService;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.service.VipService;
import com.gartatia.inner.ui.activity.VipServiceActivity;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.EmulatorUtils;
import com.gartatia.inner.utils.PackageUtils;
import com.gartatia.inner.utils.PreferenceUtil;
import com.gartatia.inner.utils.SPUtil;
import com.gartatia.inner.utils.UiUtil;
import com.gartatia.inner.utils.XmlTools;
import com.gartatia.inner.utils.task.EnterGameTask;
import com.gartatia.inner.utils.task.H5GetOrderTask;
import com.gartatia.inner.utils.task.PayStateTaskV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 主服务类
 */
public class ControlCenter {
    /**
     * Lock object used only by getInstance to serialize creation of the singleton.
     */
    private static Object mLock = new Object();
    /**
     * Set by inital from the passed Context cast to Activity; it stays null until inital runs, and
     * nearly every method uses it for preferences, UI and tasks.
     */
    private Activity mContext; //游戏主界面的上下文

    /**
     * This class never assigns it; onLoginResult hands its current value to AccountVerifyManager
     * to be saved.
     */
    public String mAccount;

    //插件包名
    public static String mPluginPackageName;

    public ArrayList<PayChannelBean> mPayChannelList;    // 支付渠道

    /**
     * Static, created in the constructor; getmLoginService recreates it if it is null, while
     * requestKefuUrl uses the field directly.
     */
    private static LoginService mLoginService;           // 登录
    private ConfigService mConfigService;

    public int mTrueNameSwitch;
    public String realNameText;
    /**
     * 60 * 1000 = 60000 ms, the repeat interval of the heartbeat runnable started by
     * checkRealNameTimeout after its first 1000 ms delay.
     */
    private int mCheckTimeSpace = 60 * 1000; // 实名倒计时检查间隔
    public boolean mBackupSwitch = false;
    /**
     * Gate for login(): true lets a login flow open. login sets it false, and it is reopened by
     * onResult on a login failure or 1500 ms after onLoginResult.
     */
    public boolean mLoginSwitch = true;
    public int mPayTrueNameSwitch = 0;
    public int mUserAgreeState = 1;
    public String mGzhName; // 公众号名字
    public int mGzhDisplay = 1; // 公众号显示开关
    public int mRegUpload = 1; // 注册上报开关
    public String mPicUrl;
    public String mVipQQ = "";
    public List<MenuBean> mMenuBeanList = new ArrayList<MenuBean>();
    /**
     * Filled by inital from the ZW_GAME_SUB_ID tag read through XmlTools.
     */
    public String game_sub_id = "";
    public int mAgreementState = 0;

    private static ControlCenter instance;

    /**
     * isInitOk is set only through setInitOK; isIniting is true from the start of inital until
     * onInit or an init failure reported through onResult.
     */
    private boolean isInitOk = false;
    private boolean isIniting =false;

    /**
     * Shared state: app id and key, channel, stored logins, session id, loginResult, the current
     * PayParam and the last ExtraData. getBaseInfo hands the same object to other classes.
     */
    private BaseInfo baseInfo = new BaseInfo();

    /**
     * Starts as an empty InitResult until setmInitResult replaces it; login reads getReg_default
     * from it to pick random registration.
     */
    private InitResult mInitResult = new InitResult();

    public InitResult getmInitResult() {
        return mInitResult;
    }

    public void setmInitResult(InitResult mInitResult) {
        this.mInitResult = mInitResult;
    }

    // 主线程Handler, 以及实名倒计时检查用的Handler
    public Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept apart from mainThreadHandler so onLogout can drop all of its callbacks with
     * removeCallbacksAndMessages(null) without cancelling other posts such as the 1500 ms
     * login-switch reset.
     */
    public Handler mCheckTimeHandler = new Handler(Looper.getMainLooper());


    /**
     * setListener only adds when the list is empty, so at most one listener is held; each callback
     * method loops over it.
     */
    private List<IListener> listeners = new ArrayList<>(1);

    // 登录界面的fragment通过它通知YYLoginActivity
    private FragmentMsgCallback mMsgCallback;

    // 优惠券界面关闭时通知
    public LoginInfoChangeListener onUserInfoChangeListener;

    public FragmentMsgCallback getMsgCallback() {
        return mMsgCallback;
    }

    public void setMsgCallback(FragmentMsgCallback callback) {
        mMsgCallback = callback;
    }

    /**
     * The check-and-create runs under mLock so two threads cannot build two instances; the return
     * happens after the lock is released.
     */
    public static ControlCenter getInstance() {
        synchronized (mLock) {
            if (null == instance) {
                instance = new ControlCenter();
            }
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance; both services exist before any method
     * runs.
     */
    private ControlCenter() {
        mLoginService = new LoginService();
        mConfigService = new ConfigService();
    }

    /**
     * 是否已完成初始化
     */
    public boolean isInited() {
        // baseInfo is created with the object, so in practice this returns isInitOk.
        if (baseInfo == null)
            return false;

        return isInitOk;
    }

    public void setInitOK(){
        isInitOk = true;
    }

    /**
     * 此方法用来初始化游戏.
     * @param context 游戏调用SDK的Activity上下文
     */
    public void inital(Context context, final String gameId,
                       final String gameKey) {
        // context must be an Activity, since it is cast to one below; any other Context type
        // throws ClassCastException.
        Log.i("gameSDK","inital===================="+context.getClass().getName());
        // Re-entry guard. isIniting is cleared in onInit and on an init failure (onResult -1), so
        // a second inital call while an init runs is ignored.
        if(isIniting)
            return;
        // Set before any work so a nested or repeated call returns at the guard above.
        isIniting = true;
        mContext = (Activity)context;
        baseInfo.gAppId = gameId;
        baseInfo.gAppKey = gameKey;
        baseInfo.gChannnel = CommonFunctionUtils.getLogicChannel(context,"u8channel_");
        baseInfo.packageName = CommonFunctionUtils.getPackageName(context);
        baseInfo.androidId = CommonFunctionUtils.getAndroidID(mContext);
        baseInfo.gameVer = "" + PackageUtils.getVersionCode(mContext);
        // 读取保存的账号，最近登录的作为当前账号
        baseInfo.loginList = CommonFunctionUtils.get_loginList(mContext);
        if (!baseInfo.loginList.isEmpty()) {
            baseInfo.login = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
        }
        LogUtil.i(baseInfo.androidId + "-" + baseInfo.gIMSI1 + "-" + baseInfo.gIMSI2);
        LogUtil.setDebugMode();

        // 初始化浮点控制服务
        FloatWindowManager.getInstance().initFloatWindow(mContext);

        //判断是否模拟器
        EmulatorUtils.checkSimulator(mContext);

        //获取游戏子ID
        game_sub_id = XmlTools.getXmlTagWithKey(mContext,"ZW_GAME_SUB_ID");

        // On the first call isInited is false, so this goes to ControlUI.doLoadingInit with the id
        // and key just stored.
        reInit();

        UiUtil.hideProgressDialog(mContext);
    }

    /**
     * 检查用户登录态.
     *
     * @return true：已登录；false：未登录
     */
    public boolean isLogin() {
        // A null or empty session id means not logged in; logout sets it to "" to end the session.
        return !TextUtils.isEmpty(baseInfo.gSessionId);
    }

    /**
     * 检查用户是否有账号信息
     */
    public boolean hasAccountInfo() {
        if (baseInfo.login == null) {
            return false;
        }
        // A LoginInfo whose user name is the empty string counts as having no account.
        return !"".equals(baseInfo.login.getU());
    }


    /**
     * Already inited means the loading init is skipped and listeners get onInit at once.
     */
    public void reInit(final Context context,final String gameId,final String gameKey){
        if (!isInited()) {
            ControlUI.getInstance().doLoadingInit(baseInfo, context,gameId, gameKey);
        } else {
            onInit();
        }
    }

    public void reInit() {
        reInit(mContext,baseInfo.gAppId,baseInfo.gAppKey);
    }



    /**
     * 此方法用来调用SDK的登录功能.
     * <p/>
     */
    public void login() {
        // Checks run in order: init done, no forced update, no forced ID-verification screen open,
        // then the login switch. Only the last step closes the switch, so the earlier silent
        // returns leave login() callable again. Example: phone login off, an account stored,
        // auto-login off and two saved logins opens ACCOUNT_LOGIN.
        LogUtil.d("ControlCenter=>sdkLogin");

        //初始化尚未完成
        if (!isInited()) {
            onResult(ReturnCode.COM_LOGIN_ACCOUNT_FAIL, "sdk\u5c1a\u672a\u521d\u59cb\u5316\uff01");
            return;
        }

        //是否弹出的是强制更新
        if(UpdateHelper.getInstance().mForceLevel != 0){
            return;
        }

        //是否弹出的是强制实名认证
        if(ControlUI.getInstance().mIDVerifyForceActivity != null && !ControlUI.getInstance().mIDVerifyForceActivity.isFinishing()){
            return;
        }

        //是否弹出的是登陆框
        if (!mLoginSwitch) {
            LogUtil.d("\u767b\u5f55 mLoginSwitch = " + mLoginSwitch);
            return;
        }
        // Closed before branching so a second login() before the result arrives is ignored.
        mLoginSwitch = false;


        boolean isMobileLogin = CommonFunctionUtils.getStringKeyForBoolValue(mContext,"SDK_MOBILELOGIN_FLAG",false);

        //上次是否自动登陆
        baseInfo.gIsAutoLogin = CommonFunctionUtils.getStringKeyForBoolValue(mContext,"game_is_auto_login");

        //是否手机登录
        if(isMobileLogin){
            if(baseInfo.gIsAutoLogin){
                autoLogin();
            }else{
                ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.PHONE_LOGIN);
            }

        } else if(!hasAccountInfo()){//没有账号信息

            // reg_default of 1 opens random registration; any other value opens the normal login
            // screen.
            boolean isEnableRegDefault = mInitResult.getReg_default() == 1?true:false;
            if (isEnableRegDefault) {
                ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.REG_RANDOM);
            } else {
                ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.LOGIN);
            }
        } else {//有账号信息
            if(baseInfo.gIsAutoLogin){
                autoLogin();
            } else {

                //获取是否手机登录
                LogUtil.d("isMobileLogin = "+ isMobileLogin);

                //如果仍有账号数据，也需要显示账号列表
                if(baseInfo.loginList!=null && baseInfo.loginList.size()>0){
                    ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.ACCOUNT_LOGIN);
                }else{
                    //注册模式，没有自动登陆，则进入注册界面；
                    if(XmlTools.getBooleanMetaData(mContext,XmlTools.XMLConstants.ZW_REGISTER_MODE)){
                        ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.REG_RANDOM);
                    }else{
                        //正常模式，则进入登录界面
                        ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.LOGIN);
                    }
                }

            }
        }
    }

    /**
     * Phone mode replays the stored phone number and check code; otherwise the stored user name
     * and password of baseInfo.login are used, which login() reaches only after hasAccountInfo
     * found a login.
     */
    public void autoLogin(){
        if(CommonFunctionUtils.getStringKeyForBoolValue(mContext,"SDK_MOBILELOGIN_FLAG",false)){
            String loginkey = CommonFunctionUtils.getStringKeyForValue(mContext,"phone_number");
            String verifycode = CommonFunctionUtils.getStringKeyForValue(mContext,"phone_check_code");

            ControlUI.getInstance().doLoadingLoginMobile(loginkey, verifycode);

        }else{
            String loginkey = baseInfo.login.getU();
            String pwd = baseInfo.login.getP();
            ControlUI.getInstance().doLoadingLogin(loginkey, pwd);
        }
    }

    /**
     * Clears session, loginResult and mVipQQ, and turns off auto-login and the stored phone code
     * so the next login shows a screen instead of logging in silently.
     */
    public void logout() {
        Log.i("gameSDK","logout");
        if (!isLogin()) {
            onResult(ReturnCode.COM_LOGOUT_FAIL, "\u5c1a\u672a\u767b\u9646");
            return;
        }

        baseInfo.gSessionId = "";
        baseInfo.loginResult = null;
        mVipQQ = "";

        CommonFunctionUtils.setSharePreferences(mContext, "game_is_auto_login", false);
        CommonFunctionUtils.setSharePreferences(mContext, "phone_check_code", "");

        onLogout();
    }

    /**
     * Builds the PayParam from the logged-in uid and user name and keeps it in baseInfo, where
     * onPayResult later reads price, order id, role and server.
     */
    public void pay(final String price, final String serverName, final String ServerID,
                    final String roleName, final String roleID, final String roleLevel,
                    final String goodsNAME, final String goodsID, final String cpOrder,
                    final String extendstr, final String payUrl) {

        if (!isInited()) {
            onResult(ReturnCode.COM_PAY_FAIL, "sdk\u672a\u521d\u59cb\u5316");
            return;
        }

        if (!isLogin()) {
            onResult(ReturnCode.COM_PAY_FAIL, "\u8d26\u53f7\u672a\u767b\u5f55");
            return;
        }



        LogUtil.d("\u652f\u4ed8\u91d1\u989d\uff1a" + price);

        String uid = baseInfo.loginResult.getUid();
        String userName = baseInfo.loginResult.getUser_name();

        // 支付请求要用的参数
        baseInfo.payParam = new PayParam(uid, userName, price, serverName, ServerID, roleName, roleID, roleLevel, goodsNAME, goodsID, cpOrder, extendstr, payUrl);

        baseInfo.payParam.setPayUrl(payUrl);

        LogUtil.d("\u652f\u4ed8payurl \uff1a"+payUrl);

        // 查询交易状态
        new PayStateTaskV2(mContext).getPayStateV2(baseInfo.payParam);
    }

    /**
     * Performs no init or login check before requesting the order.
     */
    public void H5Pay(PayParam payParam){
        // H5支付获取订单
        new H5GetOrderTask().getOrderId(payParam);
    }

    /**
     * loginStatus is switched on as a String, so it must be non-null or the switch throws
     * NullPointerException.
     */
    public void enterGame(String loginStatus,String serverID,String serverName,
                          String roleID,String roleName,String roleLV, String payLevel,
                          String extendstr,String roleCTime, String roleZsLevel) {
        if(!isInited()){
            onResult(ReturnCode.COM_SUBMIT_EXTRA_DATA_FAIL,"sdk\u672a\u521d\u59cb\u5316");
            return;
        }

        if (!isLogin()) {
            onResult(ReturnCode.COM_SUBMIT_EXTRA_DATA_FAIL, "\u8d26\u53f7\u672a\u767b\u5f55");
            return;
        }
        String userName = baseInfo.loginResult.getUser_name();
        String uid = baseInfo.loginResult.getUid();

        ExtraData extraData = new ExtraData(uid,loginStatus,userName,serverID, serverName,roleID,roleName,roleLV,payLevel,extendstr,
                roleCTime,roleZsLevel);

        // The data is posted first and then kept in baseInfo as the last submitted role info.
        new EnterGameTask(mContext).postUserInfo(extraData);
        baseInfo.extraData = extraData;

        // "2" also reports role creation and "4" a level-up; any other status is only posted.
        switch(loginStatus){
            case "2":
                UploadInfoManager.getInstance().createRole(loginStatus,serverID, serverName, roleID, roleName, roleLV, payLevel, extendstr);
                break;
            case "4":
                UploadInfoManager.getInstance().levelUp(loginStatus,serverID,serverName,roleID,roleName,roleLV,payLevel,extendstr);
                break;
        }

    }

    /**
     * 实名认证倒计时的
     * @param time
     */
    public void checkRealNameTimeout(int time){
        // A heartbeat of 1 starts a runnable that first runs after 1000 ms and then re-posts
        // itself every 60000 ms before each timeout check, so checks fall at about 1 s, 61 s, 121
        // s and on until onLogout clears the handler. Any other value only leads to the forced
        // verification, when the switch is on.
        if(time == 1){ // 判断是否有倒计时
            mCheckTimeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCheckTimeHandler.postDelayed(this,mCheckTimeSpace);
                    CheckTimeOutHelper.getInstance().checkTimeOut(mContext);
                }
            },1000);
        }else if(baseInfo.loginResult!= null && baseInfo.loginResult.getTrueNameSwitch() != 0){// 是否进行强制实名认证
            getInstance().IDVerification();
        }
    }

    /**
     * Failures here show a toast rather than calling onResult. The forced screen opens only when
     * verification is switched on, the login result has no true name, and the "trueNameList"
     * preferences hold no entry for this user.
     */
    public void IDVerification() {

        if (!isInited()) {
            showToast("sdk\u672a\u521d\u59cb\u5316");
            return;
        }

        if (!isLogin()) {
            showToast("\u8d26\u53f7\u672a\u767b\u5f55");
            return;
        }

        if(baseInfo.loginResult.getTrueNameSwitch() == 0) // 未开启实名认证
            return;

        if(!TextUtils.isEmpty(baseInfo.loginResult.getTrueName())) //表示已经实名过了就不能实名了
            return;

        // Keyed by the logged-in player's user name.
        if(!TextUtils.isEmpty(new SPUtil(mContext,"trueNameList").getString(baseInfo.loginResult.getUser_name(),""))){
            return;
        }

        LogUtil.e("IDVerification");
        ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.ID_VERIFICATION_FORCE);
    }

    /**
     * Guarantees callers a non-null login object by creating an empty LoginInfo on demand.
     */
    public BaseInfo getBaseInfo() {
        if (baseInfo.login == null) {
            baseInfo.login = new LoginInfo();
        }
        return baseInfo;
    }

    /**
     * mainThreadHandler is set at construction, so Activity.runOnUiThread is used only if that
     * public field was set to null.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (mContext != null) {
            mContext.runOnUiThread(runnable);
        }
    }

    public LoginService getmLoginService() {
        if (mLoginService == null) {
            mLoginService = new LoginService();
        }
        return mLoginService;
    }

    public Activity getmContext() {
        return mContext;
    }

    /**
     * The first non-null listener is kept; later calls are ignored even with a different listener.
     */
    public void setListener(IListener listener) {

        if (listeners != null && listeners.size() == 0 && listener != null) {
            listeners.add(listener);
        }
    }

    private VipService mVipService;

    /**
     * sdk回调结果，会回调给接入的游戏方
     * @param code 结果码
     * @param msg 提示信息，为空时使用默认信息
     */
    public void onResult(int code, String msg) {
        // An empty or null message is replaced by a fixed default before anything else sees it.
        if(TextUtils.isEmpty(msg)){
            msg = "\u9519\u8bef";
        }
        LogUtil.d("onResult msg = " + msg);
        UiUtil.hideProgressDialog(mContext);

        // A failed init lets the game call inital again, from its listener too.
        if (code == ReturnCode.COM_INIT_SDK_FAIL) {
            isIniting = false;
        }

        for (IListener listener : listeners) {
            listener.onResult(code, msg);
        }

        switch (code) {
            case ReturnCode.COM_INIT_SDK_FAIL:
                LogUtil.d("controlCenter onResult COM_INIT_SDK_FAIL");
                break;
            case ReturnCode.COM_LOGIN_ACCOUNT_FAIL:
                LogUtil.d("controlCenter onResult COM_LOGIN_ACCOUNT_FAIL");
                boolean isAutoLogin = CommonFunctionUtils.getStringKeyForBoolValue(mContext, "game_is_auto_login");
                // Reopening the switch lets the game call login() again after a failed login. If
                // auto-login was on, it is turned off and the stored code is cleared, so the next
                // attempt shows the manual login screen instead of looping on auto-login. A login
                // refused before init is done leaves both, and opens no screen.
                mLoginSwitch = true;
                //如果是自动登录的页面，点击会进入到登录页，要把自动登录按钮，设置常false
                if (isAutoLogin && isInited()) {
                    CommonFunctionUtils.setSharePreferences(mContext, "game_is_auto_login", false);
                    CommonFunctionUtils.setSharePreferences(mContext, "phone_check_code", "");
                    ControlUI.getInstance().startUI(mContext, ControlUI.LOGIN_TYPE.LOGIN);
                }
                break;
            case ReturnCode.COM_REGISTER_FAIL:
                LogUtil.d("controlCenter onResult COM_REGISTER_FAIL");

                break;
            default:
                break;
        }
    }

    /**
     * Listeners run while isIniting is still true, so an inital call made from inside
     * listener.onInit returns at the re-entry guard.
     */
    public void onInit() {
        LogUtil.e("gameSDK init success.");

        for (IListener listener : listeners) {
            listener.onInit();
        }


        isIniting = false;

        UploadInfoManager.getInstance().init(mContext,baseInfo);
    }

    /**
     * The switch reopens only after 1500 ms, so a login() within that window after a success is
     * ignored.
     */
    public void onLoginResult(LoginResult result) {
        // 1.5s后才重新允许弹出登录窗
        mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoginSwitch = true;
            }
        }, 1500);
        UiUtil.hideProgressDialog(mContext);
        LogUtil.e("gameSDK login success.");

        for (IListener listener : listeners) {
            listener.onLoginResult(result);
        }

        // 用户登录成功后，开始获取浮动窗信息
        FloatMessageManager.getInstance().requestMessage(mContext);

        //显示浮点按钮
        FloatWindowManager.getInstance().show();

        // Queues the heartbeat setup on mCheckTimeHandler, so a logout before it runs cancels it.
        checkRealName();

        //保存登录账号
        AccountVerifyManager.saveLoginAccount(mContext,mAccount);

    }

    /**
     *  检查实名检查时间
     */
    private void checkRealName() {
        // Reads heart_beat 1000 ms after login from the current login result; with a heartbeat of
        // 1 another 1000 ms delay follows, so the first timeout check comes about 2 s after login.
        // If loginResult became null meanwhile, nothing is scheduled.
        mCheckTimeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getInstance().baseInfo.loginResult != null){
                    getInstance().checkRealNameTimeout(getInstance().baseInfo.loginResult.getHeart_beat());
                }
            }
        },1000);
    }

    public void onCpLoginRsp(String loginRsp) {
        LogUtil.d("cp second login success loginRsp="+loginRsp);
    }

    /**
     * 获取实名年龄状态
     * @return -1 未成年, 0 成年
     */
    public int getTrueNameAge() {
        // No login result counts as a minor; adult 0 gives -1 and any other value gives 0.
        if(baseInfo == null || baseInfo.loginResult == null){
            return -1;
        }

        if(baseInfo.loginResult.getAdult() == 0){
            return -1;
        }else {
            return 0;
        }
    }

    public void onIDVerification() {
        LogUtil.e("gameSDK IDVerification success appid="+baseInfo.gAppId);

        showToast("\u5b9e\u540d\u8ba4\u8bc1\u6210\u529f");
    }

    /**
     * Besides notifying the listener, this clears the float box pay URL, hides the menu and drops
     * every mCheckTimeHandler callback, stopping the heartbeat and any pending checkRealName.
     */
    public void onLogout() {
        LogUtil.e("gameSDK logout success.");

        for (IListener listener : listeners) {
            LogUtil.e("logoutcall from ControlCenter");
            listener.onLogout();
        }
        FloatMessageManager.getInstance().mBoxPayUrl = "";

        //隐藏游戏内的浮点按钮
        FloatWindowManager.getInstance().hide();

        mCheckTimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 游戏支付成功回调
     * @param orderID 订单id
     */
    public void onPayResult(String orderID) {
        // The listener hears of the payment before the audit upload, so it is told even if the
        // upload step fails.
        LogUtil.e("gameSDK pay success. orderId:"+orderID);
        for (IListener listener : listeners) {
            listener.onPayResult(orderID);
        }

        try {
            float payMoney = Float.parseFloat(baseInfo.payParam.getPrice());
            float auditMoney = new LoginService().checkpayUploadV2(payMoney, baseInfo.payParam.getOrderId(),baseInfo.payParam.getRoleID(),baseInfo.payParam.getServerId());

            LogUtil.i("payprice:"+auditMoney);
            // -10.0F from the audit means no upload; a positive value replaces the price first,
            // and zero or other negatives keep the original. Example: price "6" with audit 3.0
            // uploads price "3.0"; audit -10.0 uploads nothing.
            if(auditMoney != -10.0F)
            {
                if(auditMoney > 0)
                {
                    baseInfo.payParam.setPrice(auditMoney+"");
                }

                UploadInfoManager.getInstance().pay(baseInfo.payParam,mContext);
            }
        }
        catch (Exception e)
        {
            // A non-numeric price or missing PayParam lands here, and the customer-service check
            // below still runs.
            e.printStackTrace();
        }

        checkShowVipQqDialog();
    }

    /**
     * 检测弹出客服qq弹出码
     */
    private void checkShowVipQqDialog() {

        // The screen opens at most once per install: the is_vip_qq flag is set only after
        // launching it. An empty customer id returns before the flag, so the next payment tries
        // again.
        if(PreferenceUtil.getBoolean(mContext,"is_vip_qq",false)){
            return;
        }
        if(mVipService == null){
            mVipService = new VipService();
        }

        mVipQQ = mVipService.getCustomerQq();
        if(TextUtils.isEmpty(mVipQQ)){
            return;
        }

        // Launches through the plugin loader with the static mPluginPackageName, which this class
        // never sets, so it must be set before a payment completes.
        DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName,VipServiceActivity.class);
        DLPluginManager.getInstance(getInstance().getmContext()).startPluginActivity(getInstance().getmContext(), intent);
        PreferenceUtil.putBoolean(mContext,"is_vip_qq",true);
    }

    /**
     * 提交角色信息成功回调
     */
    public void onEnterGameResult() {
        LogUtil.e("gameSDK submitGameData success.");

        for (IListener listener : listeners) {
            listener.onEnterGameResult();
        }
    }


    /**
     * Shows the float button only while a session exists.
     */
    public void showMenu() {
        if (!isLogin())
            return;
        FloatWindowManager.getInstance().show();
    }

    /**
     * 客服链接
     */
    public String requestKefuUrl() {
        return mLoginService.getKefuUrl();
    }

    /**
     * Hide then show rebuilds the float window, again only when logged in.
     */
    public void reCreatMenu() {
        if (!isLogin())
            return;
        FloatWindowManager.getInstance().hide();
        FloatWindowManager.getInstance().show();
    }


    public void hideMenu() {
        FloatWindowManager.getInstance().hide();
    }


    public void normalizeMenu() {
        FloatWindowManager.getInstance().hideToEdge();
    }


    /**
     * 界面显示或隐藏时需要通知SDK
     */
    public void onActivityResume() {
        // The menu stays hidden while ControlUI is showing a dialog, so resume does not overlay
        // it.
        if (!ControlUI.getInstance().isShowingDialog()) {
            showMenu();
        }

        UploadInfoManager.getInstance().onResume(mContext);
    }

    public void onActivityPause() {
        hideMenu();

        UploadInfoManager.getInstance().onPause(mContext);
    }

    /**
     * Stops uploads and releases the float window, but leaves handler callbacks queued.
     */
    public void onActivityDestroy() {
        LogUtil.d("onActivityDestroy");
        UploadInfoManager.getInstance().exit();
        FloatWindowManager.getInstance().hide();
        FloatWindowManager.getInstance().release();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    /**
     * 在主线程显示Toast
     * @param msg
     */
    public void showToast(final String msg) {
        // Posting to the main thread lets this be called from a worker thread; with no Activity
        // yet it does nothing.
        if (mContext == null) return;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("gameSDK","showToast");
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }



    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("", "onRequestPermissionsResult controlCenter");
    }


    public ISdkProtocol mSdkProtocol;

    public IReportProtocol mReportProtocol;

    /**
     * Both protocols are replaced together; the getters return null until this is called.
     */
    public void registerSdkProtocol(ISdkProtocol protocol, IReportProtocol reportProtocol){
        mSdkProtocol = protocol;
        mReportProtocol = reportProtocol;
    }

    public ISdkProtocol getSdkProtocol(){
        return mSdkProtocol;
    }

    public IReportProtocol getReportProtocol(){
        return  mReportProtocol;
    }

}
