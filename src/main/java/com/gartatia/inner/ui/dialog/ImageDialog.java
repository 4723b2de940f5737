/*
 * Shows an account and password in a dialog, saves a PNG screenshot of it one second later, and
 * closes itself after five seconds. It also clears the mobile-login preference flag and shows a
 * wallet tip depending on the app's meta-data. The saved path is kept in
 * Constants.SCREEN_SHOT_FILE, and a media scanner broadcast makes the file appear in the gallery.
 */
package com.gartatia.inner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.ResourceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimerTask;

public class ImageDialog  extends Dialog implements View.OnClickListener{

	private TextView acountTxt;
	private TextView passwordTxt;
	private TextView remainTimeTxt;
	
	private String acc;
	private String pass;
	private Context context;
	private TextView walletTips;
	
	public ImageDialog(Context context,String acc,String pass) {
		super(context);
		this.acc=acc;
		this.pass=pass;
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResIDByName(getContext(), "dialog_layout_screenshot"));
		acountTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "layout_acount_txt"));
		passwordTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "layout_psd_text"));
		remainTimeTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "count_down_remain_time"));
		walletTips = (TextView) findViewById(ResourceUtil.getIdResIDByName(getContext(), "wallet_tips"));
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		acountTxt.setText("账号："+acc);
		passwordTxt.setText("密码："+pass);
		// Outside taps do not close the dialog, so it stays up until the countdown ends.
		setCanceledOnTouchOutside(false);
		//设置登陆不显示手机登陆
		CommonFunctionUtils.setSharePreferences(context,"SDK_MOBILELOGIN_FLAG", false);
		
		//是否展示钱包ui
		String packetType = SDKTools.getMetaData(context,"SH_PACKET_TYPE");
		// The wallet tip appears only for meta-data values "1" or "2"; a missing value hides it.
		if("1".equals(packetType)||"2".equals(packetType)){
			walletTips.setVisibility(View.VISIBLE);
		}else{
			walletTips.setVisibility(View.GONE);
		}
		
	
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				screenshot();
			}
		};
		// The TimerTask is used only as a Runnable. postDelayed runs it on the UI thread after
		// 1000 ms, once the views have had time to draw.
		getWindow().getDecorView().postDelayed(task, 1000);
		
		// Five seconds in steps of one second. Integer division truncates, so a tick at 4998 ms
		// shows 4.
		new CountDownTimer(5000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				remainTimeTxt.setText(millisUntilFinished/1000+"s后自动关闭");
			}

			@Override
			public void onFinish() {
				dismiss();
			}
		}.start();

	}
	
	private void screenshot() {
		Window window = getWindow();
		View decorView = window.getDecorView();
		// If the view has not been drawn, the drawing cache can be null and nothing is saved.
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		Bitmap bitmap = decorView.getDrawingCache();
		if (bitmap != null) {
			try {
				String path = Environment.getExternalStorageDirectory().getPath() + "/Pictures/belnoTec";
				// The file name is the current epoch time in milliseconds, for example
				// 1700000000000.png in the belnoTec folder.
				String fileName = path + File.separator + System.currentTimeMillis() + ".png";
				
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(fileName);
				FileOutputStream outStream = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
					outStream.flush();
				} finally {
					// Closing in finally releases the stream even if compress or flush throws.
					outStream.close();
				}
				// Set only after the file is written; any exception above skips this line and the
				// scan, and the catch swallows it.
				Constants.SCREEN_SHOT_FILE = fileName;
				// 通知图库更新
				Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scannerIntent.setData(Uri.fromFile(file));
				context.sendBroadcast(scannerIntent);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onClick(View v) {
	}
}
