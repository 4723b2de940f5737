/*
 * Collects a real name and an ID card number and submits them for identity verification on a
 * worker thread, keyed to the logged-in user's name. The server's state code is posted to a
 * UI-thread handler: code 1 closes the SDK UI, updates red-point indicators and dismisses; any
 * other code shows the server message. On success the worker thread also records the user as
 * verified in the "trueNameList" preferences, stores the name and adult flag on the login result,
 * and notifies ControlCenter. Both text fields clear themselves when the user taps their
 * right-hand drawable.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.SPUtil;

import org.json.JSONObject;

public class ZwIDVerifyDialog extends BaseDialog implements View.OnClickListener {

	private EditText mTrueName, mIDCard;
	private Context mContext;
	/**
	 * Set from the server's msg on the worker thread before the code is posted, then shown by the
	 * handler for non-success codes.
	 */
	private String errorMsg = "";

	@Override
	public void onClick(View v) {
		// The two checks are independent ifs, but the close and submit ids differ, so at most one
		// branch runs per click.
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			dismiss();
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "submit")) {
			if (TextUtils.isEmpty(mTrueName.getText().toString())) {
				Toast.makeText(mContext, "姓名不能为空！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(mIDCard.getText().toString())) {
				Toast.makeText(mContext, "身份证信息不能为空！", Toast.LENGTH_SHORT).show();
				return;
			}
			IDVerification();
		}
	}

	public ZwIDVerifyDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLand((Activity) mContext)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_idverify_land"));
		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_idverify"));
		}
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "submit")).setOnClickListener(this);

		mTrueName = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "edit_trueName"));
		mIDCard = (EditText) findViewById(ResourceUtil.getIdResIDByName(getContext(), "edit_idcard"));
		// The window sits at the bottom of the screen.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.BOTTOM);
		Drawable drawable = mTrueName.getCompoundDrawables()[1];
		// Compound drawable index 2 is the right-hand one. The listener returns false in every
		// case, so normal touch handling such as cursor placement still happens.
		mTrueName.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = mTrueName.getCompoundDrawables()[2];
				if (drawable == null)
					return false;
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// The tap must fall within the drawable's width from the right padding edge.
				// Example: width 600, right padding 20, drawable 40 means x > 540 clears the
				// field.
				if (event.getX() > mTrueName.getWidth() - mTrueName.getPaddingRight() - drawable.getIntrinsicWidth()) {
					mTrueName.setText("");
					/* 清除按钮 */

				}
				return false;
			}
		});
		mIDCard.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = mIDCard.getCompoundDrawables()[2];
				if (drawable == null)
					return false;
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				if (event.getX() > mIDCard.getWidth() - mIDCard.getPaddingRight() - drawable.getIntrinsicWidth()) {
					mIDCard.setText("");
					/* 清除按钮 */

				}
				return false;
			}
		});
	}

	private void IDVerification() {
		final String trueName = mTrueName.getText().toString();
		final String idCard = mIDCard.getText().toString();
		final BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LoginService loginService = new LoginService();
					// baseInfo.loginResult must already be set, meaning a user is logged in.
					// Otherwise the resulting exception is caught and only printed, and no message
					// reaches the handler.
					String idVerification = loginService.IDVerification(baseInfo.loginResult.getUser_name(), trueName, idCard);
					JSONObject object = new JSONObject(idVerification);
					JSONObject stateObject = object.getJSONObject("state");
					int code = stateObject.getInt("code");
					errorMsg = stateObject.getString("msg");
					// The message is sent before the success updates below. The handler may run
					// while they are still in progress, so it sets the true name again itself from
					// the field.
					handler.sendEmptyMessage(code);

					if (code == 1) {

						// Stores "1" under the player's user name in the "trueNameList" preferences.
						SPUtil sp = new SPUtil(mContext, "trueNameList");
						sp.putString(baseInfo.loginResult.getUser_name(), "1");
						JSONObject dataObject = object.getJSONObject("data");
						// age is read but not stored. A missing data, is_adult or age key throws
						// after the success message has already been sent.
						int is_adult = dataObject.getInt("is_adult");
						int age = dataObject.getInt("age");
						baseInfo.loginResult.setTrueName(trueName);
						baseInfo.loginResult.setAdult(is_adult);
						ControlCenter.getInstance().onIDVerification();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only code 1 counts as success; any other server code, including 0, shows errorMsg.
			if (msg.what == 1) {
				ControlUI.getInstance().closeSDKUI();
				Toast.makeText(mContext, "实名认证成功", Toast.LENGTH_SHORT).show();
				ControlCenter.getInstance().getBaseInfo().loginResult.setTrueName(mTrueName.getText().toString());
				if (mContext instanceof FloatHomeActivity) {
					FloatHomeActivity activity = (FloatHomeActivity) mContext;
					activity.setRedPointState();
				}
				// The user dialog is optional and is refreshed only when ControlUI currently holds
				// one.
				if (ControlUI.getInstance().mFloatUserDialog != null) {
					ControlUI.getInstance().mFloatUserDialog.setRedState();
				}
				dismiss();
			} else {
				Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			}
		}
	};
}
