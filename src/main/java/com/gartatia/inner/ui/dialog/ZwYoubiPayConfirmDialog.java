/*
 * Bottom sheet asking the player to confirm a payment in 游币. It shows the price, registers itself
 * in ControlUI when created, and on confirm hands the payment to YbBalanceTask.
 */
package com.gartatia.inner.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.task.YbBalanceTask;

/**
 * 游币支付确认：确认后用游币余额支付（支付方式"21"）
 */
public class ZwYoubiPayConfirmDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private int mYoubi;

    public ZwYoubiPayConfirmDialog(Context context, int youbi) {
        // The full-screen dialog style is looked up by name at runtime through ResourceUtil, like
        // every layout and view id here.
        super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
        mContext = context;
        mYoubi = youbi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_youbi_pay_comfirm"));
        // A transparent background, full width and bottom gravity make the layout sit as a sheet
        // along the bottom edge.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Stores this dialog in ControlUI, which keeps a reference to the confirm dialog that is
        // showing.
        ControlUI.getInstance().mZWpayConfirmDialog = this;

        TextView price = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_youbi_price"));
        // Example: youbi 30 shows "30游币".
        price.setText(mYoubi + "游币");
        findViewById(ResourceUtil.getIdResIDByName(getContext(), "btn_pay_comfirm")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "float_close")) {
            // Closing only dismisses, without reporting any payment result.
            dismiss();
        }
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "btn_pay_comfirm")) {
            // Dismissed before the task starts, so the confirm dialog is gone while the payment
            // runs.
            dismiss();
            new YbBalanceTask(mContext).pay("21");
        }
    }
}
