/*
 * Shows a full-width dialog with one news message's title, creation time and content from a
 * NewsBean, plus a close control. onCreate selects a landscape or portrait layout and fills the
 * three text views when a bean is present. It then stores the dialog in a ControlUI singleton
 * field, so each new instance replaces any earlier reference there.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatia.inner.bean.NewsBean;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

public class FloatMessageContentDialog extends BaseDialog
		implements View.OnClickListener {
	private Context context;
	private NewsBean newsBean;
	private TextView tv_title , tv_date , tv_content;
	private StringBuilder sb = new StringBuilder();
	
	public FloatMessageContentDialog(Context context , NewsBean nb) {
		super(context, ResourceUtil.getStyleResIDByName(context,
				"zw_dialogFullScreen"));

		this.context = context;
		this.newsBean = nb;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast means the context passed to the constructor must be an Activity.
		if (isLand((Activity) context)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
				"dialog_float_message_content_land"));
		}else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
				"dialog_float_message_content"));
		}
		
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// 关闭页面
		findViewById(
				ResourceUtil.getIdResIDByName(getContext(), "float_close"))
				.setOnClickListener(this);
		
		tv_title = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_message_title"));
		tv_date = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_message_date"));
		tv_content = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_tv_message_content"));
		
		// With a null bean the three views keep whatever text the layout defines.
		if (newsBean != null) {
			tv_title.setText(newsBean.getTitle());
			tv_date.setText(newsBean.getCreate_time());
			tv_content.setText(newsBean.getContent());
		}
		
		// Assigned on every onCreate, so the field holds the most recently created message dialog.
		ControlUI.getInstance().mFloatMessageContentDialog = this;

		//设置dialog宽度
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		// The id is resolved by name on each click; any other clicked view falls through and does
		// nothing.
		if (v.getId() == ResourceUtil
				.getIdResIDByName(getContext(), "float_close")) {
			dismiss();
		}
	}
}
