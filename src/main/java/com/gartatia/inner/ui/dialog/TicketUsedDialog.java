/*
 * Shows the user's used tickets in the same ticket layout, loading them from TicketService when
 * the dialog is created. The used-ticket link is hidden, only float_close closes the dialog, and
 * each dismissal fires ControlCenter's onUserInfoChangeListener when one is set.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.callback.TicketAdapterCallback;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.TicketService;
import com.gartatia.inner.ui.adapter.TicketUsedListAdapter;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.List;

public class TicketUsedDialog extends BaseDialog implements View.OnClickListener {
	
	private Context mContext;
	private ListView mListView;
	private List<TicketBean> mTkList;
	private TicketUsedListAdapter mTicketListAdapter;
	private TicketAdapterCallback mTicketAdapterCallback;
	
	public TicketUsedDialog(Context context, TicketAdapterCallback callback) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		mContext = context;
		mTicketAdapterCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The context must be an Activity; portrait gets full width, while landscape keeps the
		// layout's own size.
		if (isLand((Activity)mContext)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_ticket_land"));	
		}else{
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_ticket"));	
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
        findViewById(ResourceUtil.getIdResIDByName(mContext, "float_close")).setOnClickListener(this);
        TextView tvUsedTicket = (TextView)findViewById(ResourceUtil.getIdResIDByName(mContext, "tv_ticket_ysy"));
        // Hidden because this dialog already is the used-ticket list.
        tvUsedTicket.setVisibility(View.GONE);
        mListView = (ListView)findViewById(ResourceUtil.getIdResIDByName(mContext, "lv_ticket"));
        TicketService ticketService = new TicketService();
        // Loaded synchronously inside onCreate, so the list is fetched again each time the dialog
        // is created.
        mTkList = ticketService.getUserCouponList();
        mTicketListAdapter = new TicketUsedListAdapter(mContext, mTkList);
        mListView.setAdapter(mTicketListAdapter);
	}


	@Override
	public void dismiss() {
		// Same notification as TicketDialog.dismiss, so closing this list on its own also triggers
		// the user-info refresh.
		super.dismiss();
		if(ControlCenter.getInstance().onUserInfoChangeListener!=null){
			ControlCenter.getInstance().onUserInfoChangeListener.OnChange();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getIdResIDByName(mContext, "float_close")) {
			dismiss();
		}
	}
}
