/*
 * Fetches an H5 payment order on a new worker thread and then hands the server's answer to the UI
 * thread. There it either opens the returned pay URL or reports COM_PAY_FAIL through
 * ControlCenter. The order id is stored on the PayParam passed in, so the caller's object is
 * changed as a side effect.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelin.plugin_common_classes.PayParam;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;

/**
 * H5支付：在工作线程中获取H5订单，回到主线程打开支付页面
 */
public class H5GetOrderTask {

    public void getOrderId(final PayParam payParam) {
        // The activity is captured on the calling thread before the worker starts, so the result
        // is posted to whichever activity ControlCenter held at that moment.
        final Activity activity = ControlCenter.getInstance().getmContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HttpResultData resultData = new PayService().getOrderId(payParam);
                // Parsing, UI calls and result callbacks all run on the main thread, and the
                // network call stays off it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result, a null state or a null data object throws inside this try
                        // and is reported as the generic order error in the catch.
                        try {
                            int code = resultData.state.optInt("code");
                            String msg = resultData.state.optString("msg");
                            // Only code 1 counts as success. Any other code, including 0 when
                            // "code" is missing, is reported with the server's msg.
                            if (code == 1) {
                                String payUrl = resultData.data.optString("payURL");
                                String orderId = resultData.data.optString("order_id");
                                // Referer defaults to an empty string when the response has none,
                                // and it is passed on to the pay page with the URL.
                                String referer = resultData.data.optString("referer", "");
                                // The order id is set before the URL is checked, so it is kept
                                // even when the payment then fails for an empty URL.
                                payParam.setOrderId(orderId);
                                LogUtil.d("h5 pay:" + payUrl);
                                if (TextUtils.isEmpty(payUrl)) {
                                    ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "H5支付payURL为空");
                                } else {
                                    ControlUI.getInstance().WXPay(payUrl, referer);
                                }
                            } else {
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "获取H5订单错误");
                        }
                    }
                });
            }
        }).start();
    }
}
