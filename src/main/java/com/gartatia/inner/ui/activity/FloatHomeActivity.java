/*
 * Shows the floating-menu home screen inside the plugin host. onCreate picks a landscape or
 * portrait layout and fills in the nickname and uid from ControlCenter's BaseInfo. It then wires
 * the menu views to onClick, loads shared state in initData and draws the badges in
 * setRedPointState. onClick compares the clicked view's id with ids looked up by resource name,
 * then opens dialogs, a QQ chat, a plugin activity or a browser, or logs out. Badges come from
 * per-user preference keys (a prefix plus baseInfo.login.getU()) and FloatMessageManager's unread
 * count, and are recomputed after each click that changes them and on updateRedPoint. onStop
 * pushes the result to FloatWindowManager so the floating button matches.
 */
package com.gartatia.inner.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.ChannelSDK;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.IRedPointUpdateCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.ui.dialog.FloatGZHDialog;
import com.gartatia.inner.ui.dialog.FloatMessageListDialog;
import com.gartatia.inner.ui.dialog.FloatUserDialog;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.ui.view.BadgeView;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

public class FloatHomeActivity extends BaseActivity implements View.OnClickListener,IRedPointUpdateCallback {
    private FloatUserDialog floatUserDialog;
    private BaseInfo baseInfo;
    private LoginService mLoginService;
    private TextView mAcount,tv_exit,tv_gzh;
    private TextView tv_uid;
    private FloatGZHDialog floatGZHDialog;
    private FloatMessageListDialog floatMessageListDialog;
    private BadgeView walletRed,gzhRed,accountRed,messageRed;
    /**
     * redPointTimes is reset and recounted by each setRedPointState call. bindPhoneState holds the
     * stored BINGPHONE_COUNTER value so the account click can increment it from there.
     */
    private int redPointTimes = 0,bindPhoneState;
    private TextView tv_buy_youbi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only in landscape on Android 10 and later does the window extend under the display
        // cutout on the short edges.
        if (isLand()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //将Activity从刘海区拓宽至全屏幕
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(p);
            }
            setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(), "dialog_float_home_land"));
            LogUtil.d("横屏");
        }else {
            setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(), "dialog_float_home"));
            LogUtil.d("竖屏");
        }
        // A transparent window background leaves only the layout's own panel visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Views and ids are resolved by resource name through ResourceUtil against the proxy
        // activity, not through R constants.
        mAcount = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"floatview_title_account"));
        // Reads loginResult straight from ControlCenter before initData runs, so a login result
        // must already exist when this screen opens.
        mAcount.setText("账号："+ControlCenter.getInstance().getBaseInfo().loginResult.getNick_name());

        walletRed = (BadgeView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_icon_wallet_red"));//充值去
        gzhRed = (BadgeView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_icon_gongzhonghao_red"));
        accountRed = (BadgeView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_icon_account_red"));
        messageRed = (BadgeView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_icon_message_red"));

        tv_exit = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_btn_exit"));
        tv_gzh = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_tv_gzh"));

        tv_buy_youbi = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"tv_buy_youbi"));
        // This link is null-checked so that a layout without it still works; the other views are
        // used unchecked.
        if (tv_buy_youbi!=null){
            tv_buy_youbi.setText(Html.fromHtml("<u>>>充值游币<< </u>"));
            tv_buy_youbi.setOnClickListener(this);
        }
        tv_uid = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"floatview_title_uid"));

        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_close")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_gzh")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_service")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_message")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_account")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_wallet")).setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        tv_gzh.setOnClickListener(this);
        tv_gzh.setText(Html.fromHtml("<u>公告：关注公众号，无限活动，无限礼品</u>"));
        tv_uid.setText("用户ID："+ControlCenter.getInstance().getBaseInfo().loginResult.getUid());

        // initData must run before setRedPointState, which dereferences baseInfo.
        initData();
        setRedPointState();
    }

    private void initData(){
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        mLoginService = ControlCenter.getInstance().getmLoginService();
        FloatMessageManager.getInstance().requestMessage(ControlCenter.getInstance().getmContext());
    }

    public void setRedPointState(){
        redPointTimes = 0;
        // The counter counts account-menu opens for this user, and below 3 the account badge
        // shows. Example: after two opens it is 2 and the badge stays; the third open stores 3 and
        // hides it.
        final int times = CommonFunctionUtils.getIntKeyForValue(getProxyActivity(), "BINGPHONE_COUNTER" + baseInfo.login.getU());
        if (times >= 3)
        {
            this.accountRed.setVisibility(View.GONE);
        }
        else
        {
            this.accountRed.setVisibility(View.VISIBLE);
            redPointTimes ++;
        }

        // The same key is read again into the field, so the account click increments the stored
        // count rather than a stale one.
        bindPhoneState = CommonFunctionUtils.getIntKeyForValue(getProxyActivity(), "BINGPHONE_COUNTER" + baseInfo.login.getU());
        if (bindPhoneState >= 3)
        {
            this.accountRed.setVisibility(View.GONE);
        }
        else
        {
            this.accountRed.setVisibility(View.VISIBLE);
            redPointTimes ++;
        }

        // The preference defaults to true, so the public-account badge shows until that entry is
        // opened once and stores false.
        if (CommonFunctionUtils.getStringKeyForBoolValue(getProxyActivity(), "WX_GONGZHONGHAO" + baseInfo.login.getU(), true))
        {
            this.gzhRed.setVisibility(View.VISIBLE);
            redPointTimes ++;
        }else{
            this.gzhRed.setVisibility(View.GONE);
        }

        // The message badge shows the unread count currently held by FloatMessageManager and hides
        // at zero.
        if (FloatMessageManager.getInstance().getNewMessageSize()>0){
            redPointTimes ++;
            this.messageRed.setVisibility(View.VISIBLE);
            this.messageRed.setBadgeText(FloatMessageManager.getInstance().getNewMessageSize());
        } else{
            this.messageRed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on leaving this screen so the floating button's badge and view reflect changes made
        // here.
        FloatWindowManager.getInstance().updateRedState();
        FloatWindowManager.getInstance().updateView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==ResourceUtil.getIdResIDByName(getProxyActivity(), "float_close")){
            finish();
        }else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_gzh") || v.getId()== ResourceUtil.getIdResIDByName(getProxyActivity(),"float_tv_gzh")) {
            // The dialog is built once and reused, anchored full width at the bottom of the
            // screen.
            if (floatGZHDialog==null){
                floatGZHDialog = new FloatGZHDialog(getProxyActivity());
                //设置Dialog    的位置
                floatGZHDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                floatGZHDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            floatGZHDialog.show();
            // Storing false under the same key that setRedPointState reads hides the badge for
            // this user from now on.
            CommonFunctionUtils.setSharePreferences(getProxyActivity(), "WX_GONGZHONGHAO" + baseInfo.login.getU(), false);
            setRedPointState();
        }else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_service")) {
            jumpToQQ();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_wallet")) {
            // Launches FloatHomeRedPacketActivity through the plugin manager under the plugin
            // package name, using the application context from ControlCenter.
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, FloatHomeRedPacketActivity.class);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext())
                    .startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
        } else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "float_btn_exit")) {
            // Logs out through ChannelSDK first, then closes this screen.
            ChannelSDK.getInstance().wdLogout();
            finish();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_message")) {
            // Unlike the other dialogs, this one is created anew on each click and receives this
            // activity as its IRedPointUpdateCallback.
            floatMessageListDialog = new FloatMessageListDialog(getProxyActivity(),this);
            //设置Dialog    的位置
            floatMessageListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            floatMessageListDialog.getWindow().setGravity(Gravity.BOTTOM);
            floatMessageListDialog.show();
            setRedPointState();
        }else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "rl_menu_account")) {
            // Increments the in-memory copy, persists it, then recomputes, so the account badge
            // disappears once the count reaches 3.
            bindPhoneState++;
            CommonFunctionUtils.setSharePreferences(getProxyActivity(), "BINGPHONE_COUNTER" + baseInfo.login.getU(), bindPhoneState);
            setRedPointState();
            if (floatUserDialog==null){
                floatUserDialog = new FloatUserDialog(getProxyActivity());
                //设置Dialog    的位置
                floatUserDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                floatUserDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            floatUserDialog.show();
        }else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "tv_buy_youbi")) {
            LogUtil.d("充值游戏币点击");
            // The pay link opens in a viewer only when FloatMessageManager holds a non-empty URL;
            // the URL is logged either way.
            if (!TextUtils.isEmpty(FloatMessageManager.getInstance().mBoxPayUrl)){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                Uri content_url = Uri.parse(FloatMessageManager.getInstance().mBoxPayUrl);
                intent.setData(content_url);
                getProxyActivity().startActivity(intent);
            }

            LogUtil.d("充值页面："+FloatMessageManager.getInstance().mBoxPayUrl);
        }else if (v.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "tv_vip")) {
            Toast.makeText(getProxyActivity(),"功能开发中...",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateRedPoint() {
        setRedPointState();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a QQ chat through the mqqwpa scheme in a new task. If no app handles the scheme,
     * startActivity throws and a toast is shown instead.
     */
    public void jumpToQQ(){
        String url="mqqwpa://im/chat?chat_type=wpa&uin=123456789";//uin是发送过去的qq号码
        try {
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getProxyActivity().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getProxyActivity(),"QQ应用或未安装",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
