/*
 * Shows the exit dialog with a name and a QR image that are fetched on a worker thread and cached
 * in ControlCenter's mGzhName and mPicUrl for later openings. View updates from the worker threads
 * are posted back through runOnMainThread. Continue fires onContinue and closes the dialog. Exit
 * uploads through UploadInfoManager, finishes every activity and the host context, then fires
 * onExitGame. Copy puts the name on the clipboard.
 */
package com.gartatia.inner.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.ChannelSDK;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.ActivityManager;
import com.gartatia.inner.maneger.UploadInfoManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.utils.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * 游戏退出弹窗
 */
public class ZWExitActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvQrcode;
    private TextView mTvGzhName;
    private TextView mTvCopy;
    private String picUrl;
    /**
     * Set on the main thread once a non-empty name arrives; while it is empty, copy falls back to
     * the "gzh" string resource.
     */
    private String gzhName;
    LinearLayout mLlGzhName;
    /**
     * Any non-empty value of this meta-data skips the download, so the image from the layout
     * stays.
     */
    private String mUseLocalQRcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    protected void initVariable() {
        LogUtil.d("包名：" + that.getPackageName() + " 插件包名：" + getPackageName());
        setContentView(ResourceUtil.getLayoutResIDByName(that, "zw_dialog_exit"));
        findViewById(ResourceUtil.getIdResIDByName(that, "zw_exit_continue")).setOnClickListener(this);// 继续游戏
        findViewById(ResourceUtil.getIdResIDByName(that, "zw_exit_exit")).setOnClickListener(this);// 退出游戏
        findViewById(ResourceUtil.getIdResIDByName(that, "zw_exit_copy_gzh")).setOnClickListener(this);// 复制公众号

        mIvQrcode = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "iv_qrcode"));
        mTvGzhName = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "tv_gzh_name"));
        mTvCopy = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "zw_exit_copy_gzh"));
        mLlGzhName = (LinearLayout) findViewById(ResourceUtil.getIdResIDByName(that, "ll_gzh_name"));

        // 是否使用本地二维码
        mUseLocalQRcode = SDKTools.getMetaData(ControlCenter.getInstance().getmContext(), "UseLocalQRcode");

        // 公众号名字和二维码，未获取过时在工作线程获取
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Fetches only when the name or the URL is still empty; a missing JSON key
                    // throws into the catch below, which ends this run.
                    if (TextUtils.isEmpty(ControlCenter.getInstance().mGzhName) || TextUtils.isEmpty(ControlCenter.getInstance().mPicUrl)) {
                        JSONObject wxPublicInfo = new LoginService().getWxPublicInfo();
                        if (wxPublicInfo != null) {
                            ControlCenter.getInstance().mGzhName = wxPublicInfo.getString("wx_public_name");
                            ControlCenter.getInstance().mPicUrl = wxPublicInfo.getString("wx_public_url");
                        }
                    }
                    final String name = ControlCenter.getInstance().mGzhName;
                    if (!TextUtils.isEmpty(name)) {
                        ControlCenter.getInstance().runOnMainThread(new Runnable() {

                            @Override
                            public void run() {
                                gzhName = name;
                                mTvGzhName.setText(name);
                            }
                        });
                    }
                    // Written on the worker thread; the download happens only when a URL is
                    // present and the meta-data is unset.
                    picUrl = ControlCenter.getInstance().mPicUrl;
                    if (!TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(mUseLocalQRcode)) {
                        requestImg(new URL(picUrl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "zw_exit_continue")) {// 继续游戏
            // The exit callback is optional; with none set, continue just closes the dialog.
            if (ChannelSDK.getInstance().mZwExitCallback != null) {
                ChannelSDK.getInstance().mZwExitCallback.onContinue();
            }
            finish();
        } else if (v.getId() == ResourceUtil.getIdResIDByName(that, "zw_exit_exit")) {// 退出游戏
            // 上传数据
            UploadInfoManager.getInstance().exit();
            // 结束所有activity
            ActivityManager.finishActivity();
            // Finishes this dialog and the host context after ActivityManager has closed the
            // others; the exit callback runs last, after these finish requests.
            finish();
            ControlCenter.getInstance().getmContext().finish();
            // 回调
            if (ChannelSDK.getInstance().mZwExitCallback != null) {
                ChannelSDK.getInstance().mZwExitCallback.onExitGame();
            }
        } else if (v.getId() == ResourceUtil.getIdResIDByName(this, "zw_exit_copy_gzh")) {// 复制公众号
            ClipboardManager cm = (ClipboardManager) that.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            String text = TextUtils.isEmpty(gzhName) ? that.getString(
                    ResourceUtil.getStringResIDByName(getProxyActivity(), "gzh")) : gzhName;
            ClipData textCd = ClipData.newPlainText("Label", text);
            cm.setPrimaryClip(textCd);
            Toast.makeText(that, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads on a second thread; try-with-resources closes the stream even when decoding fails.
     */
    private void requestImg(final URL imgUrl) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try (InputStream in = imgUrl.openStream()) {
                    // decodeStream returns null for data it cannot decode, and showImg then sets a
                    // null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    showImg(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showImg(final Bitmap bitmap) {
        // Posts to the main thread, because the ImageView must not be touched from the download
        // thread.
        ControlCenter.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                mIvQrcode.setImageBitmap(bitmap);
            }
        });
    }
}
