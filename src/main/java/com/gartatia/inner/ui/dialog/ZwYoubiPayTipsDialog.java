/*
 * Bottom sheet telling the player their 游币 balance is too low. Either button ends the current
 * payment as failed; the pay button first tries to open the top-up page.
 */
package com.gartatia.inner.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartatia.inner.base.ReturnCode;
import com.gartatia.inner.maneger.FloatMessageManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

/**
 * 游币余额不足的提示：可以去充值游币，本次支付结束(-3)
 */
public class ZwYoubiPayTipsDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;

    public ZwYoubiPayTipsDialog(Context context) {
        super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_youbi_pay_tips"));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Stores this dialog in ControlUI, which keeps a reference to the tips dialog that is
        // showing.
        ControlUI.getInstance().mZWpayTipsDialog = this;

        TextView tips = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_youbi_tips"));
        tips.setText("游币余额不足，请先充值游币");
        findViewById(ResourceUtil.getIdResIDByName(getContext(), "btn_pay")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(getContext(), "btn_pay")) {
            // 充值游币
            String boxPayUrl = FloatMessageManager.getInstance().mBoxPayUrl;
            // With no top-up URL set, the pay button acts like the close button.
            if (!TextUtils.isEmpty(boxPayUrl)) {
                // ACTION_VIEW lets the system choose an app to open the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(boxPayUrl));
                mContext.startActivity(intent);
            }
        }
        // Runs for every click, so both buttons end with the dialog closed and COM_PAY_FAIL sent
        // to the game.
        dismiss();
        ControlCenter.getInstance().onResult(ReturnCode.COM_PAY_FAIL, "游币余额不足");
    }
}
