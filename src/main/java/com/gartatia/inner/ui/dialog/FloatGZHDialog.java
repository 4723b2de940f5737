/*
 * Shows a dialog with an official account name and a QR code image, and copies the name to the
 * clipboard when the name label is tapped. The name and the image URL are cached on ControlCenter.
 * When either is empty, onCreate fetches both through LoginService and stores them for later
 * dialogs. The image is downloaded on a new thread and handed back to the UI thread through
 * Activity.runOnUiThread.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.utils.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class FloatGZHDialog extends BaseDialog implements View.OnClickListener{

	private TextView gzhText,mTvGzhName;
	private Activity mActivity;
	private String gzhName;
	private String picUrl;
	/**
	 * Created only when the cached name or URL is missing.
	 */
	private LoginService loginService;
	private boolean isShowVip;
	private ImageView mIvQrcode;
	
	public FloatGZHDialog(Activity context) {
		super(context, ResourceUtil.getStyleResIDByName(context, "zw_dialogFullScreen"));
		this.mActivity = context;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLand(mActivity)) {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_gongzhonghao_land"));
		} else {
			setContentView(ResourceUtil.getLayoutResIDByName(getContext(),
					"dialog_float_gongzhonghao"));
		}
		LogUtil.d("mActivity instanceof FloatHomeActivity "+ (mActivity instanceof FloatHomeActivity));
		
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		findViewById(ResourceUtil.getIdResIDByName(getContext(), "float_close")).setOnClickListener(this);

		// 宽度铺满屏幕
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		gzhText = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(),"gongzhonghao_click_copy"));
		mTvGzhName = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(),"tv_gzh_name"));
		mIvQrcode = (ImageView) findViewById(ResourceUtil.getIdResIDByName(getContext(),"iv_qrcode"));

		gzhText.setOnClickListener(this);
		
		try {
			// Fetches again when either cached value is empty, even if the other one is already
			// set.
			if(TextUtils.isEmpty(ControlCenter.getInstance().mGzhName)||TextUtils.isEmpty(ControlCenter.getInstance().mPicUrl)){
				loginService = new LoginService();
				JSONObject wxPublicInfo = loginService.getWxPublicInfo();
				// A null result leaves the cache as it was; getString throws if a key is missing,
				// and the catch below then leaves both views unchanged.
				if(wxPublicInfo!=null){
					ControlCenter.getInstance().mGzhName = wxPublicInfo.getString("wx_public_name");
					ControlCenter.getInstance().mPicUrl = wxPublicInfo.getString("wx_public_url");
				}
			}
				// Read from the cache even after a failed fetch; empty values skip the view
				// updates below.
				gzhName = ControlCenter.getInstance().mGzhName;
				picUrl = ControlCenter.getInstance().mPicUrl;
				if(!TextUtils.isEmpty(gzhName)){
					mTvGzhName.setText(gzhName);
				}
				if(!TextUtils.isEmpty(picUrl)){
					// A malformed URL throws here and is caught below, so the QR image stays as
					// the layout defines it.
					requestImg(new URL(picUrl));
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		if(v.getId()==ResourceUtil.getIdResIDByName(getContext(),"float_close")){
			dismiss();
		}
		// When gzhName is empty, the copied text comes from the "gzh" string resource.
		if(v.getId()==ResourceUtil.getIdResIDByName(getContext(),"gongzhonghao_click_copy")){
			
			ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			// 创建普通字符型ClipData
			ClipData mClipData = TextUtils.isEmpty(gzhName)?ClipData.newPlainText("Label", mActivity.getString(ResourceUtil.getStringResIDByName(getContext(), "gzh"))):ClipData.newPlainText("Label", gzhName);
			// 将ClipData内容放到系统剪贴板里。

			cmb.setPrimaryClip(mClipData);
			Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void requestImg(final URL imgUrl){
		 new Thread(new Runnable() {
             
	            @Override
	            public void run() {
	                // 使用URL的openStream()方法获得网络资源的输入流
	                try (InputStream in = imgUrl.openStream()) {
	                    // decodeStream returns null for data it cannot decode, and that null is
	                    // still handed to showImg.
	                    Bitmap bitmap = BitmapFactory.decodeStream(in);
	                    // 获得bitmap位图，交给主线程显示
	                    showImg(bitmap);
	                } catch (IOException e) {
	                    // Only I/O failures are caught; the thread just ends and the image is left
	                    // unchanged.
	                    e.printStackTrace();
	                }
	            }
	        }).start();
	}
	
	//在主线程刷新图片
	private void showImg(final Bitmap bitmap){
		// Views may only be touched on the UI thread, so the bitmap from the download thread is
		// posted there.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mIvQrcode.setImageBitmap(bitmap);
			}
		});
	}

}
