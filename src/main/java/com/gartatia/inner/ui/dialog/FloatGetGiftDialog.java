/*
 * Shows a bottom-anchored dialog with a gift's code and redemption method and lets the user copy
 * the code to the clipboard. The constructor reads the code from the GiftBean once. onCreate then
 * picks a portrait or landscape layout, fills the views and routes the close and copy views to
 * onClick. onClick tells the views apart by comparing ids resolved by name at runtime. An empty
 * code still shows the dialog, along with a "claim failed, try again later" toast.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.service.GiftService;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.utils.ResourceUtil;

public class FloatGetGiftDialog extends BaseDialog implements View.OnClickListener{
	private Activity mActivity;
	
	private String mGiftCode;
	private GiftBean mGiftBean;
	private GiftService mGiftService;
	private TextView mTvExchangeMethod;
	
	public FloatGetGiftDialog(Activity context, GiftBean giftItem) {
		super(context,
				ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));

		mActivity = context;
		mGiftBean = giftItem;
		// The code is read once here, so giftItem must be non-null, and later changes to the bean
		// do not reach the dialog.
		mGiftCode = mGiftBean.getGift_code();
		
		mGiftService = new GiftService();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isLand decides between the two layout variants, which must both define the same view ids
		// looked up below.
		if (isLand(mActivity)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
				"dialog_float_get_gift_land"));
		}else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
				"dialog_float_get_gift"));
		}

		LogUtil.d("giftCode = "+mGiftCode);
		LogUtil.d("mActivity instanceof FloatHomeActivity "+(mActivity instanceof FloatHomeActivity));
		// A transparent window background lets only the layout's own drawing show.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		// This must come after setContentView.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Full width and wrap-content height make the dialog sit as a strip along the bottom edge.
		getWindow().setGravity(Gravity.BOTTOM);
		
		findViewById(
				ResourceUtil.getIdResIDByName(getContext(),
						"float_close")).setOnClickListener(this);
		
		findViewById(
				ResourceUtil.getIdResIDByName(getContext(),
						"tv_click_copy")).setOnClickListener(this);

		mTvExchangeMethod = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_exchange_method"));
		
		((TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_gift_code"))).setText(mGiftCode);
		// The prefix label reads "Redemption method:".
		mTvExchangeMethod.setText("兑换方式：" + mGiftBean.getExchange_method());
		
		// This check runs after the views are filled, so the toast appears over an empty code
		// field.
		if (TextUtils.isEmpty(mGiftCode)){
			Toast.makeText(mActivity, "领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Ids come from names at runtime rather than compile-time constants, so an if-else chain
		// is used instead of a switch.
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			dismiss();
		}else if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "tv_click_copy")) {
			ClipboardManager cm = (ClipboardManager) mActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Only the gift code text goes to the clipboard, followed by a "copied" toast.
			ClipData mClipData = ClipData.newPlainText("Label", mGiftCode);
			cm.setPrimaryClip(mClipData);
			Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
		}
	}

}
