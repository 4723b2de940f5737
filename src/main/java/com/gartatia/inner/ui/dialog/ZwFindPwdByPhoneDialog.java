/*
 * Resets a forgotten password using the account name, a mobile number, an SMS verification code
 * and a new password typed twice. The get-code button checks the account and phone, then calls
 * refreshAuthMsg. That method sends the SMS request on a worker thread and starts a one-second
 * Timer that disables the button for a two-minute window. The window is measured from
 * uiState.timeAuth, which is shared beyond this dialog, so reopening the dialog resumes a running
 * countdown. Submit runs checkInput, then sends the reset request on a worker thread. The outcome
 * returns to the UI thread as a message code for the handler.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.loading.LoadingBase;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.utils.PhoneUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ZwFindPwdByPhoneDialog extends BaseDialog implements View.OnClickListener {

	private EditText mEtAccount, mEtPhone, mEtCode, mEtPwd, mEtPwd2;
	private Button mBtnGetCode;
	private TextView mTvContactKefu;
	/**
	 * Written by worker threads just before they send a failure message; the handler reads it to
	 * build the toast.
	 */
	private String errorMsg = "";
	private Context mContext;
	private final int MSG_RESET_SUCCESS = 0x02;// 重置成功
	private final int MSG_RESET_FAIL = 0x03;// 重置失败
	private final int MSG_TIMER = 0x01;
	/**
	 * Replaced by each refreshAuthMsg call that gets past its time checks. The handler cancels it
	 * once the countdown reaches zero.
	 */
	private Timer timer;

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			dismiss();
		} else if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "submit")) {
			doResetPass();
		} else if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "btn_get_code")) {
			String account = mEtAccount.getText().toString().trim();
			String password = mEtPwd.getText().toString().trim();

			String phone = mEtPhone.getText().toString().trim();
			String code = mEtCode.getText().toString().trim();

			BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
			// Only the account and phone are checked before requesting a code; the password and
			// code fields are validated on submit.
			if (TextUtils.isEmpty(account)) {
				Toast.makeText(mContext, "账号不能为空", Toast.LENGTH_SHORT).show();
			} else if (!PhoneUtils.isChinaPhoneLegal(phone)) {
				Toast.makeText(mContext, "手机号不正确", Toast.LENGTH_SHORT).show();
			} else {
				refreshAuthMsg(phone, false);
			}
		} else if (v.getId() == mTvContactKefu.getId()) {
			// 进入客服界面
			ControlCenter.getInstance().getSdkProtocol().startSobotActivity((Activity) mContext,
					ControlCenter.getInstance().getmInitResult().getServiceurl());
		}
	}

	public ZwFindPwdByPhoneDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "dialogFullScreen"));
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is picked by isLand. The window size is picked separately from the
		// configuration orientation, and any other orientation value keeps the default size.
		if (isLand((Activity) mContext)) {
			setContentView(ResourceUtil.getLayoutResIDByName(mContext, "dialog_float_find_pwd_by_phone_land"));
			LogUtil.d("横屏");
		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(mContext, "dialog_float_find_pwd_by_phone"));
			LogUtil.d("竖屏");
		}
		int orientation = mContext.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		// These lookups must follow setContentView, because findViewById searches only the
		// inflated layout.
		mEtPwd = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "et_pwd"));
		mEtPwd2 = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "et_pwd_2"));
		mEtAccount = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "et_account"));
		mEtPhone = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "et_phone"));
		mEtCode = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "et_code"));
		mBtnGetCode = (Button) findViewById(ResourceUtil.getIdResIDByName(getContext(), "btn_get_code"));
		mTvContactKefu = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_contact"));
		mTvContactKefu.setOnClickListener(this);
		mBtnGetCode.setOnClickListener(this);

		EditText passnewcomfirm = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "edit_new_password_confirm"));
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "submit")).setOnClickListener(this);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// isInit=true never contacts the server. It only restarts the countdown if a code was
		// requested less than 120 seconds ago, for example from an earlier instance of this
		// dialog.
		refreshAuthMsg(null, true);

		// 给联系客服 TextView加上下划线表示这里可以点击
		mTvContactKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	// 找回密码请求
	private void doResetPass() {
		final String account = mEtAccount.getText().toString().trim();
		final String pwd = mEtPwd.getText().toString().trim();
		final String pwd2 = mEtPwd2.getText().toString().trim();
		final String phone = mEtPhone.getText().toString().trim();
		final String code = mEtCode.getText().toString().trim();

		// checkInput returns the first failing rule's message, or null when every field passes.
		String error = checkInput(account, phone, pwd, pwd2, code);
		if (error != null) {
			Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
		} else {
			// The network call runs off the UI thread. Results come back only through handler
			// messages, because views and toasts must be touched on the handler's thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						HttpResultData resultData = ControlCenter.getInstance().getmLoginService().findPasswordByMobile(account, phone, code, pwd);

						LogUtil.d("找回密码:" + resultData.toString());
						int code = resultData.state.getInt("code");
						String msg = resultData.state.getString("msg");
						// Server code 1 means success; any other code shows the server's msg text.
						if (code == 1) {
							handler.sendEmptyMessage(MSG_RESET_SUCCESS);// 重置密码成功
						} else {
							errorMsg = msg;
							handler.sendEmptyMessage(MSG_RESET_FAIL);// 重置密码失败
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any network or JSON failure, including a missing code or msg key, ends
						// up here with a generic message.
						errorMsg = "找回密码出错!";
						handler.sendEmptyMessage(MSG_RESET_FAIL);// 重置密码失败
					}
				}
			}).start();
		}
	}

	/**
	 * Rules run in order and the first failure wins. For example, a 5-character password returns
	 * the length message even when the confirmation differs. Callers pass trimmed text, so only
	 * spaces inside a password reach the space check.
	 */
	private String checkInput(String account, String phone, String pwd, String pwd2, String code) {
		if (TextUtils.isEmpty(account)) {
			return "账号不能为空";
		} else if (!PhoneUtils.isChinaPhoneLegal(phone)) {
			return "手机号不正确";
		} else if (TextUtils.isEmpty(pwd)) {
			return "密码不能为空！";
		} else if (pwd.length() < 6) {
			return "密码不能低于6位字符";
		} else if (StringHelper.hasSpace(pwd) || StringHelper.hasSpace(pwd2)) {
			return "密码中不能包含空格";
		} else if (!pwd.equals(pwd2)) {
			return "两次密码不一致";
		} else if (TextUtils.isEmpty(code)) {
			return "验证码不能为空";
		} else if (code.length() < 4) {
			return "验证码错误";
		} else {
			return null;
		}
	}

	private Dialog mLoadingDialog;

	private void closeLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	private void showLoading(String name) {
		if (mLoadingDialog != null) {
			return;
		}
		mLoadingDialog = new LoadingBase(mContext, name, "重置密码...");
		mLoadingDialog.show();
	}

	/**
	 * 前端请求短信验证接口
	 */
	private void refreshAuthMsg(String phoneNum, boolean isInit) {
		long curMillis = System.currentTimeMillis();
		if (isInit) {
			// 判断获取验证码剩余时间在两分钟之内，才进行倒计时
			if (curMillis - uiState.timeAuth > 120 * 1000) {
				return;
			}
		} else if (curMillis - uiState.timeAuth > 120 * 1000) {
			uiState.timeAuth = curMillis;
		} else {
			return;
		}

		// 访问服务器
		if (isInit == false) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String sendAuthMsg = ControlCenter.getInstance().getmLoginService().sendAuthMsg(phoneNum);
					if (!TextUtils.isEmpty(sendAuthMsg)) {
						try {
							JSONObject obj = new JSONObject(sendAuthMsg);
							JSONObject state = obj.getJSONObject("state");
							int code = state.getInt("code");
							String msg = state.getString("msg");
							if (code != 1) {
								// 获取验证码异常
								errorMsg = msg;
								// Message 0 matches none of the named codes, so it falls to the
								// handler's final branch, which toasts errorMsg.
								handler.sendEmptyMessage(0);
							}
						} catch (Exception e) {
						}
					}
				}
			}).start();
		}

		// The period is 1000 ms with no initial delay, so the button updates immediately and then
		// every second.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(MSG_TIMER);
			}
		}, 0, 1000);
	}

	/**
	 * 设置获取验证码按钮
	 */
	private void setTimerButton(int second) {
		// While time remains, the button is greyed, disabled and labelled with the seconds left.
		// At zero or below it is re-enabled with empty text.
		if (second > 0) {
			mBtnGetCode.setBackgroundResource(ResourceUtil.getDrawableResIDByName(mContext, "yy_login_btn_code_grey"));
			mBtnGetCode.setText(second + "秒内有效");
			mBtnGetCode.setEnabled(false);
		} else {
			mBtnGetCode.setBackgroundResource(ResourceUtil.getDrawableResIDByName(mContext, "yy_login_btn_code"));
			mBtnGetCode.setText("");
			mBtnGetCode.setEnabled(true);
		}
	}

	/**
	 * Built without an explicit Looper, so it runs on the thread that constructs the dialog. Timer
	 * and worker-thread messages are processed there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_RESET_SUCCESS) {
				closeLoading();
				Toast.makeText(mContext, "密码重置成功,请重新登陆", Toast.LENGTH_SHORT).show();
				// Logout is deferred 2 s, presumably so the success toast is seen first. The
				// dialog itself is dismissed right away.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						ControlCenter.getInstance().logout();
					}
				}, 2000);

				dismiss();
			} else if (msg.what == MSG_RESET_FAIL) {
				closeLoading();
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			} else if (msg.what == MSG_TIMER) {
				// 获取验证码剩余时间
				int second = (int) ((120 * 1000 - System.currentTimeMillis() + uiState.timeAuth) / 1000);
				// 获取验证码按钮
				setTimerButton(second);
				if (second <= 0 && timer != null) {
					timer.cancel();
				}
			} else {
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			}
		}
	};
}
