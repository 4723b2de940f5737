/*
 * Shows a bottom-docked dialog where the user types a phone number, asks for an SMS verification
 * code and then submits the code to bind that phone to the logged-in account. Both network calls
 * run on their own threads and report back through the handler. The failure text travels in
 * errorMsg, which is set before MSG_BINDING_FAIL is sent. The two-minute cooldown for code
 * requests lives in uiState.timeAuth, so it outlives this dialog, and a one-second Timer redraws
 * the button countdown from it. On success the dialog marks the login result as bound, closes the
 * SDK UI, refreshes the user dialog's tips and dismisses itself.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.loading.LoadingBase;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FloatBindPhoneDialog extends BaseDialog implements View.OnClickListener {

	private Context context;
	/**
	 * Message codes for the handler: countdown tick, binding success, and failure (a failed code
	 * request also uses the failure code).
	 */
	private final int MSG_TIMER = 1;
	private final int MSG_BINDING_SUCCESS = 2;
	private final int MSG_BINDING_FAIL = 3;
	private EditText et_phone_number;
	private EditText et_phone_code;
	private Button btn_get_code;
	private Button btn_binding;
	/**
	 * Written by worker threads just before they send MSG_BINDING_FAIL, then read by the handler
	 * to build the toast.
	 */
	private String errorMsg = "";
	/**
	 * Replaced on every refreshAuthMsg call that reaches the scheduling step, and cancelled by the
	 * handler once the countdown reaches zero.
	 */
	private Timer timer;
	/**
	 * Non-null while a binding request is in flight; onClick and showLoading use it to block a
	 * second submission.
	 */
	private Dialog mLoadingDialog;
	
	public FloatBindPhoneDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast needs the constructor's context to be an Activity, otherwise onCreate throws
		// ClassCastException.
		if (isLand((Activity) context)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_bind_phone_land"));
		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_bind_phone"));
		}
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		
		et_phone_number = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_et_phone_number"));
		et_phone_code = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_et_phone_code"));
		btn_get_code = (Button) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_btn_get_code"));
		btn_binding = (Button) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_btn_binding"));
		btn_get_code.setOnClickListener(this);
		btn_binding.setOnClickListener(this);
		
		// Registering here lets other code reach the open binding dialog through ControlUI.
		ControlUI.getInstance().mFloatBindPhoneDialog = this;
		// 宽度铺满屏幕，停靠在底部
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(android.view.Gravity.BOTTOM);
	}

	/**
	 * Built without an explicit Looper, so it runs on the thread that created the dialog. Timer
	 * ticks and worker threads only send messages, and all view changes happen here.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_TIMER) {
				long temp = System.currentTimeMillis();
				// Remaining milliseconds are 120000 minus the time since the last code request.
				// For example, a request 30500 ms ago gives 89500 ms, so n is 89 and the button
				// shows 89 seconds.
				temp = (2 * 60 * 1000 - (temp - uiState.timeAuth));
				int n = (int)(temp / 1000);

				setTimerButton(n);

				// At zero or below, setTimerButton re-enables the button and the ticks stop.
				if (n <= 0)
					if (timer != null)
						timer.cancel();
			} else if(msg.what == MSG_BINDING_SUCCESS) {
				closeLoading();
				Toast.makeText(context, "手机绑定成功", Toast.LENGTH_SHORT).show();
				// Setting the flag locally lets setRedState below hide the bind tips without
				// fetching login data again.
				ControlCenter.getInstance().getBaseInfo().loginResult.setIsBindMobile(1);
				ControlUI.getInstance().closeSDKUI();
				ControlUI.getInstance().mFloatUserDialog.setRedState();
				FloatBindPhoneDialog.this.dismiss();
			} else if (msg.what == MSG_BINDING_FAIL) {
				closeLoading();
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "float_close")){
			dismiss();
		}else if (v.getId()==ResourceUtil.getIdResIDByName(getContext(), "zw_btn_get_code")) {
			// The input is trimmed first, so a number made only of spaces counts as empty.
			if (isInputEmpty()) {
                Toast.makeText(context, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
				return;
			}
			
			String mNum = et_phone_number.getText().toString().trim();
			// checkPhoneInput returns an error text to toast, or null when the number is accepted.
			String checkPhoneInput = checkPhoneInput(mNum);
            if (checkPhoneInput != null) {
                Toast.makeText(context, checkPhoneInput, Toast.LENGTH_SHORT).show();
            } else {
                refreshAuthMsg(mNum, false);
            }
        }else if (v.getId()==ResourceUtil.getIdResIDByName(getContext(), "zw_btn_binding")) {
        	// A request is still loading, so taps on the bind button are ignored until
        	// closeLoading clears the field.
        	if(mLoadingDialog!=null){
        		return;
        	}
			doBinding();
		}
	}
	
	private boolean isInputEmpty() {
        return TextUtils.isEmpty(et_phone_number.getText().toString().trim());
    }
	
	/**
	 * Checks only that the number is non-empty and exactly 11 characters long; the characters are
	 * not checked, so any 11-character text passes.
	 */
	private String checkPhoneInput(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "手机号为空！";
        } else if (11 != phoneNumber.length()) {
            return "请输入正确的手机号码!";
        }
        return null;
    }
	
	// 刷新验证码信息
	private void refreshAuthMsg(final String phoneNumber, final boolean isClear) {
		// With isClear set, the method returns if the cooldown has passed, otherwise it restarts
		// the countdown without sending anything. Without it, the method returns during the
		// cooldown, otherwise it stamps the time and sends a request. The code here calls it only
		// with false.
		long currentMillis = System.currentTimeMillis();

		if (isClear) {
			if ((currentMillis - uiState.timeAuth) > (2 * 60 * 1000))
				return;
		} else {
			if ((currentMillis - uiState.timeAuth) <= (2 * 60 * 1000))
				return;
			else
				uiState.timeAuth = currentMillis;

			// http 请求
			new Thread(new Runnable() {
				@Override
				public void run() {
					String jsonResult = ControlCenter.getInstance().getmLoginService().sendAuthMsg(phoneNumber);
					// An empty result is ignored, and a reply with code 1 sends no message because
					// the countdown already shows progress. Parse exceptions are swallowed.
					if (!TextUtils.isEmpty(jsonResult)) {
						try {
							JSONObject j = new JSONObject(jsonResult);
							int code = j.getJSONObject("state").getInt("code");
							String msg = j.getJSONObject("state").getString("msg");
							if (code != 1) {
								errorMsg = msg;
								// Reuses the failure message only to toast the server text;
								// closeLoading does nothing here because no loading dialog was
								// shown for this request.
								handler.sendEmptyMessage(MSG_BINDING_FAIL);
							}
						} catch (Exception e) {
						}
					}
				}
			}).start();
		}

		// The first tick fires at once and then every 1000 ms on the Timer's own thread, which is
		// why the tick only posts to the handler.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(MSG_TIMER);
			}
		}, 0, 1 * 1000);
	}
	
	private void setTimerButton(int i) {
		if (i > 0) {
			btn_get_code.setText(i + "秒内有效");
			btn_get_code.setEnabled(false);
		} else {
			btn_get_code.setText("获取验证码");
			btn_get_code.setEnabled(true);
		}
	}
	
	private void doBinding() {
		final String mNum = et_phone_number.getText().toString().trim();
		final String securityCode = et_phone_code.getText().toString().trim();
		
		// Both fields must be non-empty after trimming; the 11-character rule is not checked again
		// here.
		if (!TextUtils.isEmpty(mNum) && !TextUtils.isEmpty(securityCode)) {
			showLoading();
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Any exception, including a null result, falls to the catch below and
						// shows the generic error text.
						HttpResultData bindingPhone = ControlCenter.getInstance().getmLoginService().bindingPhone(ControlCenter.getInstance().getBaseInfo().login.getU(), mNum, securityCode);
						// optInt gives 0 when "code" is missing, so a reply without a code takes
						// the failure path.
						int code = bindingPhone.state.optInt("code");
						String msg = bindingPhone.state.optString("msg");
						if(code==1){
							FloatBindPhoneDialog.this.handler.sendEmptyMessage(MSG_BINDING_SUCCESS);
						}else{
							FloatBindPhoneDialog.this.errorMsg = msg;
							FloatBindPhoneDialog.this.handler.sendEmptyMessage(MSG_BINDING_FAIL);
						}
					} catch (Exception e) {
						e.printStackTrace();
						FloatBindPhoneDialog.this.errorMsg = "验证出错!";
						FloatBindPhoneDialog.this.handler.sendEmptyMessage(MSG_BINDING_FAIL);
					}
				}
			}).start();
		} else {
			Toast.makeText(context, "输入不能为空！", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void showLoading() {
		if(mLoadingDialog!=null){
			return;
		}
		mLoadingDialog = new LoadingBase(context, et_phone_number.getText().toString().trim(), "绑定手机...");
		mLoadingDialog.show();
	}

	private void closeLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			// Clearing the field lets the bind button submit again.
			mLoadingDialog = null;
		}
	}
}
