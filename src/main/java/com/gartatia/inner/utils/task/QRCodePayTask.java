/*
 * Requests a QR-code order from PayService on a new thread, then posts the reply to the held
 * Activity's UI thread. There it either opens the QR payment view through ControlUI or closes the
 * pay dialog and reports COM_PAY_FAIL to ControlCenter. The network call stays off the main
 * thread, while dialog and result callbacks run on it.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;

import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;
import com.gartatia.inner.utils.Constants;

public class QRCodePayTask {

    /**
     * Serves both as the request context and as the target for runOnUiThread.
     */
    private Activity mContext;

    public QRCodePayTask(Activity mContext) {
        this.mContext = mContext;
    }

    public void qrCodePay(final String paychannel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HttpResultData resultData = new PayService().getQrCodeOrderInfo(paychannel, mContext);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result is treated as a failed request: the pay dialog is closed
                        // before the failure is reported.
                        if (resultData == null) {
                            ControlUI.getInstance().dismissPayDialog();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付宝订单返回为空");
                            return;
                        }
                        try {
                            int code = resultData.state.optInt("code");
                            String msg = resultData.state.optString("msg");
                            // Only a code of 1 counts as success; a missing "code" makes optInt
                            // return 0, which takes the failure branch with the server's msg.
                            if (code == 1) {
                                String payUrl = resultData.data.optString("payURL");
                                // When the data has no referer key, Constants.BASE_URL is used
                                // instead.
                                String referer = resultData.data.optString("referer", Constants.BASE_URL);
                                // Clears the stored order id to an empty string before the QR page
                                // opens.
                                ControlCenter.getInstance().getBaseInfo().payParam.setOrderId("");
                                ControlUI.getInstance().QrCodePay(mContext,payUrl,referer);
                            } else {
                                ControlUI.getInstance().dismissPayDialog();
                                ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
                            }
                        } catch (Exception e) {
                            // Reached when reading the reply fails, for example when data is null.
                            e.printStackTrace();
                            ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "解析支付宝订单错误");
                        }
                    }
                });
            }
        }).start();
    }

}
