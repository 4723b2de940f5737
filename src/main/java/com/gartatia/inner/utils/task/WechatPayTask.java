/*
 * Requests a WeChat order from PayService on a new thread and posts the reply to the activity's UI
 * thread. On success it stores the returned order id in the shared payParam and passes payURL and
 * referer to ControlUI.WXPay. Every other outcome reports COM_PAY_FAIL through ControlCenter. The
 * constructor casts its Context to Activity, so a non-Activity context throws ClassCastException
 * there.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;

public class WechatPayTask {

    private Activity mActivity;

    public WechatPayTask(Context context) {
        mActivity = (Activity) context;
    }

    public void payOnWechat(final String paychannel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking order request runs on this worker thread, and only its result
                // crosses to the UI thread.
                final HttpResultData res = new PayService().getWeChatOrder(paychannel, mActivity);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (res == null) {
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "微信订单返回为空");
                            return;
                        }
                        try {
                            int code = res.state.optInt("code");
                            String msg = res.state.optString("msg");
                            // Only a code of 1 is success; a missing "code" reads as 0 and goes to
                            // the failure branch with msg.
                            if (code == 1) {
                                String payUrl = res.data.optString("payURL");
                                String orderId = res.data.optString("order_id");
                                // Unlike the QR flow, a missing referer falls back to an empty
                                // string.
                                String referer = res.data.optString("referer","");
                                // 设置订单号
                                ControlCenter.getInstance().getBaseInfo().payParam.setOrderId(orderId);
                                LogUtil.e("gameSDK:" + payUrl);
                                // The order id is already stored before this check, so it stays
                                // set even when an empty payURL ends the payment as failed.
                                if (TextUtils.isEmpty(payUrl)) {
                                    ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "微信支付payURL为空");
                                } else {
                                    ControlUI.getInstance().WXPay(payUrl, referer);
                                }
                            } else {
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "启动微信支付出错");
                        }
                    }
                });
            }
        }).start();
    }
}
