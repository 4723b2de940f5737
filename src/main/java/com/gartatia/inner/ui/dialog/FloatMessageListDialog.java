/*
 * Shows the shared news list from FloatMessageManager in a full-width dialog, opens a
 * FloatMessageContentDialog for a tapped item and tracks which items the current user has read.
 * Read ids live in one string: it is loaded from preferences in onCreate, extended and handed back
 * to FloatMessageManager on each first read, and written to preferences in onStop, after which the
 * red-point callback runs. The unread count in FloatMessageManager drops by one only when an id is
 * newly added to that string.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.gartatia.inner.bean.NewsBean;
import com.gartatia.inner.callback.IRedPointUpdateCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.adapter.MessageListAdapter;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;

/**
 * The context passed in must be an Activity, since onCreate casts it to choose the landscape or
 * portrait layout.
 */
public class FloatMessageListDialog extends BaseDialog implements
		View.OnClickListener {

	private ListView zw_lv_message;
	private Context context;
	private FloatMessageContentDialog floatMessageContentDialog;
	private ArrayList<NewsBean> newsList; // 新闻公告列表
	/**
	 * Read ids, each followed by "*", e.g. "12*34*"; filled by initMessageState and stored under a
	 * per-user preference key.
	 */
	private String readMessageIdCache; // 已阅读消息
	private MessageListAdapter messageListAdapter;

	private String[] readedMessageIds; // 已阅读消息数组
	private StringBuilder readedMessageSb = new StringBuilder();
	
    private IRedPointUpdateCallback mRedPointUpdateCallback;

	public FloatMessageListDialog(Context context, IRedPointUpdateCallback callback) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		this.context = context;
		// The list is fetched once here; a null or empty list makes onCreate show the empty-state
		// text instead of the list.
		newsList = FloatMessageManager.getInstance().getNewsList();
		mRedPointUpdateCallback = callback;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isLand((Activity) context)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_message_land"));	
		}else{
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_message"));
		}
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
		zw_lv_message = (ListView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_lv_message"));
		TextView tv_message_no = (TextView)findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_message_no"));
		// Stores this instance in the ControlUI singleton's field, where other code can reach the
		// open dialog.
		ControlUI.getInstance().mFloatMessageListDialog = this;
		
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Must run before any item can be tapped, because the click listener appends to the string
		// loaded here.
		initMessageState(); // 读取已阅读消息

		// On an empty list no adapter or click listener is set, so messageListAdapter stays null.
		if (newsList == null || newsList.size() == 0) {
			tv_message_no.setVisibility(View.VISIBLE);
			zw_lv_message.setVisibility(View.GONE);
			return;
		}

		messageListAdapter = new MessageListAdapter(context, ResourceUtil.getLayoutResIDByName(getContext(), "zw_item_message"),newsList);
		zw_lv_message.setAdapter(messageListAdapter);

		zw_lv_message.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				floatMessageContentDialog = new FloatMessageContentDialog(
						context, newsList.get(position));
				floatMessageContentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				floatMessageContentDialog.getWindow().setGravity(Gravity.BOTTOM);
				floatMessageContentDialog.show();

				// The leading "*" lets the first id match as "*id*" and stops partial hits: with
				// cache "112*34*", id 12 looks for "*12*" in "*112*34*" and finds none, while id
				// 34 matches, so a repeat tap changes nothing.
				if (!("*" + readMessageIdCache).contains("*" + newsList.get(position).getId()
						+ "*")) {
					// Appending id 7 to "12*" gives "12*7*", keeping the trailing-separator format
					// the check above relies on.
					readMessageIdCache = readMessageIdCache
							+ newsList.get(position).getId() + "*";

					// Shares the updated string with FloatMessageManager at once; preferences are
					// only written in onStop.
					FloatMessageManager.getInstance().setReadMessageIdsCache(readMessageIdCache);
					// Redraws the rows now that the read set has changed.
					messageListAdapter.notifyDataSetChanged();
					// 未读消息 -1
					FloatMessageManager
							.getInstance()
							.setNewMessageSize(
									FloatMessageManager.getInstance()
											.getNewMessageSize() - 1);
				}

			}
		});

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Persists first, then lets the callback refresh the red point.
		saveReadMessageCache();
		// callback
		if(mRedPointUpdateCallback != null)
			mRedPointUpdateCallback.updateRedPoint();
	}

	/**
	 * 读取缓存的 已阅读消息
	 */
	private void initMessageState() {
		// The key joins "zw_readed_message_id" with the logged-in user's getU() value, so each
		// user keeps a separate read list; saveReadMessageCache writes under the same key.
		readMessageIdCache = CommonFunctionUtils.getStringKeyForValue(context,
				"zw_readed_message_id"
						+ ControlCenter.getInstance().getBaseInfo().login
								.getU());
		LogUtil.d("已读信息：" + readMessageIdCache);
	}

	/**
	 * 缓存 已阅读消息
	 */
	private void saveReadMessageCache() {
		LogUtil.d("保存信息：" + readMessageIdCache);
		CommonFunctionUtils.setSharePreferences(context, "zw_readed_message_id"
						+ ControlCenter.getInstance().getBaseInfo().login
								.getU(), readMessageIdCache);
	}

	@Override
	public void onClick(View v) {
		// The id is looked up by name at runtime, the same way the layouts here are resolved
		// through ResourceUtil.
		if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
			this.dismiss();
		}
	}

	/**
	 * 排序公列 已读消息 置后
	 */
	private void rankMessageList() {
		newsList = FloatMessageManager.getInstance().getNewsList();
		// 无未读消息 不排序
		if (FloatMessageManager.getInstance().getNewMessageSize() == 0) {
			return;
		}
		String readMessageIdsCache = FloatMessageManager.getInstance()
				.getReadMessageIdsCache();

		ArrayList<NewsBean> temp = new ArrayList<NewsBean>(newsList);
		for (int i = 0; i < newsList.size(); i++) {
			NewsBean news = newsList.get(i);
			// 判断已读消息
			if (("*" + readMessageIdsCache).contains("*" + news.getId() + "*")) {
				temp.remove(i);
				temp.add(news);
			}
		}

		FloatMessageManager.getInstance().setNewsList(temp);
	}
}
