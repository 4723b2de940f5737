/*
 * Shows an update prompt that downloads a new package through a bound download service and then
 * installs it. onCreate reads the download URL and force level from the update helper, builds its
 * views from the plugin package's resources and binds the download service; once connected, the
 * service's manager is kept in a field and its saved tasks are restored with breakpoint support.
 * The install button toggles: while the task is downloading a click stops it, otherwise it adds or
 * resumes the task and attaches a listener that shows progress and installs on success. The md5
 * string is both the task ID and part of the local file name.
 */
package com.gartatia.inner.download.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.download.ApkUtil;
import com.gartatia.inner.download.DownLoadListener;
import com.gartatia.inner.download.DownLoadManager;
import com.gartatia.inner.download.DownLoadService;
import com.gartatia.inner.download.dbcontrol.FileHelper;
import com.gartatia.inner.download.dbcontrol.bean.SQLDownLoadInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.UpdateHelper;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.BaseActivity;

import java.io.File;

/**
 * 一个简单的更新弹框界面
 *
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    private TextView install;
    private String tmpVersionCode = "";
    private DownLoadManager manager;
    private ServiceConnection serviceConnection;
    /**
     * Task ID for every manager call and part of the install file name; this class never reassigns
     * it.
     */
    private String fileMd5 = "1";
    private String pkgUrl = "";
    private String fileName = "";
    /**
     * Compared with FORCE_UPDATE to decide whether the cancel view is disabled and hidden.
     */
    public int updateLevel = 0;
    private View tvCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pkgUrl = UpdateHelper.getInstance().mDownloadUrl;
        updateLevel = UpdateHelper.getInstance().mForceLevel;
        // Takes the text after the last slash, e.g. ".../pkg/game.apk" gives "game.apk"; a URL
        // with no slash keeps the whole string because lastIndexOf returns -1 and -1 + 1 is 0.
        fileName = pkgUrl.substring(pkgUrl.lastIndexOf("/") + 1);
        // Layout and view IDs are looked up by name in the plugin package's resources through
        // that, not through this activity's own R class.
        View contentView = that.getLayoutInflater().inflate(that.getResources().getIdentifier("updata_tips_dialog", "layout", ControlCenter.mPluginPackageName), null);

        this.setContentView(contentView);
        tvCancel = contentView.findViewById(that.getResources().getIdentifier("cancel", "id", ControlCenter.mPluginPackageName));
        install = (TextView) contentView.findViewById(that.getResources().getIdentifier("install", "id", ControlCenter.mPluginPackageName));
        // The first label depends on whether the expected file is already on disk.
        install.setText(canInstall() ? "开始安装" : "开始下载");
        boolean cancelable = updateLevel != UpdateHelper.getInstance().FORCE_UPDATE;
        tvCancel.setEnabled(cancelable);
        if (updateLevel == UpdateHelper.getInstance().FORCE_UPDATE) {
            tvCancel.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(this);
        install.setOnClickListener(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //获取服务的操作对象
                LogUtil.d("downloadservice onServiceConnected= " + service);
                // Only a DownloadBinder supplies the manager; until it arrives manager stays null
                // and a click on install only shows a toast.
                if (service instanceof DownLoadService.DownloadBinder) {
                    DownLoadService.DownloadBinder binder = (DownLoadService.DownloadBinder) service;
                    manager = binder.getDownloadManager();
                    manager.setSupportBreakpoint(true);
                    manager.recoverData(that);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                //获取远程服务被异常杀死
                if (manager != null)
                    manager.stopAllTask();
            }
        };

        // BIND_AUTO_CREATE makes the plugin manager create the service if it is not already
        // running.
        DLIntent mDLIntent = new DLIntent(ControlCenter.mPluginPackageName, DownLoadService.class);
        //绑定服务(远程的服务)
        DLPluginManager.getInstance(that).bindPluginService(that, mDLIntent, serviceConnection, (Context.BIND_AUTO_CREATE));
    }

    /**
     * 启动下载
     */
    private void startDownload(final Activity activity, final TextView button) {
        if (manager != null) {
            // Code 1 only logs, 0 also resumes the existing task with startTask, and -1 goes
            // straight to installing; other values do nothing.
            int ret = manager.addTask(fileMd5, pkgUrl, fileName);
            switch (ret) {
                case 1:
                    Log.e("_update_", "===>\n开始下载");
                    break;
                case 0:
                    Log.e("_update_", "===>\n继续下载");
                    manager.startTask(fileMd5);
                    break;
                case -1:
                    toInstall(activity);
                    break;
            }
            // The listener updates the button passed in, except onStop, which writes to the
            // install field directly.
            manager.setSingleTaskListener(fileMd5, new DownLoadListener() {

                @Override
                public void onStop(SQLDownLoadInfo downLoadInfo, boolean supportBreakpoint) {
                    LogUtil.e("_update_stop");
                    // Skips the label change once the activity is finishing.
                    if (!isFinishing()) {
                        install.setText("继续下载");
                    }
                }

                @Override
                public void onStart(SQLDownLoadInfo downLoadInfo) {
                    LogUtil.e("_update_start");
                }

                @Override
                public void onSuccess(SQLDownLoadInfo downLoadInfo) {
                    LogUtil.e("_update_success");
                    button.setText("开始安装");
                    toInstall(activity);
                }

                @Override
                public void onProgress(SQLDownLoadInfo downLoadInfo, boolean supportBreakpoint) {
                    long size = downLoadInfo.getFileSize();
                    // Multiplies before dividing so integer division still gives a percentage,
                    // e.g. 2,500 of 10,000 bytes gives 250,000 / 10,000 = 25; a size of zero is
                    // skipped to avoid dividing by zero.
                    if (size > 0) {
                        long progress = downLoadInfo.getDownloadSize() * 100 / size;
                        button.setText("已下载" + progress + "%");

                    }
                }

                @Override
                public void onError(SQLDownLoadInfo downLoadInfo) {
                    LogUtil.e("_update_error");
                }

                @Override
                public void onDestroy(SQLDownLoadInfo downLoadInfo) {
                    LogUtil.e("_update_s");
                }
            });
        }
    }

    private void toInstall(Activity activity) {
        ApkUtil.install(activity, getInstallFile());
    }

    private File getInstallFile() {
        // Both strings must be non-empty; the file is the default folder plus "(" + filtered md5 +
        // ")" + the URL's last segment, the same name the download step is expected to produce.
        if (!fileMd5.isEmpty() && !pkgUrl.isEmpty()) {
            String newFileName = pkgUrl.substring(pkgUrl.lastIndexOf("/") + 1);
            return new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(fileMd5) + ")" + newFileName);
        }
        return null;
    }

    private boolean canInstall() {
        // A null file counts as not installable; otherwise the answer is whether the file exists.
        return (getInstallFile() == null) ? false : getInstallFile().exists();
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            if (v == install) {
                if (manager != null) {
                    // The same button stops a running download and starts or resumes a stopped
                    // one.
                    if (manager.isTaskdownloading(fileMd5)) {
                        manager.stopTask(fileMd5);
                    } else if (v instanceof TextView) {
                        startDownload(that, ((TextView) v));
                    }
                } else {
                    Toast.makeText(that, "下载服务尚未启动，请稍后点击重试", Toast.LENGTH_LONG).show();
                }
            } else if (v == tvCancel) {
                // 不强制更新被取消：不再拦截登录，继续被更新提示拦下的登录
                UpdateHelper.getInstance().mForceLevel = UpdateHelper.getInstance().NO_UPDATE;
                finish();
                ControlCenter.getInstance().login();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            // Releases the connection made in onCreate so the binding does not outlive the
            // activity.
            that.unbindService(serviceConnection);
        }
    }

    /**
     * Left empty so the back key cannot dismiss the prompt; it closes only through cancel, which
     * is hidden for a forced update.
     */
    @Override
    public void onBackPressed() {
    }
}
