/*
 * Shows the VIP service panel with the QQ number from ControlCenter.mVipQQ, in a landscape or
 * portrait layout. The close view finishes the screen. The contact view calls joinQQ, which tries
 * to open a QQ chat for that number, finishes on success, and in every case copies the number to
 * the clipboard through copy.
 */
package com.gartatia.inner.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.ResourceUtil;

public class VipServiceActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvQQ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLand()){
            setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(),"zw_dialog_vip_service_land"));
        }else{
            setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(),"zw_dialog_vip_service"));
        }
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"float_close")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"tv_contact_qq")).setOnClickListener(this);

        mTvQQ = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(),"tv_qq"));
        mTvQQ.setText("专属客服QQ:"+ControlCenter.getInstance().mVipQQ);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==ResourceUtil.getIdResIDByName(getProxyActivity(),"float_close")){
            finish();
        }else if (v.getId()==ResourceUtil.getIdResIDByName(getProxyActivity(),"tv_contact_qq")){
            joinQQ(ControlCenter.getInstance().mVipQQ);
        }
    }

    /**
     * Opens a QQ chat with the given number and copies the number to the clipboard.
     *
     * @param qqNum QQ number to chat with
     */
    public void joinQQ(String qqNum) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
            // If no app handles the mqqwpa scheme, startActivity throws, finish is skipped and a
            // toast is shown.
            getProxyActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getProxyActivity(),"请检查是否安装QQ",Toast.LENGTH_SHORT).show();
        }
        // Runs after both paths, so the number is on the clipboard even when QQ could not be
        // opened.
        copy(qqNum);
    }

    public void copy(String qqNum){
        ClipboardManager cmb = (ClipboardManager) getProxyActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the pasted text is qqNum.
        ClipData clip = ClipData.newPlainText("Label", qqNum);
        cmb.setPrimaryClip(clip);
    }

}
