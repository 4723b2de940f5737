/*
 * Fetches an order for a channel on a worker thread, then on the UI thread treats code 1 as a
 * finished payment: it dismisses the pay dialog, toasts success and reports the order id. Every
 * other outcome reports COM_PAY_FAIL. A null response or a non-1 code also dismisses the dialog
 * first; the exception path reports without dismissing it.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.PayService;

public class YbBalanceTask {
	private Context mContext;
	
	public YbBalanceTask(Context context) {
		mContext = context;
	}
	
	public void pay(final String paychannel) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// mContext must be an Activity for the cast on the next line; otherwise the worker
				// thread throws before any result is reported.
				final HttpResultData resultData = new PayService().getOrderInfo(paychannel, mContext);
			((Activity)mContext).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(resultData == null){
							ControlUI.getInstance().dismissPayDialog();
							ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付错误");
							return;
						}
						try {
							int code = resultData.state.optInt("code");
							String msg = resultData.state.optString("msg");
							if (code == 1) {
								ControlUI.getInstance().dismissPayDialog();
								
								Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
								
								String orderId = resultData.data.optString("order_id");
								
								ControlCenter.getInstance().onPayResult(orderId);
							} else {
								ControlUI.getInstance().dismissPayDialog();
								Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
								// The server's msg is both shown to the user as a toast and passed
								// on as the failure text.
								ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付错误");
						}
					}
				});
			}
		}).start();
	}
}
