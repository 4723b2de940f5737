/*
 * Lets a logged-in user change their password by entering the old password and the new one twice.
 * Submit checks the input, shows a loading dialog and calls resetPassword on a worker thread with
 * an empty first argument, the plain new password and the MD5 of the old one. The result reaches
 * the main thread through the handler, using errorMsg to carry failure text. On success the stored
 * credentials are updated, the SDK windows are closed and a logout runs 2 s later.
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
import android.widget.EditText;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.loading.LoadingBase;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.MD5;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.StringHelper;

/**
 * 修改密码弹出框
 */
public class ZWChangePsdDialog extends BaseDialog implements View.OnClickListener {

	private Context mContext;
	private Dialog mLoadingDialog;
	private EditText passold;
	private EditText passnew;
	private EditText passnewcomfirm;
	/**
	 * Written on the worker thread just before MSG_RESET_FAIL is sent, and read by the handler.
	 */
	private String errorMsg = "";//重置密码异常信息显示
	private String mPwdOld;
	public ZWChangePsdDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context,
				"zw_dialogFullScreen"));
		mContext = context;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == (ResourceUtil.getIdResIDByName(getContext(),
				"float_close"))) {
			dismiss();
		} else if (v.getId() == (ResourceUtil.getIdResIDByName(getContext(),
				"submit"))) {
			doResetPass();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is cast to Activity, so the dialog must be built with an Activity context or
		// this throws ClassCastException.
		if (isLand((Activity) mContext)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_change_password_land"));

		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_change_password"));
		}
		passold = findViewById(com.gartatia.inner.utils.ResourceUtil.getIdResIDByName(
				getContext(), "edit_old_password"));
		passnew = findViewById(com.gartatia.inner.utils.ResourceUtil.getIdResIDByName(
				getContext(), "edit_new_password"));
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

	}

	private void doResetPass() {

		final String pass1 = passnew.getText().toString().trim();
		final String confirmPwd = passnewcomfirm.getText().toString().trim();
		// Hashed before validation; checkInput compares the plain old input with the stored
		// password, while the server receives this MD5 value.
		mPwdOld = MD5.getMD5String(passold.getText().toString().trim());

		String error = checkInput(pass1, confirmPwd);
		if (null != error) {
			Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			return;
		}
		showLoading(ControlCenter.getInstance().getBaseInfo().loginResult
				.getMobile());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpResultData result = ControlCenter.getInstance()
							.getmLoginService()
							.resetPassword("",pass1,mPwdOld);
					LogUtil.d("重置密码:" + result.toString());
					// A server code of 1 means success; any other value sends the server's msg to
					// the user.
					int code = result.state.getInt("code");
					String msg = result.state.getString("msg");
					if (code == 1) { // 重置密码成功
						// 更新baseinfo中的密码信息
						BaseInfo baseInfo = ControlCenter.getInstance()
								.getBaseInfo();
						// The in-memory password, the saved login list and the login record all
						// take the new plain password before the handler is told.
						baseInfo.resetPass = pass1;
						//更新loginList中的密码
						CommonFunctionUtils.update_loginList(mContext,baseInfo.loginList,
								baseInfo.login.getU(), pass1);
						baseInfo.login.setP(pass1);
						
						handler.sendEmptyMessage(MSG_RESET_SUCCESS);
					} else {
						errorMsg = msg;
						handler.sendEmptyMessage(MSG_RESET_FAIL);
					}

				} catch (Exception e) {
					e.printStackTrace();
					errorMsg = "重置密码出错!";
					handler.sendEmptyMessage(MSG_RESET_FAIL);
				}

			}
		}).start();
	}

	/**
	 * Rules are checked in this order: old password equals the stored login password, both new
	 * fields non-empty, both at least 6 characters, both equal, not the same as regName, no
	 * spaces. For example, a correct old password with "abcdef" and "abcdeg" returns the mismatch
	 * message.
	 */
	private String checkInput(String password1, String password2) {

		BaseInfo baseinfo = ControlCenter.getInstance()
				.getBaseInfo();

		if (!passold.getText().toString().trim()
				.equals(baseinfo.login.getP())) {
			return "原密码输入错误";
		}
		if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
			return "密码不能为空！";
		}

		if (password1.length() < 6 || password2.length() < 6) {
			return "密码不能低于6位字符";
		}

		if (!TextUtils.equals(password1, password2)) {
			return "两次输入密码不一致";
		}

		if (TextUtils.equals(password1, baseinfo.regName)) {
			return "账号和密码不能一致";
		}
		// An exception thrown by hasSpace becomes a generic input-error message instead of
		// escaping.
		try {
			if (StringHelper.hasSpace(password1)
					|| StringHelper.hasSpace(password2)) {
				return "密码中不能包含空格";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "密码输入错误";
		}

		return null;
	}

	private static final int MSG_RESET_SUCCESS = 2;
	private static final int MSG_RESET_FAIL = 3;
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
				// 关闭悬浮窗和ui窗口
				ControlUI.getInstance().mFloatUserDialog.dismiss();
				ControlUI.getInstance().closeSDKUI();

				dismiss();
			} else if (msg.what == MSG_RESET_FAIL) {
				closeLoading();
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
		// Returns early while a loading dialog is open, so repeated calls never stack dialogs;
		// closeLoading clears the field again.
		if(null != mLoadingDialog){
			return;
		}
		mLoadingDialog = new LoadingBase(mContext, msg,"重置密码...");
		mLoadingDialog.show();
	}
}
