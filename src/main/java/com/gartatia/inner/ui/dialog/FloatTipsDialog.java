/*
 * Shows a given text in a full-width dialog anchored to the bottom of the screen, which closes
 * from its float_close button. The layout follows the orientation of the owning Activity, so the
 * context must be an Activity.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatia.inner.utils.ResourceUtil;

public class FloatTipsDialog extends BaseDialog implements View.OnClickListener {

	private TextView tv_content;
	private Context context;
	/**
	 * Kept from the constructor and only put on the view in onCreate, once the layout exists.
	 */
	private String mText;
	public FloatTipsDialog(Context context,String text) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		this.context=context;
		mText=text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isLand((Activity) context)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "zw_dialog_tips_land"));	
		}else{
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "zw_dialog_tips"));
		}
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		tv_content=(TextView)findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_tv_message_content"));

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The width matches the screen and the height wraps the content, pinned to the bottom
		// edge.
		getWindow().setGravity(Gravity.BOTTOM);
		
    	tv_content.setText(mText);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			this.dismiss();
		}
	}

}
