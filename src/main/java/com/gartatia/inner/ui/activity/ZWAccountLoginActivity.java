/*
 * Shows an account-and-password login screen and prefills both fields from the newest entry in the
 * shared login history held by ControlCenter's BaseInfo. onClick handles every tap by comparing
 * the view id with ids looked up by resource name. From there it logs in, switches to phone login
 * or registration, opens an agreement dialog, or toggles a dropdown of past accounts. The dropdown
 * is a PopupWindow over a ListView whose adapter reads loginList newest-first; tapping a row fills
 * both fields and the delete icon removes that account after a confirmation. A login request is
 * sent only when the agreement checkbox is ticked and both inputs pass the length check.
 */
package com.gartatia.inner.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.LoginInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.UiUtil;

/**
 * 账号密码登录
 *
 */
public class ZWAccountLoginActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Tracks whether pop is on screen; the dismiss listener, closePopWindow and clickLoginMore
	 * keep it in step with the popup.
	 */
	private boolean isShow = false;
	private EditText mAcount, mPsd;
	private BaseInfo baseInfo;
	private Button submit;
	private CheckBox mCheckBox;
	private ImageView iv_more_account, iv_account_clear, iv_pwd_clear,mIvLogo;
	private ListView mListView;
	private LoginHistoryAdapter mAdapter;
	private PopupWindow pop;
	private LinearLayout mLoginMore;
	/**
	 * tv_acc and ly_close point at the views of the row most recently built by createLoginMore;
	 * getView copies them into a holder right after building a row, before another row can
	 * overwrite them.
	 */
	private TextView tv_acc;
	private LinearLayout ly_close;
	/**
	 * Set to false when leaving for phone login or registration; here it is only logged.
	 */
	private boolean isStartMainLogin = true;
	/**
	 * Counts taps on the logo; the twelfth tap resets AccountVerifyManager and starts the count
	 * again.
	 */
	private int mLogoClickTimes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_layout_login_acount"));
		CommonFunctionUtils.getStringKeyForBoolValue(
				ControlCenter.getInstance().getmContext(), "SDK_MOBILELOGIN_FLAG", false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		findViewById(ResourceUtil.getIdResIDByName(that, "float_close")).setOnClickListener(this);
		mAcount = (EditText) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_login_acount_editacount"));// 账号
		mPsd = (EditText) findViewById(ResourceUtil.getIdResIDByName(that,"dialog_layout_login_acount_psd"));// 密码
		submit = (Button) findViewById(ResourceUtil.getIdResIDByName(that,"submit"));
		iv_more_account = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"zw_iv_login_more_account"));
		iv_account_clear = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that,"zw_iv_login_account_clear"));
		iv_pwd_clear = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "zw_iv_login_pwd_clear"));
		mCheckBox = (CheckBox) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_checkbox"));
		mIvLogo = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_login_acount_logo"));

		iv_more_account.setOnClickListener(this);
		iv_account_clear.setOnClickListener(this);
		iv_pwd_clear.setOnClickListener(this);
		submit.setOnClickListener(this);
		mIvLogo.setOnClickListener(this);

		findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_phone")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_reg")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(that, "dialog_layout_forget_pass_txt")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")).setOnClickListener(this);
		findViewById(ResourceUtil.getIdResIDByName(that, "login_textview_privacy")).setOnClickListener(this);

		submit.setOnClickListener(this);

		baseInfo = ControlCenter.getInstance().getBaseInfo();
		// 未登录过时 loginList 可能为空，回填最近一次登录的账号密码
		if (baseInfo.loginList != null && baseInfo.loginList.size() > 0) {
			// The last element of loginList is taken as the most recent login, the same ordering
			// the adapter reverses to list the newest account first.
			LoginInfo info = baseInfo.loginList.get(baseInfo.loginList.size() - 1);
			if (!TextUtils.isEmpty(info.getU())) {
				mAcount.setText(info.getU());
			}
			if (!TextUtils.isEmpty(info.getP())) {
				mPsd.setText(info.getP());
			}

		}
	}

	/**
	 * Dismisses the history popup so it is not left showing once the activity stops.
	 */
	@Override
	public void onStop() {
		super.onStop();
		closePopWindow();
	}
	
	/**
	 * Leaving without a logged-in session sets ControlCenter's mLoginSwitch to true; after a
	 * successful login the flag is left as it was.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (!ControlCenter.getInstance().isLogin()) {
			ControlCenter.getInstance().mLoginSwitch = true;
		}
		LogUtil.d("accountLoginActivity onDestroy ControlCenter.getInstance().isLogin() = " + ControlCenter.getInstance().isLogin());
	}

	@Override
	public void onClick(View v) {
		// Closing this screen reopens the LOGIN type UI through ControlUI, the same path
		// onBackPressed takes.
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "float_close")) {
			finish();
			ControlUI.getInstance().startUI(getProxyActivity(),ControlUI.LOGIN_TYPE.LOGIN);
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "dialog_layout_forget_pass_txt")) {
			jumpToQQ();
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "submit")) {
			// The agreement checkbox gates the request: unticked, only a toast is shown and
			// do_login is never reached.
			if (mCheckBox.isChecked()) {
				LogUtil.d("isStartMainLogin = " + isStartMainLogin);
				do_login();
			} else {
				Toast.makeText(that, "请勾选同意用户协议及隐私协议，即可进入游戏", Toast.LENGTH_SHORT).show();
			}
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_phone")) {
			finish();
			// Starts the phone-login activity through the plugin manager using ControlCenter's
			// context, while registration below uses the proxy activity for both calls.
			DLIntent intent =  new DLIntent(ControlCenter.mPluginPackageName,ZWPhoneLoginActivity.class);
			DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
			isStartMainLogin = false;
			LogUtil.d("isStartMainLogin = " + isStartMainLogin);
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_reg")) {
			finish();
			DLIntent intent =  new DLIntent(ControlCenter.mPluginPackageName,ZWRegActivity.class);
			DLPluginManager.getInstance(getProxyActivity()).startPluginActivity(getProxyActivity(), intent);
			isStartMainLogin = false;
			LogUtil.d("isStartMainLogin = " + isStartMainLogin);
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "zw_iv_login_account_clear")) {// 清空账号输入框
			mAcount.setText("");
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "zw_iv_login_more_account")) {
			clickLoginMore();// 点击历史账号箭头弹出pop
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "zw_iv_login_pwd_clear")) {//清空密码
			mPsd.setText("");
		}

		if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_xieyi")) {//用户协议
			new WebDialog(that, ControlUI.WEB_TYPE.USER_AGREEMENT).show();
		}
		if (v.getId() == ResourceUtil.getIdResIDByName(that, "login_textview_privacy")) {//隐私协议
			new WebDialog(that, ControlUI.WEB_TYPE.PRIVACY_AGREEMENT).show();
		}
		if (v.getId() == mIvLogo.getId()) {
			// With twelve taps the count goes 1 to 12; at 12 the test against 11 passes, the
			// verify counts are reset and the count returns to 0.
			mLogoClickTimes++;
			if (mLogoClickTimes > 11) {
				AccountVerifyManager.resetTimes(that);
				mLogoClickTimes = 0;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ControlUI.getInstance().startUI(getProxyActivity(), ControlUI.LOGIN_TYPE.LOGIN);
	}

	private void do_login() {
		// Both inputs are trimmed, so surrounding spaces neither count toward the length check nor
		// reach the request.
		String account = mAcount.getText().toString().trim();
		String password = mPsd.getText().toString().trim();
		if (checkLoginInputText(account, password)) {
			// The progress dialog is shown only after validation passes, then the trimmed
			// credentials go to ControlUI.doLoadingLogin.
			UiUtil.showProgressDialog(that);
			ControlUI.getInstance().doLoadingLogin(account,password);
		}
	}

	/**
	 * 校验账号和密码的长度
	 */
	public boolean checkLoginInputText(String account, String password) {
		// Only a minimum length of 4 is enforced: "abc" fails and "abcd" passes; longer values of
		// any characters are accepted. The account is checked first, so a short account hides any
		// password error.
		if (account == null || account.length() < 4) {
			Toast.makeText(that, "账号应为4–20个数字，字母或下划线",Toast.LENGTH_SHORT).show();
			return false;
		}
		if (password == null || password.length() < 4) {
			Toast.makeText(that, "密码应至少为4个字符，区分大小写", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 关闭历史账号弹窗
	 */
	private void closePopWindow() {
		// Acts only while the popup is shown; nulling pop makes the next clickLoginMore build a
		// fresh popup sized to the account field's current width.
		if (isShow && pop != null) {
			pop.dismiss();
			pop = null;// 重置pop
			isShow = false;
		}
	}

	/**
	 * 历史账号列表中的一行
	 */
	private LinearLayout createLoginMore(Context context) {
		// /ListView的每一行的结构
		LinearLayout layout = new LinearLayout(context);
		// A row holds a blank spacer, a text column and a delete area, in that order.
		layout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		tv_acc = new TextView(context);
		tv_acc.setTextColor(0xC0000000);

		textLayout.addView(tv_acc);

		ly_close = createImageLayout("game_close_little", 2, context);

		// Horizontal weights are 1:8:2; the delete area is 85% of the account field's height, so a
		// 100 px field gives an 85 px area.
		layout.addView(new View(context), getLayoutParamH(1));
		layout.addView(textLayout, getLayoutParamH(8));
		layout.addView(ly_close, new LinearLayout.LayoutParams(0, (int) (mAcount.getHeight() * 0.85), 2f));

		return layout;
	}

	protected LinearLayout createImageLayout(String resName, float paramsWeight, Context context) {
		LinearLayout ly = new LinearLayout(context);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setGravity(Gravity.CENTER);
		// With a weightSum of 2 plus paramsWeight, the image gets paramsWeight of it; for 2 that
		// is 2 of 4, half the height, centred by the gravity.
		ly.setWeightSum(2 + paramsWeight);
		ImageView iv = new ImageView(context);
		iv.setImageResource(ResourceUtil.getDrawableResIDByName(context, resName));
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		ly.addView(iv, getLayoutParamV(paramsWeight));
		return ly;
	}

	protected LinearLayout.LayoutParams getLayoutParamV(float weight) {
		// Zero height with a weight lets a vertical LinearLayout share its height by weight.
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight);
	}

	protected LinearLayout.LayoutParams getLayoutParamH(float weight) {
		// Zero width with a weight lets a horizontal LinearLayout share its width by weight.
		return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
	}

	/**
	 * 点击 右边箭头 显示历史登录过的账号
	 */
	private void clickLoginMore() {
		// The first tap builds and shows the popup; later taps only hide or show that same popup
		// until closePopWindow clears it.
		if (baseInfo.loginList != null && baseInfo.loginList.size() >= 1) {// 有登录历史再显示窗口
			if (pop == null) {
				if (mAdapter == null) {
					mAdapter = new LoginHistoryAdapter();
				}
				mListView = new ListView(that);

				// 圆角
				GradientDrawable bgShape = new GradientDrawable();
				bgShape.setColor(0xFAFFFFFF);
				// The radii come as x/y pairs for top-left, top-right, bottom-right and
				// bottom-left, so only the two bottom corners are rounded, by 15 px.
				bgShape.setCornerRadii(new float[] { 0, 0, 0, 0, 15, 15, 15, 15 });
				bgShape.setStroke(1, 0xFFd2d2d2);
				mListView.setBackground(bgShape);
				mListView.setDivider(new ColorDrawable(0xFFC0C3C4));// 设置分隔线
				mListView.setDividerHeight(1);// 分隔线高度

				// The popup is as wide as the account field and drops 1 px below it.
				pop = new PopupWindow(mListView, mAcount.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

				mListView.setAdapter(mAdapter);
				// A background drawable plus outside touch lets a tap outside close the popup.
				pop.setBackgroundDrawable(new ColorDrawable());
				pop.setOutsideTouchable(true);
				pop.setFocusable(true);
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// Keeps isShow false after any dismissal, including an outside tap, so the
						// next arrow tap shows the popup again.
						isShow = false;
					}
				});
				pop.showAsDropDown(mAcount, 0, 1);
				isShow = true;
			} else {
				if (isShow) {
					pop.dismiss();
					isShow = false;
				} else {
					if (!isShow) {
						pop.showAsDropDown(mAcount, 0, 1);
						isShow = true;
					}
				}
			}

		}
	}

	/**
	 * 用一个BaseAdpter，去实现下拉式的显示
	 * 
	 *
	 */
	class LoginHistoryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reads the live loginList each time, so notifyDataSetChanged after a deletion shrinks
			// the list.
			return baseInfo.loginList == null ? 0 : baseInfo.loginList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder = null;
			// New rows are built by createLoginMore and their child views are captured in a
			// holder; recycled rows get their holder back from the tag.
			if (view == null) {
				holder = new ViewHolder();
				view = createLoginMore(that);
				holder.del_iv = ly_close;
				holder.account_tv = tv_acc;
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			if (holder != null) {
				// 最新登录的账号排在最前面
				int index = (baseInfo.loginList.size() - 1) - position;
				if (baseInfo.loginList.get(index) == null) {
					return null;
				}

				final String name = baseInfo.loginList.get(index).getU();
				final String password = baseInfo.loginList.get(index).getP();
				// The row view and both of its children take the position as their id.
				view.setId(position);
				holder.setId(position);
				holder.account_tv.setText(name);
				// The listeners are set again on every bind, so the captured name and password
				// always belong to the row's current position.
				holder.account_tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mAcount.setText(name);
						mPsd.setText(password);
						closePopWindow();
					}
				});
				holder.del_iv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 弹出确认删除对话框
						AlertDialog dialog = new AlertDialog.Builder(that)
								.setMessage("您确定要删除： " + name + "的账号信息吗？")
								.setCancelable(false)
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Removes the account by name; an emptied list closes the
										// popup, otherwise the adapter is refreshed to show the
										// rest.
										CommonFunctionUtils.delete_loginList(that, baseInfo.loginList, name);
										if (baseInfo.login != null) {
											baseInfo.login.getU();
											baseInfo.login.getP();
										}
										if (baseInfo.loginList.isEmpty()) {
											closePopWindow();
										} else {
											mAdapter.notifyDataSetChanged();
										}
									}
								})
								.setNegativeButton("取消", null)
								.create();
						dialog.show();
					}
				});
			}

			return view;
		}

		class ViewHolder {
			public LinearLayout del_iv;
			public TextView account_tv;

			/**
			 * Gives both children the row position as their view id.
			 */
			void setId(int pos) {
				del_iv.setId(pos);
				account_tv.setId(pos);
			}

		}
	}

	/**
	 * Opens a chat URI with ACTION_VIEW in a new task from the proxy activity; any exception, such
	 * as no app handling the scheme, ends in a toast.
	 */
	public void jumpToQQ(){
		try {
			Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getProxyActivity().startActivity(intent);
		}catch (Exception e){
			Toast.makeText(getProxyActivity(),"QQ应用或未安装",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
