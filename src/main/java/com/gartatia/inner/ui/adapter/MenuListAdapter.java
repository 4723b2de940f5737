/*
 * Binds MenuBean entries to menu rows that show a label, an icon chosen by the entry's pc_type,
 * and a red badge. Rows are recycled through a ViewHolder kept in the view's tag. For type 101 the
 * badge depends on the gift list returned by GiftService. That service is called directly inside
 * getView each time such a row is bound.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.bean.MenuBean;
import com.gartatia.inner.service.GiftService;
import com.gartatia.inner.ui.view.BadgeView;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends ArrayAdapter<MenuBean> {
    private ArrayList<MenuBean> mMenuList;
    private int selectedPosition = 0;
    public int mYoubiCoin = 0, mRedBlance = 0;


    public MenuListAdapter(Context context, int textViewResourceId,
                             List<MenuBean> menuList) {
        super(context, textViewResourceId, menuList);
        // As in the gift adapters, the list must be an ArrayList or this cast throws.
        this.mMenuList = (ArrayList<MenuBean>) menuList;
    }

    @Override
    public MenuBean getItem(int position) {
        return mMenuList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MenuBean menuBean = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutResIDByName(getContext(),"zw_item_menu"),
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(getContext(),"tv_menu_name"));
            viewHolder.ivIcon = (ImageView) convertView.findViewById(ResourceUtil.getIdResIDByName(getContext(),"iv_icon"));
            viewHolder.ivRedPoint= (BadgeView) convertView.findViewById(ResourceUtil.getIdResIDByName(getContext(), "iv_red"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.tvName.setText(menuBean.getPc_btn());
        // Only types 105 and 106 replace the icon; other types get the layout's default.
        if(menuBean.getPc_type()==105){
            viewHolder.ivIcon.setImageResource(ResourceUtil.getDrawableResIDByName(getContext(),"zw_icon_vip_kefu"));
        }else if(menuBean.getPc_type()==106){
            viewHolder.ivIcon.setImageResource(ResourceUtil.getDrawableResIDByName(getContext(),"floatview_wallet"));
        }else{
            // Setting the fallback icon explicitly keeps a recycled row from showing the icon left
            // by a type 105 or 106 entry.
            viewHolder.ivIcon.setImageResource(ResourceUtil.getDrawableResIDByName(getContext(),"zw_menu_icon"));
        }

        // The badge is hidden first on every bind, so a recycled view shows it only when this row
        // is type 101 and has an unclaimed gift.
        viewHolder.ivRedPoint.setVisibility(View.GONE);
        // Show the red badge when any gift has not been claimed yet
        if(menuBean.getPc_type()==101){
            // A new GiftService fetches the gift list each time a row of type 101 is bound.
            GiftService giftService= new GiftService();
            List<GiftBean> giftList=giftService.getGiftCodeList();
            // A null or empty list leaves the badge hidden.
            if(giftList!=null&&giftList.size()>0){
                for(int i=0;i<giftList.size();i++){
                    // The loop does not stop at the first match, and later entries never hide the
                    // badge again. For example, with three gifts where only the second has no user
                    // name, the badge turns visible at index 1 and stays visible.
                    if(TextUtils.isEmpty(giftList.get(i).getUser_name())){
                        viewHolder.ivRedPoint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private ImageView ivIcon;
        private BadgeView ivRedPoint;
    }

}
