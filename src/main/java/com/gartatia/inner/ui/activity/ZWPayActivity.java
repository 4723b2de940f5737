/*
 * Shows the payment dialog, with the product name and price from BaseInfo's payParam and a list of
 * pay channels taken from ControlCenter and sorted. Tapping a row stores that channel's type.
 * Submit first runs the real-name check, then records the channel in baseInfo.payChannel and sends
 * the payment by type string to a payment task, a balance check or a coin dialog. Close dismisses
 * the dialog through ControlUI and reports a cancelled payment. When the window regains focus
 * while WxPayFlag is set, the order's result is queried and reported through ControlCenter.
 */
package com.gartatia.inner.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.bean.PayChannelBean;
import com.gartatia.inner.bean.YouBiBalanceBean;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;
import com.gartatia.inner.ui.adapter.PayListAdapter;
import com.gartatia.inner.ui.dialog.ZwYoubiPayConfirmDialog;
import com.gartatia.inner.ui.dialog.ZwYoubiPayTipsDialog;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.SPUtil;
import com.gartatia.inner.utils.task.AliPayTask;
import com.gartatia.inner.utils.task.BalanceTask;
import com.gartatia.inner.utils.task.TPPayTask;
import com.gartatia.inner.utils.task.WechatPayTask;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class ZWPayActivity extends BaseActivity implements View.OnClickListener {
    private ListView mLvPayList;
    private Button submit;
    private PayListAdapter mPayListAdapter;
    private String mUserName;
    private String mProductName;
    private TextView mPriceTxt;
    private TextView mProductTxt;
    private BaseInfo baseInfo;
    private String mPrice;
    private ArrayList<PayChannelBean> mChannels;
    private View line;


    /**
     * Holds a channel type string that onClick matches in its switch. onCreate overwrites this
     * initial "3" with the type of the first sorted channel.
     */
    private String selectedPayChannel = "3";
    private ArrayList<PayChannelBean> mPayChannelList;
    /**
     * Set only by getBalance, and only when the reply's code is 1; otherwise it keeps its previous
     * value, 0 at first.
     */
    private int mBalance;
    private String mBalanceResult;
    private YouBiBalanceBean mYoubiBalance;
    private int mPayTag = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isLand picks the landscape layout. Layouts and ids are resolved by name against the
        // proxy activity.
        if (isLand()) {
            this.setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(), "dialog_float_charge_land"));
        } else {
            this.setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(), "dialog_float_charge"));
        }

        // Registers this instance with ControlUI so code outside this class can reach the open pay
        // dialog.
        ControlUI.getInstance().mPayActivity = this;
        // A reference and not a copy: the in-place sort below also reorders ControlCenter's own
        // list.
        mPayChannelList = ControlCenter.getInstance().mPayChannelList;
        mChannels = mPayChannelList;
        // Uses PayChannelBean's natural ordering. The resulting order sets both the row positions
        // and the default channel.
        Collections.sort(mPayChannelList);
        Collections.sort(mPayChannelList);

        baseInfo = ControlCenter.getInstance().getBaseInfo();
        mUserName = baseInfo.payParam.getUserName();
        mPrice = baseInfo.payParam.getPrice();
        mProductName = baseInfo.payParam.getGoodsName();

        mPriceTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "pay_charge_price"));
        mProductTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "pay_charge_productname"));

        // The price string is shown as given, followed by 元 (yuan).
        mPriceTxt.setText(mPrice + "元");
        mProductTxt.setText(mProductName);

        submit = (Button) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "pay_submit"));
        mLvPayList = (ListView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "lv_paylist"));
        // The adapter gets the same list, so a row position indexes mPayChannelList directly.
        mPayListAdapter = new PayListAdapter(getProxyActivity(),
                ResourceUtil.getLayoutResIDByName(getProxyActivity(), "zw_item_pay"), mPayChannelList);
        mLvPayList.setAdapter(mPayListAdapter);
        mLvPayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPayChannel = mPayChannelList.get(position).getType();
                // The adapter is told the position so it can mark the chosen row.
                mPayListAdapter.setSeclectedPosition(position);
            }
        });

        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "float_close")).setOnClickListener(this);
        submit.setOnClickListener(this);

        // Picks the first sorted channel as the default; an empty channel list throws
        // IndexOutOfBoundsException here.
        selectedPayChannel = mPayChannelList.get(0).getType();

    }


    /**
     * Expects a reply like {"state":{"code":1,"msg":""},"data":{"balance":50}}, which sets
     * mBalance to 50. Any other code, an empty reply or a parse error leaves mBalance unchanged,
     * because the exception is swallowed.
     */
    private void getBalance() {
        PayService payService = new PayService();
        mBalanceResult = payService.getWalletBalance(baseInfo.extraData);
        if (!TextUtils.isEmpty(mBalanceResult)) {
            try {
                JSONObject jsonObject = new JSONObject(mBalanceResult);
                JSONObject state = jsonObject.getJSONObject("state");
                int code = state.getInt("code");
                String msg = state.getString("msg");
                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    mBalance = data.getInt("balance");
                }
            } catch (Exception e) {

            }
        }
    }



    private void setonClick(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Close dismisses the dialog, then reports COM_PAY_FAIL with "支付取消" (payment cancelled).
        // The two checks are separate ifs, but the ids differ, so only one of them matches.
        if (view.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "float_close")) {
            ControlUI.getInstance().dismissPayDialog();
            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付取消");
        }
        if (view.getId() == ResourceUtil.getIdResIDByName(getProxyActivity(), "pay_submit")) {

            // The real-name gate blocks payment and starts verification, on the same terms as
            // IDVerification. A switch value of 2 prompts once: it is reset to 0, so the next
            // submit pays. A value of 1 prompts on every submit.
            if (ControlCenter.getInstance().mPayTrueNameSwitch > 0 && TextUtils.isEmpty(baseInfo.loginResult.getTrueName())
                    && TextUtils.isEmpty(new SPUtil(that, "trueNameList").getString(baseInfo.loginResult.getUser_name(), ""))) {
                IDVerification();
                if (ControlCenter.getInstance().mPayTrueNameSwitch == 2) {
                    ControlCenter.getInstance().mPayTrueNameSwitch = 0;
                }
                return;
            }
            // The channel is stored on baseInfo before any task starts.
            baseInfo.payChannel = selectedPayChannel;
            Log.e("gameSDK", "channel:" + selectedPayChannel);

            // "10" is WeChat, "4" ticket, "101" balance, "21" coins, "6" platform and "3" Alipay.
            // Any other type does nothing and the dialog stays open.
            switch (selectedPayChannel) {
                case "10":
                    new WechatPayTask(getProxyActivity()).payOnWechat("10");
                    break;
                case "4":
                    new TPPayTask(getProxyActivity()).payByTicket("4");
                    break;
                case "101":
                    payByBalance();
                    break;
                case "21":
                    payByYouBiBalance();
                    break;
                case "6":
                    new TPPayTask(getProxyActivity()).payOnPlatform("6");
                    break;
                case "3":
                    new AliPayTask(getProxyActivity()).aliPay("3");
                    break;
            }

        }

    }

    private void payByBalance() {
        // The price is compared with its fraction, so "6.9" needs a balance of 7. A non-numeric
        // price throws NumberFormatException.
        if (mPayListAdapter.mRedBlance < Float.parseFloat(mPrice)) {
            // If the balance is short, a toast says "余额不足" (insufficient balance) and the dialog
            // stays open.
            Toast.makeText(getProxyActivity(), "余额不足", Toast.LENGTH_SHORT).show();
        } else {
            new BalanceTask(getProxyActivity()).pay("101");
        }
    }

    private void payByYouBiBalance() {
        // The price is multiplied by 10 before the cast, so "6.5" gives 65 coins. The same
        // amount goes to the confirm dialog.
        if (mPayListAdapter.mYoubiCoin < Float.parseFloat(mPrice) * 10) {
            // If there are too few coins, the tips dialog is shown and this activity finishes.
            ZwYoubiPayTipsDialog dialog = new ZwYoubiPayTipsDialog(getProxyActivity());
            dialog.show();
            finish();
        } else {
            // The cast truncates: "6.55" gives 65.5 and then 65 coins.
            ZwYoubiPayConfirmDialog mDialog = new ZwYoubiPayConfirmDialog(getProxyActivity(), (int) (Float.parseFloat(mPrice) * 10));
            mDialog.show();

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.e("pay dialog onWindowFocusChanged:" + hasFocus);
        // FLAG_FULLSCREEN is set on every focus change. The immersive flags are applied only from
        // API 19, where IMMERSIVE_STICKY exists.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // This check comes back after the WeChat flow: with WxPayFlag set, the result is queried
        // and the dialog is dismissed at once, while the query still runs in the background.
        if (hasFocus && baseInfo != null && baseInfo.WxPayFlag) {
            checkPayResult();
            ControlUI.getInstance().dismissPayDialog();
        }
    }

    /**
     * 判断微信支付结果
     */
    public void checkPayResult() {
        LogUtil.d("pay dialog dismiss");
        if (!baseInfo.WxPayFlag) {
            return;
        }
        // The query runs on a worker thread; the result is reported on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayService payService = new PayService();
                // Runs on the worker thread. A null result is reported as "微信订单返回为空" (WeChat order
                // result is empty).
                final HttpResultData result = payService.checkPayResult(baseInfo.payParam.getOrderId());
                that.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "微信订单返回为空");
                            return;
                        }
                        // The flag is cleared only after a non-null result, so later focus changes
                        // do not query again. On the null path it stays true, and the next focus
                        // gain queries again.
                        ControlCenter.getInstance().getBaseInfo().WxPayFlag = false;
                        try {
                            int code = result.state.optInt("code");
                            String msg = result.state.optString("msg");
                            // Code 1 reports success with the order id. Any other code reports the
                            // server's msg, or "微信支付取消" (WeChat payment cancelled) when msg is
                            // empty.
                            if (code == 1) {
                                LogUtil.d("pay dialog dismiss" + code);
                                ControlCenter.getInstance().onPayResult(baseInfo.payParam.getOrderId());
                            } else {
                                String tempMsg = TextUtils.isEmpty(msg) ? "微信支付取消" : msg;
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, tempMsg);
                            }
                        } catch (Throwable e) {
                            LogUtil.d("pay dialog dismiss" + e);
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "查询微信支付结果出错");
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Returns without action when the switch is 0, when loginResult already has a true name, or
     * when a name is stored under the user name in the trueNameList store. Otherwise it starts
     * forced verification.
     */
    public void IDVerification() {
        if (ControlCenter.getInstance().mPayTrueNameSwitch == 0) {
            return;
        }
        if (!TextUtils.isEmpty(baseInfo.loginResult.getTrueName())) {
            return;
        }
        String trueName = new SPUtil(that, "trueNameList").getString(baseInfo.loginResult.getUser_name(), "");
        if (!TextUtils.isEmpty(trueName)) {
            return;
        }
        LogUtil.e("IDVerification");
        // Sets mTrueNameSwitch to 2 before ControlUI opens the forced ID-verification screen with
        // ControlCenter's context.
        ControlCenter.getInstance().mTrueNameSwitch = 2;
        ControlUI.getInstance().startUI(ControlCenter.getInstance().getmContext(), ControlUI.LOGIN_TYPE.ID_VERIFICATION_FORCE);
    }


}
