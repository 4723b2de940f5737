/*
 * Shows the newly registered account and password and saves a screenshot of that screen to shared
 * storage about one second after opening. After a five-second countdown it finishes itself and
 * logs in with the same credentials through ControlUI. It also sets SDK_MOBILELOGIN_FLAG to false,
 * a flag the phone login sets to true. A wallet tip is shown only for certain package types read
 * from manifest meta-data.
 */
package com.gartatia.inner.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.ResourceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimerTask;

public class ZWRegSuccessActivity extends BaseActivity implements View.OnClickListener{

	private TextView acountTxt;// 账号
	private TextView passwordTxt;// 密码

	private String acc;
	private String pass;
	private TextView remainTimeTxt;//倒计时文本
	private TextView walletTips;//浮标提示
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResIDByName(getProxyActivity(), "dialog_layout_screenshot"));
		acc = getIntent().getStringExtra("account");
		pass = getIntent().getStringExtra("password");
		// 提示注册成功的界面的id初始化
		acountTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "layout_acount_txt"));
		passwordTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "layout_psd_text"));
		remainTimeTxt = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "count_down_remain_time"));
		walletTips= (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "wallet_tips")); 
		
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		acountTxt.setText("账号：" + acc);
		passwordTxt.setText("密码：" + pass);
		CommonFunctionUtils.setSharePreferences(getProxyActivity(), "SDK_MOBILELOGIN_FLAG", false);
		String packageType = SDKTools.getMetaData(getProxyActivity(), "SH_PACKET_TYPE");
		// The tip is visible only when the SH_PACKET_TYPE meta-data is exactly "1" or "2". Any
		// other value, or a missing one, hides it.
		if("1".equals(packageType) || "2".equals(packageType)){//发浮标类型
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
		// The TimerTask serves here only as a Runnable posted to the decor view. screenshot
		// therefore runs on the UI thread about one second later, after the account and password
		// texts have been set.
		getWindow().getDecorView().postDelayed(task, 1000);
		
		/**
		 *   倒计时5s
		 */
		new CountDownTimer(5000, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division of the remaining milliseconds: about 4999 ms left shows 4s, so
				// the label counts down before onFinish runs.
				remainTimeTxt.setText(millisUntilFinished / 1000+"s后自动关闭");
			}
			
			@Override
			public void onFinish() {
				// When the five seconds run out, this logs in with the credentials from the
				// intent, with no user action needed.
				finish();
				ControlUI.getInstance().doLoadingLogin(acc,pass);
            }
        }.start();

	}

	/*****************截屏*******************/
	private void screenshot(){
		View rootView = getWindow().getDecorView();// 获取整个activity的截图  
    	rootView.setDrawingCacheEnabled(true);
    	rootView.buildDrawingCache();
    	// Captures the whole window through the decor view's drawing cache. A null bitmap skips
    	// saving entirely.
    	Bitmap bitmap = rootView.getDrawingCache();// 获取当前屏幕的图片 并保存为图片文件

    	if (null != bitmap) {
    			try {
    				//图片工作路径
                    String path=Environment.getExternalStorageDirectory().getPath()+"/Pictures/belnoTec";
                    //图片名字,用当前设备的毫秒数命名
                    String fileName=path+File.separator+ System.currentTimeMillis() + ".png";
                    File mf=new File(path);
                    if(!mf.exists()){
                        mf.mkdirs();
                    }
                    File file = new File(fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    //记录截图文件路径
                    Constants.SCREEN_SHOT_FILE=fileName;
                    //通知媒体库扫描该图片
                    Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // After the write, the path is kept in Constants.SCREEN_SHOT_FILE, and a media
                    // scan broadcast for the file URI makes the image visible in the gallery. An
                    // exception anywhere above ends the method silently, without either step.
                    Uri uri=Uri.fromFile(file);
                    intent.setData(uri);
                    ControlCenter.getInstance().getmContext().sendBroadcast(intent);//更新图库，使保存的图片在相册中可见
    			    	
    			} catch (Exception e) {
    			}
    	}
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
}
