/*
 * Binds GiftBean records to rows that show a title, content, a deadline and a claim button, using
 * the same by-name layout lookup and ViewHolder recycling as GiftCodeListAdapter. The button is
 * enabled when the gift has no user name and shows a claimed label otherwise. Pressing it asks a
 * GiftService, created on first use, for the gift's code on a worker thread. Back on the main
 * thread, a non-empty code is stored in the bean and shown in FloatGetGiftDialog.
 */
package com.gartatia.inner.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.service.GiftService;
import com.gartatia.inner.ui.dialog.FloatGetGiftDialog;
import com.gartatia.inner.utils.DateTool;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends ArrayAdapter<GiftBean> {

    private Context mContext;
    private ArrayList<GiftBean> mGiftList;
    private int selectedPosition = 0;
    public int mYoubiCoin = 0, mRedBlance = 0;
    private GiftService mGiftService;

    public GiftListAdapter(Context context, int textViewResourceId,
                           List<GiftBean> giftList) {
        super(context, textViewResourceId, giftList);
        this.mContext = context;
        this.mGiftList = (ArrayList<GiftBean>) giftList;
    }

    @Override
    public GiftBean getItem(int position) {
        return mGiftList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GiftBean giftBean = getItem(position);
        // viewHolder is final because the click listener below captures it to change the button.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutResIDByName(getContext(),"zw_item_gift"),
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_name"));
            viewHolder.btnGift = (Button) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"btn_get_gift"));
            viewHolder.tvContent = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_content"));
            viewHolder.tvDate = (TextView) convertView.findViewById(ResourceUtil.getIdResIDByName(convertView.getContext(),"tv_gift_date"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.tvName.setText(giftBean.getTitle());
        viewHolder.tvContent.setText(giftBean.getContent());
        viewHolder.tvDate.setText(DateTool.timeStamp2Date(giftBean.getDeadline() + "", "yyyy年MM月dd日"));
        // Both branches set the enabled state and the text, because a recycled row may still carry
        // the button state of the gift it showed before.
        if (TextUtils.isEmpty(giftBean.getUser_name())) {
            viewHolder.btnGift.setEnabled(true);
            viewHolder.btnGift.setText(ResourceUtil.getStringResIDByName(getContext(), "zw_gift_get"));
        } else {
            viewHolder.btnGift.setEnabled(false);
            viewHolder.btnGift.setText("已领取");
        }
        // A new listener is attached on every bind and replaces the one left from the row's
        // previous gift, so a click always acts on this position's giftBean.
        viewHolder.btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is created on the first click in any row and is then shared by every
                // row of this adapter.
                if (mGiftService == null) {
                    mGiftService = new GiftService();

                }
                // The claim runs on a worker thread and its dialog opens on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // getGiftCode runs off the main thread; giftBean is final so both
                        // runnables can read it.
                        final String giftCode = mGiftService.getGiftCode(giftBean.getId());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty code leaves the bean unchanged and opens no
                                // dialog.
                                if (!TextUtils.isEmpty(giftCode)) {
                                    giftBean.setGift_code(giftCode);
                                    // mContext must be an Activity because it is cast here to
                                    // build the dialog, even though the constructor accepts any
                                    // Context.
                                    FloatGetGiftDialog getGiftDialog = new FloatGetGiftDialog((Activity) mContext, giftBean);
                                    getGiftDialog.show();
                                }
                            }
                        });
                    }
                }).start();
                // The button is disabled even when no code came back, until the row is bound
                // again.
                viewHolder.btnGift.setEnabled(false);
                viewHolder.btnGift.setText("已领取");
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvContent;
        private TextView tvDate;
        private Button btnGift;
    }

}
