/*
 * Shows a dialog-styled screen with a title and a QR code image, both taken from the JSON returned
 * by LoginService.getWxPublicInfo. onCreate binds the views, sets the title, and starts a
 * background download of the image when a URL is present. requestImg decodes the image off the
 * main thread and hands the bitmap to showImg, which applies it on the UI thread. The submit
 * button fetches a service URL from ControlCenter, stores it on the init result and opens it.
 */
package com.gartatia.inner.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.LoginService;
import com.gartatia.inner.utils.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class VipDialogActivity extends BaseActivity implements View.OnClickListener {

    private ImageView qrCode;
    private TextView gzhTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("实名页面onCreate");
        setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_vip"));
        // A transparent window background leaves only the layout's own dialog shape visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // View ids are resolved by name at runtime against the proxy activity's resources.
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "float_close")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "submit")).setOnClickListener(this);
        qrCode = (ImageView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "iv_qrcode"));
        gzhTitle = (TextView) findViewById(ResourceUtil.getIdResIDByName(getProxyActivity(), "gzh_title"));

        // Empty defaults mean a null response or missing keys give a blank title and no download.
        String imgUrlStr = "";
        String gzhTitleStr = "";
        // Any failure here, including a malformed URL, is only printed and leaves the views as
        // they are.
        try {
            LoginService loginService = new LoginService();
            JSONObject data = loginService.getWxPublicInfo();
            if (data != null) {
                gzhTitleStr = data.optString("wx_public_name", "");
                imgUrlStr = data.optString("wx_public_url", "");
            }
            gzhTitle.setText(gzhTitleStr);
            if (!TextUtils.isEmpty(imgUrlStr)) {
                URL imgUrl = new URL(imgUrlStr);
                requestImg(imgUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent, so each click runs at most the branch matching its id.
        if (v.getId() == ResourceUtil.getIdResIDByName(that, "float_close")) {
            finish();
        }

        if (v.getId() == ResourceUtil.getIdResIDByName(that, "submit")) {
            // The freshly requested URL is stored first, so the launch below reads that same value
            // back.
            ControlCenter.getInstance().getmInitResult().setServiceurl(ControlCenter.getInstance().requestKefuUrl());
            ControlCenter.getInstance().getSdkProtocol().startSobotActivity(that, ControlCenter.getInstance().getmInitResult().getServiceurl());
        }
    }


    private void requestImg(final URL imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The stream is closed automatically, and a null result from undecodable data
                // clears the image view.
                try (InputStream in = imgUrl.openStream()) {
                    Bitmap img = BitmapFactory.decodeStream(in);
                    showImg(img);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showImg(final Bitmap img) {
        // Views may only be touched on the UI thread, while this is called from the download
        // thread.
        that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qrCode.setImageBitmap(img);
            }
        });
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        LogUtil.d("onWindowAttributesChanged");
        super.onWindowAttributesChanged(params);
    }
}
