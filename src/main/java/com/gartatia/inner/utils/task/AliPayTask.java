/*
 * Fetches an order for the given pay channel on a background thread, then on the UI thread either
 * hands the returned pay data to ControlUI.AliH5Pay or dismisses the pay dialog and reports
 * COM_PAY_FAIL through ControlCenter. The order id from a successful fetch is stored in the shared
 * pay parameters. The handler below reads that id back to report the outcome when a pay-result
 * message arrives.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gartatia.inner.base.PayResult;
import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;

import java.util.Map;

public class AliPayTask {
	private Context mContext;

	public AliPayTask(Context context) {
		mContext = context;
	}

	/**
	 * The network call runs off the main thread and the result is posted back with runOnUiThread,
	 * so mContext must be an Activity or the cast throws on the worker thread.
	 */
	public void aliPay(final String paychannel){
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HttpResultData resultData = new PayService().getOrderInfo(paychannel,mContext);
				((Activity)mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(resultData==null){
							ControlUI.getInstance().dismissPayDialog();
							ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"支付宝订单返回为空");
							return;
						}
						try {
							int code = resultData.state.optInt("code");
							String msg = resultData.state.optString("msg");
							if (code == 1) {
								String payData = resultData.data.optString("payData");
								String orderId = resultData.data.optString("order_id");
								// Saved here so the handler's success branch can report this same
								// order id once the payment result comes back.
								ControlCenter.getInstance().getBaseInfo().payParam.setOrderId(orderId);
								ControlUI.getInstance().AliH5Pay(payData);
							} else {
								ControlUI.getInstance().dismissPayDialog();
								ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							ControlUI.getInstance().dismissPayDialog();
							ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"解析支付宝订单错误");
						}
					}
				});
			}
		}).start();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					ControlUI.getInstance().dismissPayDialog();
					// msg.obj is cast without a check to a String map, so a message carrying
					// another payload type throws ClassCastException here.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// Only status "9000" leads to onPayResult. Any status other than the three
					// compared values, including null, falls to the generic failure report.
					if (TextUtils.equals(resultStatus, "9000")) {
						ControlCenter.getInstance().onPayResult(ControlCenter.getInstance().getBaseInfo().payParam.getOrderId());
					} else if(TextUtils.equals(resultStatus, "6001")){
						ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"用户取消");
					}else if(TextUtils.equals(resultStatus, "6002")){
						ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"网络连接出错");
					}else{
						ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL,"支付不成功");
					}
					break;
				}
				default:
					break;
			}
		};
	};
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
}
