/*
 * Account menu dialog offering real-name verification, password change, account switch and phone
 * binding, with tip views showing which steps are still open. Login state comes from
 * ControlCenter's BaseInfo. The dialog registers itself in ControlUI so FloatBindPhoneDialog can
 * call setRedState after a successful binding. Sub-dialogs are created on first use and reused on
 * later clicks.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

public class FloatUserDialog extends BaseDialog implements View.OnClickListener{

	private Context context;
	/**
	 * Created on first click and reused afterwards, as are the two fields below.
	 */
	private ZWChangePsdDialog mZWChangePsdDialog;
	private ZWChangePsdByPhoneDialog mZwChangePsdByPhoneDialog;
	private FloatBindPhoneDialog mBindingDialog;
	private TextView bindTips;
	private TextView tv_to_bindphone;
	private TextView tv_to_realname;
	private TextView idverifyTips;
	/**
	 * Taken in onCreate and read again before the password and binding actions; the verification
	 * branch uses whatever was stored last.
	 */
	private BaseInfo baseInfo;

	public FloatUserDialog(Context context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The constructor's context must be an Activity for this cast to work.
		if (isLand((Activity) context)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_userinfo_land"));
		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_userinfo"));
		}
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "userinfo_id_verify")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "userinfo_change_password")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "floatview_switchAcount")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "userinfo_bind_phone")).setOnClickListener(this);
		bindTips = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "userinfo_bind_phone_tips"));
		tv_to_bindphone = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_to_bindphone"));
		tv_to_realname = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_to_realname"));
		idverifyTips = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "userinfo_id_verify_tips"));
		// Registration lets FloatBindPhoneDialog refresh these tips through ControlUI after
		// binding.
		ControlUI.getInstance().mFloatUserDialog = this;
		// 宽度铺满屏幕
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		baseInfo = ControlCenter.getInstance().getBaseInfo();
		setRedState();
	}
	
	/**
	 * Reads BaseInfo fresh on every call. The else branches only show the tip views, so
	 * tv_to_bindphone and tv_to_realname are only ever hidden here, never shown again.
	 */
	public void setRedState(){
		BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
		// Only the value 1 counts as bound; any other value shows the tip.
		if(baseInfo.loginResult.getIsBindMobile()==1){
			bindTips.setVisibility(View.GONE);
			tv_to_bindphone.setVisibility(View.GONE);
		}else{
			bindTips.setVisibility(View.VISIBLE);
		}
		// A non-empty true name counts as verified.
		if(!TextUtils.isEmpty(baseInfo.loginResult.getTrueName())){
			idverifyTips.setVisibility(View.GONE);
			tv_to_realname.setVisibility(View.GONE);
		}else{
			idverifyTips.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "float_close")){
			dismiss();
		}else if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "userinfo_id_verify")){
			// 实名认证
			if(!TextUtils.isEmpty(baseInfo.loginResult.getTrueName())){
				Toast.makeText(context, "已通过实名认证",Toast.LENGTH_SHORT).show();
				return;
			}
			// Verification is started only when no true name is stored.
			ControlUI.getInstance().startUI(context, ControlUI.LOGIN_TYPE.ID_VERIFICATION_FORCE);
		}else if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "userinfo_change_password")){
			// 修改密码
			baseInfo = ControlCenter.getInstance().getBaseInfo();
			// Which password dialog opens depends on whether a phone is bound.
			if(baseInfo.loginResult.getIsBindMobile()==1){//已经绑定手机
				if (mZwChangePsdByPhoneDialog == null) {
					mZwChangePsdByPhoneDialog = new ZWChangePsdByPhoneDialog(context);
				}
				mZwChangePsdByPhoneDialog.show();
			}else{//没绑定手机
				if (mZWChangePsdDialog == null) {
					mZWChangePsdDialog = new ZWChangePsdDialog(context);
				}
				mZWChangePsdDialog.show();
			}
		}else if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "floatview_switchAcount")){
			// 切换账号
			ControlCenter.getInstance().logout();
			ControlUI.getInstance().closeSDKUI();
			dismiss();
		}else if(v.getId()==ResourceUtil.getIdResIDByName(getContext(), "userinfo_bind_phone")){
			// 绑定手机
			baseInfo = ControlCenter.getInstance().getBaseInfo();
			if(baseInfo.loginResult.getIsBindMobile()==1){//已经绑定手机
				// A missing mobile number gives a toast without a number.
				String mobile = TextUtils.isEmpty(baseInfo.loginResult.getMobile()) ? "" : baseInfo.loginResult.getMobile();
				Toast.makeText(context, "已绑定手机"+mobile, Toast.LENGTH_SHORT).show();
			}else{
				if (mBindingDialog == null) {
					mBindingDialog = new FloatBindPhoneDialog(context);
				}
				mBindingDialog.show();
			}
		}
	}

}
