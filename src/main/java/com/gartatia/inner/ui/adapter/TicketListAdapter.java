/*
 * Lists coupons in two row kinds: rows with no coupon id are headers showing only a name, and the
 * rest are cards with name, amount, spend limit, expiry and a state image whose level follows the
 * claim state. Tapping a card's image forwards the coupon to the TicketAdapterCallback, does
 * nothing, or claims it through TicketService on a worker thread. A successful claim marks the
 * bean as received and redraws the list, so the card is drawn again with its new level. The
 * caller's list is kept by reference, so changes made to it show on the next redraw.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.callback.TicketAdapterCallback;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.service.TicketService;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends BaseAdapter {
    private ArrayList<TicketBean> mTicketList;
    private Context mContext;
    private TicketService mTicketService;
    private TicketAdapterCallback mTicketAdapterCallback;
    private int index = 0;

    class ViewHolder {
        ImageView iv_btn;
        TextView tv_des, tv_price;
        TextView tv_time, tv_title;


    }

    /**
     * @param context
     * @param mTkList
     * @param ticketAdapterCallback
     */
    public TicketListAdapter(Context context, List<TicketBean> mTkList, TicketAdapterCallback ticketAdapterCallback) {
        // The caller's list must be an ArrayList, or this cast throws.
        this.mTicketList = (ArrayList<TicketBean>) mTkList;
        this.mContext = context;
        this.mTicketAdapterCallback = ticketAdapterCallback;
        // One TicketService instance serves every claim request made from this adapter.
        mTicketService = new TicketService();
    }

    @Override
    public int getItemViewType(int position) {
        // A null coupon id marks a header (type 0); any other id marks a card (type 1). This must
        // stay in step with getViewTypeCount returning 2, so the list only reuses a view for a row
        // of the same kind: a header's holder fills only tv_title, and a card bound to it would
        // fail on the other fields.
        if (mTicketList.get(position).getCoupon_id() == null) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getCount() {
        return mTicketList.size();
    }

    @Override
    public TicketBean getItem(int position) {
        return mTicketList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row's place in the list, not the coupon.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final TicketBean ticketBean = getItem(position);
        int viewType = getItemViewType(position);
        if (convertView == null) {
            // Only the card layout fills every holder field; the header layout fills tv_title
            // alone.
            if (viewType == 1) {
                convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_item_ticket"), parent, false);
                holder = new ViewHolder();
                holder.iv_btn = (ImageView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "iv_ticket_state"));
                holder.tv_title = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_title"));
                holder.tv_time = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_time"));
                holder.tv_price = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_price"));
                holder.tv_des = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_dec"));
            } else {
                convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_item_ticket_header"), parent, false);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "tv_head_title"));
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every card field is set on each bind, tv_time included, so a condition text written
        // there for an earlier coupon is replaced by the expiry when the view is reused.
        if (ticketBean.getCoupon_id() != null) {
            holder.tv_title.setText(ticketBean.getCoupon_name());
            holder.tv_price.setText(ticketBean.getCoupon_money());
            holder.tv_des.setText(ticketBean.getMoney_limit_str());
            holder.tv_time.setText(ticketBean.getExpdate());
            holder.tv_time.setSelected(true);

            // is_receive 2 draws level 3 and is_receive 1 draws level 1; is_receive 0 with
            // can_receive 1 draws level 0, and any other pair draws level 2.
            if (ticketBean.getIs_receive() == 2) {
                //ImageView iv_ticket_state
                holder.iv_btn.setImageLevel(3);
            } else if (ticketBean.getIs_receive() == 1) {
                holder.iv_btn.setImageLevel(1);
            } else {
                //领取条件不为空时才显示
                if(ticketBean.getIs_receive() == 0 && ticketBean.getCan_receive() ==1){
                    holder.iv_btn.setImageLevel(0);
                }else{
                    holder.iv_btn.setImageLevel(2);
                    if(null != ticketBean.getConditions() && ticketBean.getConditions().size()>0){
                        StringBuilder canReceiveCondition = new StringBuilder();
                        // Conditions are joined with nothing between them: is_receive 0,
                        // can_receive 0 and conditions ["A", "B"] draw level 2 and show the
                        // claim-condition label followed by "AB" in place of the expiry.
                        for(int i =0; i< ticketBean.getConditions().size(); i++){
                            canReceiveCondition.append(ticketBean.getConditions().get(i));
                        }
                        holder.tv_time.setText("领取条件："+ canReceiveCondition.toString());
                    }
                }
            }
            // A new listener is set on each bind and captures this row's bean, so a reused view
            // acts on the coupon it shows now, not the one it showed before.
            holder.iv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ticketBean.getIs_receive() == 2) {
                        // For is_receive 2 the bean only goes to the callback; no request is made
                        // here.
                        mTicketAdapterCallback.onTickListItem(ticketBean);
                    } else if (ticketBean.getIs_receive() == 1) {
                        return;
                    } else {
                        // Every is_receive other than 1 and 2 tries to claim, including rows drawn
                        // at level 2. The request runs on a worker thread and its answer is shown
                        // on the main thread; a failed request is printed and toasted.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final HttpResultData result = mTicketService.receiveCoupon(ticketBean.getCoupon_id());
                                // The toasts and notifyDataSetChanged have to run on the main
                                // looper, so the worker posts the result back to it.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Code 1 means success: the bean is changed in place
                                            // to is_receive 1, and after the redraw this row draws
                                            // level 1 and its next tap returns early.
                                            if (result.state.optInt("code", 0) == 1) {
                                                Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT).show();
                                                ticketBean.setIs_receive(1);
                                                notifyDataSetChanged();
                                            } else {
                                                // Any other code shows the response's msg text, or
                                                // an empty toast when msg is absent.
                                                Toast.makeText(mContext, result.state.optString("msg", ""), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(mContext, "领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
            });
        } else {
            // Header rows show only their name.
            holder.tv_title.setText(ticketBean.getCoupon_name());

        }
        return convertView;
    }

    public void setSeclectedPosition(int position) {
        // Asks the list to redraw every row.
        notifyDataSetChanged();
    }
}
