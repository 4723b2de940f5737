/*
 * Lets a user reset their password with a phone number, an SMS verification code and a new
 * password typed twice. The get-code button calls refreshAuthMsg, which sends the code request on
 * a background thread and starts a one-second timer. Each timer tick goes through the handler and
 * redraws the button's countdown from the shared timestamp uiState.timeAuth, so the 120-second
 * window carries over when the dialog is reopened. Submit checks the input, shows a loading dialog
 * and calls resetPasswordByMobile on a worker thread, which reports back to the handler. On
 * success the handler closes the SDK windows and logs out 2 s later.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.loading.LoadingBase;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.ui.uiUtils;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.PhoneUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

//手机号重置密码
public class ZWChangePsdByPhoneDialog extends BaseDialog implements View.OnClickListener {

	private Context mContext;
	private Dialog mLoadingDialog;
	private EditText mEtPwd;
	private EditText mEtPwd2, mEtCode;
	private EditText mEtPhone;
	private Button mBtnGetCode;
	private String errorMsg = "";
	/**
	 * Non-null while a countdown is scheduled; onStop cancels and clears it, and onStart creates a
	 * new one only when it is null.
	 */
	private Timer timer;
	public ZWChangePsdByPhoneDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context,
				"zw_dialogFullScreen"));
		mContext = context;
	}

	@Override
	public void onClick(View v) {
		// View ids are looked up by resource name on each click rather than through compiled R
		// constants.
		if (v.getId() == (ResourceUtil.getIdResIDByName(getContext(),
				"float_close"))) {
			dismiss();
		} else if (v.getId() == (ResourceUtil.getIdResIDByName(getContext(),
				"submit"))) {
			doResetPass();
		} else if (v.getId() == (ResourceUtil.getIdResIDByName(getContext(),
				"btn_get_code"))) {
			String pwd = mEtPwd.getText().toString().trim();
			String phone = mEtPhone.getText().toString().trim();
			String code = mEtCode.getText().toString().trim();

			BaseInfo info = ControlCenter.getInstance().getBaseInfo();
			//手机号码
			if (!PhoneUtils.isChinaPhoneLegal(phone)) {
				Toast.makeText(mContext, "手机号不正确", Toast.LENGTH_SHORT).show();
				return;
			}

			// false selects request mode: a code is only sent when more than 120000 ms have passed
			// since the last send.
			refreshAuthMsg(phone,false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is cast to Activity, so the dialog must be built with an Activity context or
		// this throws ClassCastException.
		if (isLand((Activity) mContext)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_change_password_by_phone_land"));

		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_change_password_by_phone"));
		}
		mEtPwd = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"et_pwd"));
		mEtPwd2 = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"et_pwd_2"));
		mEtPhone = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"et_phone"));
		mEtCode = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"et_code"));
		mBtnGetCode = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"btn_get_code"));
		mBtnGetCode.setOnClickListener(this);
		passnewcomfirm = findViewById(com.gartatia.inner.utils.ResourceUtil.getIdResIDByName(
				getContext(), "edit_new_password_confirm"));
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// 添加监听器
		View closeBtn = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"float_close"));
		closeBtn.setOnClickListener(this);
		View submit = findViewById(ResourceUtil.getIdResIDByName(getContext(),
				"submit"));
		submit.setOnClickListener(this);

		// 调整对话框在屏幕中的位置及大小
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.BOTTOM);
		// Resumes a countdown that is still running; for example, reopening the dialog 30 s after
		// a send shows 90 seconds left.
		refreshAuthMsg(null,true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// After onCreate the timer already exists, so no second timer is started; after onStop has
		// cleared it, a restart resumes the countdown.
		if (timer == null) {
			refreshAuthMsg(null,true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void doResetPass() {
		final String pwd = mEtPwd.getText().toString().trim();
		final String pwd2 = mEtPwd2.getText().toString().trim();
		final String phone = mEtPhone.getText().toString().trim();
		final String code = mEtCode.getText().toString().trim();
		// Gets the message of the first rule that fails, or null when all rules pass.
		String error = checkInput(phone, pwd, pwd2, code);
		if (null != error) {
			Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading dialog shows the mobile number from the login result; showLoading does
		// nothing if a loading dialog is already open.
		showLoading(ControlCenter.getInstance().getBaseInfo().loginResult
				.getMobile());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpResultData result = ControlCenter.getInstance()
							.getmLoginService()
//							通过手机号重置密码
							.resetPasswordByMobile(phone,code,pwd);
					LogUtil.d("重置密码:" + result.toString());
					// Inside run() this int code hides the captured verification code; a server
					// code of 1 means success, and any other value sends the server's msg to the
					// user.
					int code = result.state.getInt("code");
					String msg = result.state.getString("msg");
					if (code == 1) { // 重置密码成功
						// 更新baseinfo中的密码信息
						BaseInfo baseInfo = ControlCenter.getInstance()
								.getBaseInfo();
						// The in-memory password, the saved login list and the login record are
						// all updated on the worker thread before the handler is told, so later
						// logins use the new password.
						baseInfo.resetPass = pwd;
						//更新loginList中的密码
						CommonFunctionUtils.update_loginList(mContext,baseInfo.loginList,
								baseInfo.login.getU(), pwd);
						baseInfo.login.setP(pwd);
						handler.sendEmptyMessage(MSG_RESET_SUCCESS);
					} else {
						errorMsg = msg;
						handler.sendEmptyMessage(MSG_RESET_FAIL);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, such as a network error or a missing JSON field, is reported
					// with one generic message.
					errorMsg = "重置密码出错!";
					handler.sendEmptyMessage(MSG_RESET_FAIL);
				}

			}
		}).start();
	}

	/**
	 * Rules are checked in this order: phone, non-empty password, at least 6 characters, no
	 * spaces, both passwords equal, non-empty code, code at least 4 characters. For example, pwd
	 * "abc12" returns the length message before the two passwords are compared.
	 */
	private String checkInput(String phone, String pwd, String pwd2, String code) {
		
		if (!PhoneUtils.isChinaPhoneLegal(phone)) {
			return "手机号不正确";
		}
		
		if (TextUtils.isEmpty(pwd)) {
			return "密码不能为空！";
		}

		if (pwd.length() < 6) {
			return "密码不能低于6位字符";
		}
		if (StringHelper.hasSpace(pwd) || StringHelper.hasSpace(pwd2)) {
			return "密码中不能包含空格";
		}


		if (!pwd.equals(pwd2)) {
			return "两次密码不一致";
		}
		
		if (TextUtils.isEmpty(code)) {
			return "验证码不能为空";
		}
		
		if (code.length() < 4) {
			return "验证码错误";
		}

		return null;
	}

	private static final int MSG_RESET_SUCCESS = 2;
	private static final int MSG_RESET_FAIL = 3;
	/**
	 * What 0, sent by refreshAuthMsg when the code request fails, falls through to the final else
	 * branch.
	 */
	private static final int MSG_TIMER = 1;
	private EditText passnewcomfirm;
	/**
	 * A Handler built without a Looper binds to the constructing thread, so the dialog must be
	 * created on a thread that has a Looper, such as the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_RESET_SUCCESS) {
				closeLoading();
				Toast.makeText(mContext, "密码重置成功,请重新登陆", Toast.LENGTH_SHORT)
						.show();
				// 注销账号
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ControlCenter.getInstance().logout();
					}
				}, 2000);
				// 关闭ui窗口
				ControlUI.getInstance().mFloatUserDialog.dismiss();
				ControlUI.getInstance().closeSDKUI();
				dismiss();
			} else if (msg.what == MSG_RESET_FAIL) {
				closeLoading();
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			}else if (msg.what == MSG_TIMER){
				long currentMillis = System.currentTimeMillis();
				// The remaining time is recomputed from uiState.timeAuth on each tick and
				// truncated to whole seconds. For example, 45500 ms elapsed gives
				// (120000-45500)/1000 = 74.
				final  int surplusSeconds = (int) ((120000-(currentMillis - uiState.timeAuth))/1000);
				setTimerButton(surplusSeconds);
				// At zero or below, setTimerButton has already re-enabled the button, and the
				// repeating task is stopped.
				if (surplusSeconds <=0){
					if (timer!=null)
						timer.cancel();
				}
			}else {
				// Shows errorMsg for the failed code request; no loading dialog is involved, so
				// none is closed.
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			}
			
		}
	};
	
	private void closeLoading(){
		if(null != mLoadingDialog){
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}
	
	private void showLoading(String msg){
		if(null != mLoadingDialog){
			return;
		}
		mLoadingDialog = new LoadingBase(mContext, msg,"重置密码...");
		mLoadingDialog.show();
	}

	//获取手机验证....
	private void refreshAuthMsg(String phone,boolean isInit) {
		// In init mode the method returns without a timer when the last send is older than 120 s,
		// and otherwise only restarts the countdown. In request mode it returns inside the window,
		// and otherwise sends a new code; both surviving paths end by scheduling the timer.
		long currentMillis = System.currentTimeMillis();
		if (isInit){//获取上次频率的时间差
			if (currentMillis - uiState.timeAuth > 120000) {
				return;
			}
		}else {//点击重新获取频率
			if (currentMillis - uiState.timeAuth <= 120000){
				return;
			}else {
				// The time is stamped before the request, so the countdown starts at once and a
				// quick second click falls inside the window and returns.
				uiState.timeAuth = currentMillis;
				new Thread(new Runnable() {
					@Override
					public void run() {
						String msg = ControlCenter.getInstance().getmLoginService().sendAuthMsg(phone);
						if (!TextUtils.isEmpty(msg)){
							try {
								JSONObject json = new JSONObject(msg);
								JSONObject state = json.getJSONObject("state");
								int code = state.getInt("code");
								String message = state.getString("msg");
								// Only a non-1 code is reported; an empty reply or a parse failure
								// is ignored without telling the user.
								if (code != 1){
									errorMsg = message;
									handler.sendEmptyMessage(0);
								}
							}catch (Exception e){
							}
						}
					}
				}).start();
			}
		}
		//开启定时器
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(MSG_TIMER);
			}
		};
		// Runs at once and then every 1000 ms.
		timer.schedule(task,0,1000);
	}
	
	private void setTimerButton(int surplusSeconds){
		// A positive value shows the remaining seconds on a disabled button; zero or below
		// restores the enabled "get code" state.
		if (surplusSeconds > 0){
			mBtnGetCode.setBackground(uiUtils.createAuthDrawableDisabled());
			mBtnGetCode.setText(surplusSeconds + "秒内有效");
			mBtnGetCode.setEnabled(false);
		}else {
			mBtnGetCode.setBackground(uiUtils.createAuthDrawable());
			mBtnGetCode.setText("获取验证码");
			mBtnGetCode.setEnabled(true);
		}
	}
}
