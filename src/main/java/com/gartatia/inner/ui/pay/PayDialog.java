/*
 * Shows a payment dialog with the price, product name and a list of pay channels, and sends the
 * chosen channel to a matching payment task when submit is pressed. The constructor sorts the
 * channels and reads user, price and product from ControlCenter's BaseInfo. onCreate builds the
 * list and selects the first channel, item clicks change the selection, and onClick dispatches on
 * the channel type string. When the window regains focus while BaseInfo.WxPayFlag is set, the
 * dialog is dismissed and checkPayResult queries the order on a worker thread, then reports
 * success or failure to ControlCenter.
 */
package com.gartatia.inner.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.task.AliPayTask;
import com.gartatia.inner.utils.task.BalanceTask;
import com.gartatia.inner.utils.task.TPPayTask;
import com.gartatia.inner.utils.task.WechatPayTask;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * 支付对话框
 */
public class PayDialog extends Dialog implements View.OnClickListener {

	private TextView mPriceTxt, mProductTxt;
	private Button submit;
	private ListView mLvPayList;
	private PayListAdapter mPayListAdapter;
	private View line;
	/**
	 * This default is replaced in onCreate by the type of the first sorted channel.
	 */
	private String selectedPayChannel="3";
	private ArrayList<PayChannelBean> mChannels;

	private int mPayTag = 1;
	private String mUserName, mPrice, mProductName;
	private Context mContext;

	private BaseInfo baseInfo;
	private ArrayList<PayChannelBean> mPayChannelList;
	private String mBalanceResult;
	private int mBalance;
	private YouBiBalanceBean mYoubiBalance;

	public PayDialog(Context context, ArrayList<PayChannelBean> pChannels) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mContext = context;
		mChannels = pChannels;

		// mPayChannelList and mChannels refer to the caller's list, so the sorts below reorder
		// that list, and the adapter and item clicks use this order.
		mPayChannelList = mChannels;
		
		Collections.sort(mChannels);
		Collections.sort(mPayChannelList);
	
