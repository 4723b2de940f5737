/*
 * Binds GiftBean records to read-only rows that show a title, content and a formatted deadline.
 * Each row is inflated once from a layout looked up by name. Its text views are cached in a
 * ViewHolder stored as the view's tag, so a recycled row only needs its texts reset.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.service.GiftService;
import com.gartatia.inner.utils.DateTool;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftCodeListAdapter extends ArrayAdapter<GiftBean> {

    private Context mContext;
    private ArrayList<GiftBean> mGiftList;
    private int selectedPosition = 0;
    public int mYoubiCoin = 0, mRedBlance = 0;
    private GiftService mGiftService;

    public GiftCodeListAdapter(Context context, int textViewResourceId,
                               List<GiftBean> giftList) {
        super(context, textViewResourceId, giftList);
        this.mContext = context;
        // The caller must pass an ArrayList, or this cast throws ClassCastException.
        this.mGiftList = (ArrayList<GiftBean>) giftList;
    }

    @Override
    public GiftBean getItem(int position) {
        // Indexes the cast list directly, so a position outside its bounds throws
        // IndexOutOfBoundsException.
        return mGiftList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftBean giftBean = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutResIDByName(getContext(),"zw_item_gift_code"),
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_name"));
            viewHolder.tvContent = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_content"));
            viewHolder.tvDate = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_date"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.tvName.setText(giftBean.getTitle());
        viewHolder.tvContent.setText(giftBean.getContent());
        // The deadline is turned into a string by concatenation before DateTool formats it with a
        // year-month-day pattern in Chinese.
        viewHolder.tvDate.setText(DateTool.timeStamp2Date(giftBean.getDeadline() + "", "yyyy年MM月dd日"));
        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvContent;
        private TextView tvDate;
    }

}
