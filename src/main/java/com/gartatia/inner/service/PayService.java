/*
 * Builds payment requests from the shared BaseInfo held by ControlCenter and its PayParam, posts
 * them as form fields through BHttpUtil or HttpConnectionUtil, and parses each JSON reply into an
 * HttpResultData with its state and data objects. getOrderInfo, getQrCodeOrderInfo, getWeChatOrder
 * and pay read baseInfo.payParam, so that field must hold the current purchase before they run;
 * getOrderId and getPayState take a PayParam argument instead. Exceptions are printed and
 * swallowed, so callers get a result object left as constructed, a null bean or an empty string.
 * Rejected orders with a message trigger showMyToast, which keeps a centered notice up for five
 * seconds.
 */
package com.gartatia.inner.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import com.meldelin.plugin_common_classes.PayParam;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.bean.YouBiBalanceBean;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.net.HttpUtility;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.CommonFunctionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 支付接口
 */
public class PayService extends HttpUtility {

    /**
     * 获取订单号
     */
    public HttpResultData getOrderId(PayParam payParam) {
        // Created before the try so that a failed request still returns an object whose fields
        // stay as constructed unless the reply parses.
        HttpResultData results = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // The session id is taken from BaseInfo, not from the PayParam, and is sent as sid.
        String sessionId = baseInfo.gSessionId;

        Map<String, String> params = new HashMap<>();
        try {
            params.put("username", payParam.getUserName());
            params.put("sid", sessionId);
            params.put("goodsName", payParam.getGoodsName());
            params.put("goodsID", payParam.getGoodsID());
            // The role id goes out twice, under role here and under roleID further down.
            params.put("role",payParam.getRoleID());
            params.put("extends", payParam.getExtendstr());
            // h5Order is fixed to 1 for every order placed through this method.
            params.put("h5Order", "1");
            // remark carries the getCpOrder value, the same one sent again as cpOrder.
            params.put("remark",payParam.getCpOrder());
            params.put("udid", payParam.getUid());

            params.put("price", payParam.getPrice());

            //渠道
            params.put("channel", baseInfo.gChannnel);

            params.put("serverName",payParam.getServerName());
            params.put("serverId",payParam.getServerId());
            params.put("roleName",payParam.getRoleName());
            params.put("roleID",payParam.getRoleID());
            params.put("roleLevel",payParam.getRoleLevel());
            params.put("cpOrder",payParam.getCpOrder());
            params.put("notifyURL",payParam.getPayUrl());


            // The reply comes back directly as a string, so the caller waits for the whole network
            // round trip.
            String result = BHttpUtil.getInstance().post("https://pay.gamesdk.example/pay/order", params);

            LogUtil.i("getH5OrderId:================"+result);
            // A reply that is not JSON throws here and ends in the catch, so results keeps its
            // constructed state and data.
            JSONObject jsonObject = new JSONObject(result);
            // optJSONObject returns null for a missing or non-object key, so state and data can be
            // null even without an exception. Any failure is only printed by the catch, and the
            // result keeps whatever it had when it was created.
            results.state = jsonObject.optJSONObject("state");
            results.data = jsonObject.optJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 获取支付状态
     */
    public HttpResultData getPayState(PayParam payParam) {
        HttpResultData results = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        String sAppId = baseInfo.gAppId;
        String gKey = baseInfo.gAppKey;

        // The business fields go into one JSON object that is both signed and sent as the data
        // parameter, so the signature covers exactly what the server receives.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("username", payParam.getUserName());
            jsonParams.put("udid", payParam.getUid());
            //渠道
            jsonParams.put("channel", baseInfo.gChannnel);

            //支付金额
            jsonParams.put("price", payParam.getPrice());

            jsonParams.put("sdkVersion", baseInfo.sdkVersion);

            // The signature is built from the service name, app id, app key and the JSON payload;
            // anything added to jsonParams after this line would not be covered.
            String sign = CommonFunctionUtils.getSignString("sdk.pay.getPayState", sAppId, gKey, jsonParams);
            LogUtil.i("sign:" + sign);

            // The outer form carries service, appid, androidId, price, data and sign, so price
            // appears both here and inside data.
            Map<String, String> params = new HashMap<>();
            //接口名
            params.put("service", "sdk.pay.getPayState");
            //网络请求中助网SDK分配的游戏APPID
            params.put("appid", sAppId);
            //设备eid
            params.put("androidId", baseInfo.androidId);
            params.put("price", payParam.getPrice());
            //请求数据(json格式)
            params.put("data", jsonParams.toString());
            //签名
            params.put("sign", sign);

            // Unlike the order calls, this request goes through HttpConnectionUtil to the signed
            // service gateway.
            String result = HttpConnectionUtil.getHttp().postRequset("https://api.gamesdk.example/", params);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            results.data = jsonObject.optJSONObject("data");
            LogUtil.i("getPayState:" + jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 获取支付状态
     */
    public HttpResultData getPayStateV2(PayParam payParam) {
        // Unsigned variant that posts only username and price through BHttpUtil and parses the
        // reply the same way as getPayState.
        HttpResultData results = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        String sAppId = baseInfo.gAppId;
        String gKey = baseInfo.gAppKey;
        Map<String, String> params = new HashMap<>();

        try {

            params.put("username", payParam.getUserName());
            params.put("price", payParam.getPrice());
            params.put("price", payParam.getPrice());
            String result = BHttpUtil.getInstance().post("https://pay.gamesdk.example/pay/payments", params);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            results.data = jsonObject.optJSONObject("data");
            LogUtil.i("getPayState:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 获取钱包余额
     *
     * @param extraData
     */
    public String getWalletBalance(ExtraData extraData) {
        HttpResultData results = new HttpResultData();


        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        Map<String, String> params = new HashMap<>();
        try {
            // Username and uid come from the stored login state and role and server from the
            // argument; a null login object throws and ends in the empty-string return.
            params.put("username", baseInfo.login.getU());
            params.put("uid", baseInfo.loginResult.getUid());
            params.put("roleId", extraData.getRoleID());
            params.put("serverId", extraData.getServerID());

            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/getRewardBalance", params);
            LogUtil.i("getWalletBalance:"+result);
            // The reply text is returned as is, without JSON parsing.
            return result;
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The empty string stands for any failure, including a request error or a null field along
        // the way.
        return "";
    }

    /**
     * 获取订单号
     */
    public HttpResultData getOrderInfo(String payType, Context context) {
        // Delegates with a null coupon, so no order_coupon_id field is sent.
        return getOrderInfo(payType, context, null);
    }

    /**
     * 下单，orderCouponId为选择的优惠券（用户领取后的order_coupon_id），不用优惠券时为null
     */
    public HttpResultData getOrderInfo(String payType, Context context, String orderCouponId) {
        HttpResultData results = new HttpResultData();
        final BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // The purchase comes from BaseInfo, not from an argument; if payParam is null the first
        // put throws and the result is returned unfilled.
        PayParam payParam = baseInfo.payParam;

        final String sAppId = baseInfo.gAppId;
        String gKey = baseInfo.gAppKey;

        Map<String, String> params = new HashMap<>();
        try {
            params.put("username", payParam.getUserName());
            params.put("udid", payParam.getUid());
            //支付金额
            params.put("price", payParam.getPrice());
            /**
             * 支付渠道
             * 注意：这个参数是你分包后的渠道号
             */
            params.put("channel", baseInfo.gChannnel);
            //支付方式
            params.put("payChannel", payType);
            params.put("serverName",payParam.getServerName());
            params.put("serverId",payParam.getServerId());
            params.put("roleName",payParam.getRoleName());
            params.put("roleID",payParam.getRoleID());
            params.put("roleLevel",payParam.getRoleLevel());
            params.put("goodsName", payParam.getGoodsName());
            params.put("goodsID", payParam.getGoodsID());
            params.put("cpOrder",payParam.getCpOrder());
            params.put("extends", payParam.getExtendstr());
            params.put("notifyURL",payParam.getPayUrl());
            // Here remark carries the extends string, whereas getOrderId sends the game order
            // number as remark.
            params.put("remark", payParam.getExtendstr());
            // The coupon key is added only when a coupon was chosen, so otherwise the server sees
            // no such field at all.
            if (orderCouponId != null) {
                params.put("order_coupon_id", orderCouponId);
            }

            String result = BHttpUtil.getInstance().post("https://pay.gamesdk.example/pay/order", params);
            LogUtil.i("getOrderInfo:"+result);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            // A reply without a state object leaves results.state null, so this call throws and
            // the catch returns the result with data unset.
            int code = results.state.optInt("code");
            final String message = results.state.optString("msg");
            // Code 1 is the only success value and only then is data copied, so a null data field
            // tells the caller the order failed.
            if (code == 1) {
                results.data = jsonObject.optJSONObject("data");
            } else {
                if (!TextUtils.isEmpty(message)) {
                    // The context is cast to Activity to reach runOnUiThread, because the toast
                    // has to be shown on the UI thread, not the calling thread; a non-Activity
                    // context throws into the catch.
                    final Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            // With 5000 ms and the 3000 ms repeat in showMyToast, the toast is
                            // shown at 0 and 3000 ms and cancelled at 5000 ms.
                            showMyToast(toast, 5000);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 获取扫码支付订单：与getOrderInfo相同的下单请求，data中有payURL和referer
     */
    public HttpResultData getQrCodeOrderInfo(String payChannel, Activity activity) {
        // Passes the Activity as the Context, so the failure path in getOrderInfo can cast it back
        // for the UI thread.
        return getOrderInfo(payChannel, activity);
    }

    /**
     * 获取微信支付信息
     */
    public HttpResultData getWeChatOrder(String payType, Context context) {
        HttpResultData results = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        final String sAppId = baseInfo.gAppId;
        final String gKey = baseInfo.gAppKey;

        // Sends the getOrderInfo fields without udid, channel or a coupon, plus a fixed sdkVersion
        // string, to the same order endpoint.
        final PayParam payParam = baseInfo.payParam;
        Map<String, String> params = new HashMap<>();
        try {
            //微信支付的参数是这些
            params.put("username", baseInfo.payParam.getUserName());
            //支付金额（目前仅支持人民币）
            params.put("price",  baseInfo.payParam.getPrice());

            //支付方式 大类
            params.put("payChannel", payType);
            params.put("serverName",payParam.getServerName());
            params.put("serverId",payParam.getServerId());
            params.put("roleName",payParam.getRoleName());
            params.put("roleID",payParam.getRoleID());
            params.put("roleLevel",payParam.getRoleLevel());
            params.put("goodsName", payParam.getGoodsName());
            params.put("goodsID", payParam.getGoodsID());
            params.put("cpOrder",payParam.getCpOrder());
            params.put("extends", payParam.getExtendstr());
            params.put("notifyURL",payParam.getPayUrl());
            params.put("sdkVersion", "4.382");
            params.put("remark", payParam.getExtendstr());

            String result = BHttpUtil.getInstance().post("https://pay.gamesdk.example/pay/order", params);

            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            int code = results.state.optInt("code");
            final String message = results.state.optString("msg");

            if (code == 1) {
                results.data = jsonObject.optJSONObject("data");

            } else {
                if (!TextUtils.isEmpty(message)) {
                    final Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast is built from the ControlCenter context, while the cast
                            // activity is only used to reach the UI thread.
                            Toast toast = Toast.makeText(ControlCenter.getInstance().getmContext(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            showMyToast(toast, 5000);
                        }
                    });

                }
            }
            // Logged only after the reply has parsed; failures skip straight to the catch.
            LogUtil.i("getWeChatInfo: " + jsonObject.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }
    /**
     * 检测支付结果
     */
    public HttpResultData checkPayResult(String order_id) {
        HttpResultData results = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        String sAppId = baseInfo.gAppId;
        String gKey = baseInfo.gAppKey;

        Map<String, String> params = new HashMap<>();
        try {
            // Only the order id is sent, with no signature and no app id.
            params.put("orderId",order_id);
            String result = BHttpUtil.getInstance().post("https://pay.gamesdk.example/order/status", params);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            results.data = jsonObject.optJSONObject("data");
            LogUtil.i("checkPayResult: "+jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 开始支付
     */

    public void pay(WebView webView) {
        try {
            BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
            String money = String.valueOf(baseInfo.payParam.getPrice());
            // postUrl sends these bytes as the POST body, so a price of 6 produces the body
            // &money=6, leading ampersand included.
            webView.postUrl(baseInfo.payParam.getPayUrl(), ("&money=" + money).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取玩家游币余额
     */
    public YouBiBalanceBean getYouBiBalance() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // loginResult is read before the try, so a null login throws to the caller instead of
        // being caught.
        String uid = baseInfo.loginResult.getUid();
        Map<String, String> params = new HashMap<>();
        YouBiBalanceBean youBiBalanceBean = null;
        try {
            InitInfo initInfo = InitInfo.getInstance();

            String channel_id = initInfo.getChannel_ID();
            // A null channel id is sent as an empty string; the other device fields are put as
            // returned, nulls included.
            String decryptChannel = channel_id == null ? "" : channel_id;
            String unDecryptChannel = initInfo.getLogicChannel();
            String androidVer = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String model = initInfo.getModel();

            String oldChannel = initInfo.getU8OldChannel();

            params.put("decryptChannel", decryptChannel);
            params.put("unDecryptChannel", unDecryptChannel);
            params.put("androidVersion", androidVer);
            params.put("manufacturer", manufacturer);
            params.put("phoneModel", model);
            params.put("oldChannel", oldChannel);

            // ver_id carries the packaging channel stored in BaseInfo.
            params.put("ver_id", baseInfo.gChannnel);

            params.put("uid", uid);

            HttpResultData results = new HttpResultData();

            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/getboxbalance", params);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            JSONObject fengHongObj = jsonObject.optJSONObject("data");
            Log.i("gameSDK:", "getBoxBalance:" + fengHongObj);
            // A missing code defaults to 0 and counts as failure; only code 1 creates the bean.
            int code = results.state.optInt("code", 0);
            if (code == 1) {
                youBiBalanceBean = new YouBiBalanceBean();
                // getInt throws if coin or point is missing or not numeric; the catch then returns
                // the bean already created above with those fields unset.
                youBiBalanceBean.setCoin(fengHongObj.getInt("coin"));
                youBiBalanceBean.setPoint(fengHongObj.getInt("point"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the request failed or the server reported a code other than 1.
        return youBiBalanceBean;
    }

    /**
     * 显示提示弹窗
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // The first timer shows the toast at once and again every 3000 ms for as long as it runs.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        // The second timer fires once after cnt ms and cancels the toast and both timers, stopping
        // their threads; with cnt 5000 the shows fall at 0 and 3000 ms.
        final Timer t2 = new Timer();
        t2.schedule(new TimerTask() {
            public void run() {
                toast.cancel();
                t.cancel();
                t2.cancel();
            }
        }, cnt);
    }

}
