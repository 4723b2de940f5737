/*
 * Binds news items to list rows, writing each item's title and creation time and coloring the
 * title gray when its id is in FloatMessageManager's read-id cache, otherwise orange-red. Rows are
 * recycled through a ViewHolder kept as the view's tag, and the layout and view ids are looked up
 * by name at run time through ResourceUtil.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartatia.inner.bean.NewsBean;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends ArrayAdapter {

    class ViewHolder {
        TextView newsContent, newsDate;
    }

    private ArrayList<NewsBean> newsList;

    public MessageListAdapter(Context context, int textViewResourceId, List<NewsBean> objects) {
        super(context, textViewResourceId, objects);
        // The list passed in must be an ArrayList, or this cast throws; it is the same list given
        // to the superclass, so getItem and the base adapter read one list.
        newsList = (ArrayList<NewsBean>) objects;

    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        NewsBean newsBean = (NewsBean) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutResIDByName(getContext(), "zw_item_message"), parent, false);
            holder = new ViewHolder();
            holder.newsContent = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_tv_message_title"));
            holder.newsDate = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(getContext(), "zw_tv_message_date"));
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set when it was first inflated, so the
            // two text views are not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.newsContent.setText(newsBean.getTitle());
        holder.newsDate.setText(newsBean.getCreate_time());
        // Both branches set the color, so a recycled row never keeps the previous row's read
        // state. A read id is matched whole between the cache's separators.
        if ((FloatMessageManager.READED_MESSAGE_SPLIT + FloatMessageManager.getInstance().getReadMessageIdsCache())
                .contains(FloatMessageManager.READED_MESSAGE_SPLIT + newsBean.getId() + FloatMessageManager.READED_MESSAGE_SPLIT)) {
            // With a comma as separator and a cache of "3,17,", the test searches ",3,17," for
            // ",7," when the id is 7 and finds nothing, so 7 is not taken as read because of 17; a
            // match needs a separator after every id in the cache, the last one included.
            holder.newsContent.setTextColor(Color.GRAY);
        } else {
            holder.newsContent.setTextColor(Color.rgb(243, 92, 20));
        }
        return convertView;
    }
}
