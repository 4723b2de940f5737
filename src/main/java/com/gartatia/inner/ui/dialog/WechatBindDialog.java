/*
 * A dialog shows a binding message and a numeric bind code, and lets the user copy that code to
 * the clipboard. onCreate runs initData, initView and setData in that order. initData asks
 * RedPackService for the red-packet count and bind code when extraData exists. initView finds the
 * views and wires the copy button, and setData fills the views from the shared redPacketBean.
 * Tapping the button copies the code, shows a toast, fires the update callback and closes the
 * dialog, which can also be closed with back or an outside tap.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.bean.RedPacketBean;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.RedPackService;
import com.gartatia.inner.utils.ResourceUtil;

public class WechatBindDialog extends BaseDialog {
    private BaseInfo baseInfo;
    private RedPackService mRedPackService;
    private TextView mMsg;
    private TextView mCode;
    private Context context;
    private Button mBind;

    public WechatBindDialog(Context context) {
        super(context, ResourceUtil.getStyleResIDByName(context,"zw_dialogFullScreen"));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLand((Activity) context)) {
            setContentView(ResourceUtil.getLayoutResIDByName(this.getContext(),"dialog_wechat_bind"));
        } else {
            setContentView(ResourceUtil.getLayoutResIDByName(this.getContext(),"dialog_wechat_bind"));
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The service must exist before initData runs, because initData calls it.
        mRedPackService = new RedPackService();
        initData();
        // initView must come before setData, which writes into mMsg and mCode.
        initView();
        setData();
    }

    private void initView(){
        mMsg = (TextView) findViewById(ResourceUtil.getIdResIDByName(context, "wechat_bind_content"));
        mCode = (TextView) findViewById(ResourceUtil.getIdResIDByName(context, "wechat_bind_code"));
        mBind = (Button) findViewById(ResourceUtil.getIdResIDByName(context, "wechat_bind_submit"));
        mBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
                // The code is read again from the shared BaseInfo at tap time and turned into text
                // by concatenation, so a code of 0 is copied as "0".
                cmb.setPrimaryClip(ClipData.newPlainText("Label", ""+ControlCenter.getInstance().getBaseInfo().redPacketBean.getWeChatCode()));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                if(mUserInfoUpdateCallback != null){
                    mUserInfoUpdateCallback.onUpdate();
                }
                dismiss();
            }
        });

    }

    private void initData(){
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        if(baseInfo.extraData != null){
            mRedPackService.getRedPackNum();
            mRedPackService.getRedPackbindCode();
        }
    }

    private void setData(){
        // The shared bean is read without a null check, so redPacketBean must be set before the
        // dialog is created.
        RedPacketBean mRedPacketBean = baseInfo.redPacketBean;
        if( !TextUtils.isEmpty(mRedPacketBean.getWeChatMsg()) ){
            // Each literal backslash followed by n becomes a real line break, so text stored as
            // Step1\nStep2 displays on two lines.
            String weChatMsg = mRedPacketBean.getWeChatMsg().replace("\\n","\n");
            mMsg.setText(weChatMsg);
        }
        // A code of 0 leaves the layout's text in place. Any other value shows the prefix followed
        // by the number, e.g. 4521 is shown right after the prefix.
        if( mRedPacketBean.getWeChatCode() != 0){
            mCode.setText("绑定码" + mRedPacketBean.getWeChatCode());
        }
    }



}
