/*
 * Runs the two platform payment flows: coupon payment, which first fetches and shows the usable
 * coupons, and direct platform payment. Each network request runs on its own new thread, and its
 * result goes back to the stored Activity's UI thread. Choosing a coupon feeds its order coupon id
 * into the same ordering path that direct payment uses with null. A successful order stores the
 * order id on the shared BaseInfo payParam and opens the pay URL. Every failure ends in a
 * COM_PAY_FAIL result.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.callback.TicketAdapterCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;
import com.gartatia.inner.service.TicketService;
import com.gartatia.inner.ui.dialog.TicketDialog;

import java.util.List;

/**
 * 优惠券支付和平台支付：下单后打开支付页面。
 * 网络请求在工作线程，结果在主线程处理，所以context必须是Activity。
 */
public class TPPayTask {

    private Activity mActivity;

    public TPPayTask(Context context) {
        // The cast throws ClassCastException at once if the context is not an Activity;
        // runOnUiThread below needs one.
        mActivity = (Activity) context;
    }

    /**
     * 优惠券支付：列出这笔订单可用的优惠券，选择后下单
     */
    public void payByTicket(final String paychannel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The price comes from the payParam that was stored in BaseInfo when payment
                // started, so that payParam must be set before this runs.
                String price = ControlCenter.getInstance().getBaseInfo().payParam.getPrice();
                final List<TicketBean> list = new TicketService().getUserPayCouponList(price);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list means the coupon request failed. An empty list still opens
                        // the dialog.
                        if (list == null) {
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "获取优惠券错误");
                            return;
                        }
                        new TicketDialog(mActivity, list, TicketDialog.HOST_TYPE.PAY, new TicketAdapterCallback() {
                            @Override
                            public void onTickListItem(TicketBean bean) {
                                LogUtil.d("coupon:" + bean.getCoupon_id());
                                // The order coupon id of the chosen coupon, not its coupon id, is
                                // what the order request is sent with.
                                payOnPlatform(paychannel, bean.getOrder_coupon_id());
                            }

                            @Override
                            public void onTickCancel() {
                                // 不用优惠券：留在支付界面选择其他支付方式
                            }
                        }).show();
                    }
                });
            }
        }).start();
    }

    /**
     * 平台支付：下单后打开支付页面，回到支付界面时查询结果
     */
    public void payOnPlatform(final String paychannel) {
        // null means no coupon is applied to the order.
        payOnPlatform(paychannel, null);
    }

    /**
     * 下单，orderCouponId为选择的优惠券，不用优惠券时为null
     */
    private void payOnPlatform(final String paychannel, final String orderCouponId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The activity is passed to the order request alongside the channel and the coupon
                // id.
                final HttpResultData res = new PayService().getOrderInfo(paychannel, mActivity, orderCouponId);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (res == null) {
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "订单返回为空");
                            return;
                        }
                        try {
                            int code = res.state.optInt("code");
                            String msg = res.state.optString("msg");
                            // Only code 1 counts as success. Any other code, including a missing
                            // one read as 0, fails with the server's msg.
                            if (code == 1) {
                                String payUrl = res.data.optString("payURL");
                                String orderId = res.data.optString("order_id");
                                String referer = res.data.optString("referer", "");
                                // 设置订单号
                                ControlCenter.getInstance().getBaseInfo().payParam.setOrderId(orderId);
                                // The order id has already been stored even if the URL turns out
                                // empty, so a later lookup still sees this order.
                                if (TextUtils.isEmpty(payUrl)) {
                                    ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付payURL为空");
                                } else {
                                    // The same pay page opener as the H5 flow is used for every
                                    // channel, with the referer or an empty string.
                                    ControlUI.getInstance().WXPay(payUrl, referer);
                                }
                            } else {
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "启动支付出错");
                        }
                    }
                });
            }
        }).start();
    }
}
