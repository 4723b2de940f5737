/*
 * Lists tickets in a dialog whose look depends on HOST_TYPE: in PAY mode a header row offers a
 * cancel action and the used-ticket link is hidden, while in USER mode the link opens a
 * TicketUsedDialog. Tapping a ticket or the header's state icon closes the dialog and forwards to
 * the caller's callback. Every dismissal also fires ControlCenter's onUserInfoChangeListener when
 * one is set.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.callback.TicketAdapterCallback;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.adapter.TicketListAdapter;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.List;

public class TicketDialog extends BaseDialog implements View.OnClickListener {
	
	private Context mContext;
	private ListView mListView;
	private TextView tvUsedTicket;
	private View listHeader;
	private List<TicketBean> mTkList;
	private TicketListAdapter mTicketListAdapter;
	/**
	 * Must be non-null whenever the header icon or a list item can be tapped, as both call it
	 * without a check.
	 */
	private TicketAdapterCallback mTicketAdapterCallback;
	private HOST_TYPE mType;
	
	public TicketDialog(Context context, List<TicketBean> list, HOST_TYPE type, TicketAdapterCallback callback) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		mContext = context;
		mTicketAdapterCallback = callback;
		mTkList=list;
		mType=type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLand((Activity)mContext)){
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_ticket_land"));	
		}else{
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_float_ticket"));	
			// Only the portrait layout is stretched to full width with wrapped height; the
			// landscape one keeps its own size.
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
        findViewById(ResourceUtil.getIdResIDByName(mContext, "float_close")).setOnClickListener(this);
        tvUsedTicket = (TextView)findViewById(ResourceUtil.getIdResIDByName(mContext, "tv_ticket_ysy"));
        tvUsedTicket.setOnClickListener(this);
        tvUsedTicket.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mListView = (ListView)findViewById(ResourceUtil.getIdResIDByName(mContext, "lv_ticket"));
        // Inflated in both modes but attached to the list only for PAY; its icon listener is set
        // either way.
        listHeader = View.inflate(mContext, ResourceUtil.getLayoutResIDByName(mContext, "yy_item_ticket_header2"), null);
        if(mType==HOST_TYPE.PAY){
        	mListView.addHeaderView(listHeader);
        	tvUsedTicket.setVisibility(View.GONE);
        }
        
        listHeader.findViewById(ResourceUtil.getIdResIDByName(mContext, "iv_ticket_state")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TicketDialog.this.dismiss();
				mTicketAdapterCallback.onTickCancel();
			}
		});
        // Wraps the caller's callback so that picking a ticket first closes this dialog, which
        // fires the info-change listener, and then reaches the caller; a cancel coming from the
        // adapter is ignored.
        mTicketListAdapter = new TicketListAdapter(mContext, mTkList, new TicketAdapterCallback() {
			@Override
			public void onTickListItem(TicketBean bean) {
				TicketDialog.this.dismiss();
				mTicketAdapterCallback.onTickListItem(bean);
			}

			@Override
			public void onTickCancel() {
				
			}
		});
        mListView.setAdapter(mTicketListAdapter);
	}


	/**
	 * Runs for every close path (close button, header cancel and item pick), so the listener is
	 * told about each one.
	 */
	@Override
	public void dismiss() {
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
		// Checked separately from the close id; opens the used-ticket list without a callback.
		if(v.getId() == ResourceUtil.getIdResIDByName(mContext, "tv_ticket_ysy")){
			new TicketUsedDialog(mContext, null).show();
		}
		
	}
	
	public static enum HOST_TYPE{
		PAY,USER;
	}
}
