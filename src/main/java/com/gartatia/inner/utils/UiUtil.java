/*
 * Shows and hides one shared progress dialog and opens URLs. The dialog style and layout are
 * looked up by name in the package held in ControlCenter.mPluginPackageName. Both dialog methods
 * post their work with runOnUiThread, so they can be called from any thread. URLs go to the host's
 * startWebViewActivity, found by reflection on the ISdkProtocol instance. If that call fails, the
 * URL goes to the system ACTION_VIEW handler instead.
 */
package com.gartatia.inner.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meldelin.plugin_common_classes.protocol.ISdkProtocol;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;

import java.lang.reflect.Method;

public class UiUtil {
    /**
     * Single static slot shared by show and hide, so at most one dialog is tracked at a time; a
     * second show replaces the first.
     */
    private static Dialog progressDialog;

    /**
     * 显示Progress提示框
     */
    public static void showProgressDialog(final Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "showProgressDialog: ");
                // Dismisses any dialog still showing before a new one is created, so the old one
                // is not left on screen with no reference to it.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    // Skips creating the dialog when the activity is finishing, since showing a
                    // dialog on a finishing activity can fail.
                    if (context != null && context instanceof Activity && !context.isFinishing()) {
                        // Resources are resolved by name in the plugin package rather than through
                        // R constants, so the style and layout must exist under these exact names
                        // in that package.
                        int id = context.getResources().getIdentifier("zw_simple_dialog", "style", ControlCenter.mPluginPackageName);
                        progressDialog = new Dialog(context, id);
                        progressDialog.setContentView(context.getResources().getIdentifier("zw_layout_progress_dialog", "layout", ControlCenter.mPluginPackageName));
                        progressDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void hideProgressDialog(Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("hideProgressDialog: ");
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        // Clearing the reference lets a later show start fresh and lets a repeated
                        // hide do nothing.
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it, usually a browser for http
     * or https links.
     */
    public static void jumpBrowser(Context context,String url){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
           context.startActivity(intent);
    }

    public static void startWebView(Activity activity,
                                    String url) {


        ISdkProtocol sdkProtocol = ControlCenter.getInstance().getSdkProtocol();
        Class<? extends ISdkProtocol> clz = sdkProtocol.getClass();
        LogUtil.d("宿主ISdkProtocol "+clz.getName());
        try {
            // getMethod finds only public methods, inherited ones included, with exactly the
            // parameters (Activity, String). A host without it throws NoSuchMethodException, which
            // is caught below.
            Method startWebViewActivityMethod = clz.getMethod("startWebViewActivity", Activity.class, String.class);

            startWebViewActivityMethod.invoke(sdkProtocol, activity, url);
            LogUtil.d("宿主ISdkProtocol invoke startWebViewActivity");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("宿主ISdkProtocol 方法不存在 startWebViewActivity");
            // Any failure to find or invoke the host method, including an exception thrown inside
            // it, ends up here and opens the URL outside the app.
            jumpBrowser(activity,url);
        }
    }
}
