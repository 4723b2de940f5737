/*
 * Shows coupons for display only, with no click handling. Every row uses the same card layout and
 * holder, so there is a single view type. Rows with a coupon id show name, amount, spend limit and
 * expiry, with the state image fixed at level 4; rows without an id set only the name.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketUsedListAdapter extends BaseAdapter {
    private ArrayList<TicketBean> mTicketList;
    private Context mContext;

    class ViewHolder {
        ImageView iv_btn;
        TextView tv_des, tv_price;
        TextView tv_time, tv_title;


    }

    /**
     * @param context
     * @param mTkList
     */
    public TicketUsedListAdapter(Context context, List<TicketBean> mTkList) {
        // The list must be an ArrayList, or this cast throws; it is kept by reference, so later
        // changes to it appear once the adapter is told the data changed.
        this.mTicketList = (ArrayList<TicketBean>) mTkList;
        this.mContext = context;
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
        // Positions serve as ids, so an id follows the row's place in the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TicketBean ticketBean = getItem(position);
        if (convertView == null) {
                // Every row inflates the card layout, so any reused view has all holder fields
                // filled and can serve a row of either kind.
                convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutResIDByName(mContext, "yy_item_ticket"), parent, false);
                holder = new ViewHolder();
                holder.iv_btn = (ImageView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "iv_ticket_state"));
                holder.tv_title = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_title"));
                holder.tv_time = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_time"));
                holder.tv_price = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_price"));
                holder.tv_des = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(mContext, "txt_ticket_dec"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (ticketBean.getCoupon_id() != null) {
            holder.tv_title.setText(ticketBean.getCoupon_name());
            holder.tv_price.setText(ticketBean.getCoupon_money());
            holder.tv_des.setText(ticketBean.getMoney_limit_str());
            holder.tv_time.setText(ticketBean.getExpdate());
            holder.tv_time.setSelected(true);
            // Level 4 is drawn for every coupon here, whatever its claim state.
            holder.iv_btn.setImageLevel(4);
        } else {
            // Rows with no coupon id set only the title on the card layout.
            holder.tv_title.setText(ticketBean.getCoupon_name());

        }
        return convertView;
    }

}