		// BaseInfo.payParam must already be set, because user name, price and goods name are read
		// once here and never refreshed.
		baseInfo = ControlCenter.getInstance().getBaseInfo();
		mUserName = baseInfo.payParam.getUserName();
		mPrice = baseInfo.payParam.getPrice();
		mProductName = baseInfo.payParam.getGoodsName();	
	}

	/**
	 * 获取余额
	 */
	private void getBalance() {
		// The response is expected as {"state":{"code","msg"},"data":{"balance"}}; mBalance
		// changes only when code is 1, and parse errors are swallowed, leaving the previous value.
		mBalanceResult = new PayService().getWalletBalance(baseInfo.extraData);
		if (!TextUtils.isEmpty(mBalanceResult)) {
			try {
				JSONObject jsonObject = new JSONObject(mBalanceResult);
				JSONObject state = jsonObject.getJSONObject("state");
				int code = state.getInt("code");
				String msg = state.getString("msg");

				if (code == 1) {
					mBalance = jsonObject.getJSONObject("data").getInt("balance");
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * 获取and点
	 */
	private void getYoubiBalance(){
		mYoubiBalance=new PayService().getYouBiBalance();
	}
	private void payByBalance(){
		//余额充值
		if (mPayListAdapter.mRedBlance < Float.parseFloat(mPrice)) {
			
			Toast.makeText(mContext, "余额不足", Toast.LENGTH_SHORT).show();
			return;
		}
		BalanceTask task = new BalanceTask(mContext);
		task.pay("101");
	}
	/**
	 * and点充值
	 */
	private void payByYouBiBalance(){
		// The multiply applies before the cast, so "9.9" becomes 99 coins.
		if (mPayListAdapter.mYoubiCoin < Float.parseFloat(mPrice)*10) {
			
			// When coins fall short, e.g. price "6" needs 60, the tips dialog opens and this
			// dialog is dismissed.
			new ZwYoubiPayTipsDialog(mContext).show();
			dismiss();
			return;
		}
		// The confirm dialog receives whole coins, e.g. "6.5" gives 65; this dialog stays open on
		// this path.
		new ZwYoubiPayConfirmDialog(mContext,(int) (Float.parseFloat(mPrice)*10)).show();
	}
	private void setonClick(View v) {
		v.setOnClickListener(this);
	}

	
	/**
	 * 检测支付结果
	 */
	public void checkPayResult(){
		LogUtil.d("pay dialog dismiss");
		// The query runs only after a WeChat payment has set WxPayFlag, so other channels never
		// reach it.
		if(baseInfo.WxPayFlag==false){
			return;
		}
		// The query runs on a worker thread; the result is handled on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This is a blocking network call, which is why it runs off the main thread.
				final HttpResultData resultData=new PayService().checkPayResult(baseInfo.payParam.getOrderId());
				ControlCenter.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// A null result reports failure but leaves WxPayFlag set, so the next
						// focus gain queries again.
						if(resultData==null){	
							ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "微信订单返回为空");
							return;
						}else{
							// The flag is cleared before the state is read, so later focus changes
							// do not query the same order twice.
							ControlCenter.getInstance().getBaseInfo().WxPayFlag=false;
							try {
								int code=resultData.state.optInt("code");
								String msg=resultData.state.optString("msg");
								// Code 1 reports success with the order id; any other code reports
								// failure with the server message, or a cancel text when that
								// message is empty.
								if(code==1){
									LogUtil.d("pay dialog dismiss"+code);
									ControlCenter.getInstance().onPayResult(baseInfo.payParam.getOrderId());
								}else{
									if(TextUtils.isEmpty(msg)){
										msg="微信支付取消";
									}
									ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, msg);
								}
							} catch (Throwable e) {
								LogUtil.d("pay dialog dismiss"+e);
								e.printStackTrace();
								ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "查询微信支付结果出错");
							}
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		// View ids are looked up by resource name at runtime and compared with the clicked view.
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			// Closing the dialog counts as a cancelled payment for the caller.
			ControlUI.getInstance().dismissPayDialog();
			ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "支付取消");
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "pay_submit")) {
			// The chosen channel is stored in BaseInfo before dispatch, where other code can read
			// it.
			baseInfo.payChannel=this.selectedPayChannel;
			Log.e("gameSDK", "channel:"+this.selectedPayChannel);
			
			// Channel types not listed here do nothing on submit.
			switch (selectedPayChannel) {
				case "3":
					//支付宝
					AliPayTask aliPayTask=new AliPayTask(mContext);
					aliPayTask.aliPay("3");
					break;
				case "10":
					//微信
					if(CommonFunctionUtils.isWXAppInstalled(mContext)){
						WechatPayTask wechatPayTask=new WechatPayTask(mContext);
						wechatPayTask.payOnWechat("10");	
					}else{
						
						ControlCenter.getInstance().showToast("未安装微信");
					}	
					LogUtil.d("支付：PAYCHANNEL_WECHAT");
					break;
				case "6":
					TPPayTask task=new TPPayTask(mContext);
					task.payOnPlatform("6");
					break;
				case "4":
					TPPayTask tpTask=new TPPayTask(mContext);
					tpTask.payByTicket("4");
					break;
				//余额充值
				case "101":
					
					payByBalance();
					break;
				//and点充值
				case "21":
					
					payByYouBiBalance();
					break;
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_charge"));
		
		// Landscape centres the dialog, and portrait stretches it full width at the bottom; other
		// orientations keep the window defaults.
		switch (mContext.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			getWindow().setGravity(Gravity.CENTER);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			getWindow().setGravity(Gravity.BOTTOM);
			break;
		}

		mPriceTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "pay_charge_price"));
		mProductTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "pay_charge_productname"));
		mPriceTxt.setText(mPrice + "元");
		mProductTxt.setText(mProductName);
		 submit = (Button) findViewById(ResourceUtil.getIdResIDByName(getContext(), "pay_submit"));


		mLvPayList = (ListView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "lv_paylist"));
	
		mPayListAdapter = new PayListAdapter(getContext(), ResourceUtil.getLayoutResIDByName(getContext(), "zw_item_pay"), mPayChannelList);
		
		mLvPayList.setAdapter(mPayListAdapter);
		mLvPayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mPayChannelList, the same list the adapter displays, so the
				// selection matches the row that was tapped.
				selectedPayChannel=mPayChannelList.get(position).getType();
				 mPayListAdapter.setSeclectedPosition(position);

			}

		});
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		submit.setOnClickListener(this);
		// The channel list must not be empty, because get(0) throws on an empty list.
		selectedPayChannel=mPayChannelList.get(0).getType();
	}

	
	 @Override
     public void onWindowFocusChanged(boolean hasFocus) {
         super.onWindowFocusChanged(hasFocus);
         LogUtil.e("pay dialog onWindowFocusChanged:"+hasFocus);
         int uiOptions;
         // Full-screen mode is reapplied on every focus change, since other windows can show the
         // system bars.
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);
         // Immersive sticky mode exists from KitKat on, so older versions get only the full-screen
         // flag.
         if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
             uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                     | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
             getWindow().getDecorView().setSystemUiVisibility(uiOptions);
         }
         // Returning from the WeChat app gives focus back here, which closes the dialog and starts
         // the payment result query.
         if(hasFocus&&baseInfo.WxPayFlag){
        	 ControlUI.getInstance().dismissPayDialog();
        	 checkPayResult();
         }
         
     }
	 
	 @Override
	 public void show() {
	 	super.show();
	 	LogUtil.e("PayDialog:show()...");
	 }

	
}
