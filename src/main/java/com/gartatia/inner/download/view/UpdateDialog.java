/*
 * Shows an update prompt that downloads an APK through a bound DownLoadService and then installs
 * it. The constructor binds the service, and only once it connects does manager exist; before that
 * a click on install just shows a toast. A click on install toggles: a running task is stopped,
 * otherwise startDownload adds or resumes the task keyed by fileMd5 and attaches a listener that
 * writes the percentage into the button and installs on success. The file to install is found from
 * the same key and the URL's last path segment. onActivityDestroy undoes the binding.
 */
package com.gartatia.inner.download.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.inner.download.ApkUtil;
import com.gartatia.inner.download.DownLoadListener;
import com.gartatia.inner.download.DownLoadManager;
import com.gartatia.inner.download.DownLoadService;
import com.gartatia.inner.download.dbcontrol.FileHelper;
import com.gartatia.inner.download.dbcontrol.bean.SQLDownLoadInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.maneger.UpdateHelper;
import com.gartatia.inner.platform.ControlUI;

import java.io.File;

/**
 * 视图类：更新提示对话框，与数据处理层 DownLoadManager 交互并监听回调
 * Support：
 * 1.实现对 DownLoadService 服务的绑定解绑
 * <p>
 * 2.加入文件是否存在状态判断
 * <p>
 * 3.加入断点续传开关设置
 * <p>
 * 4.加入任务状态判断显示（百分比）
 */

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView install;

    private DownLoadManager manager;
    private Activity activity;
    private View tvCancel;

    private String tmpVersionCode = "";
    /**
     * Task key passed to every DownLoadManager call and embedded in the local file name;
     * getInstallFile returns null if it is empty.
     */
    private String fileMd5 = "1";
    private String pkgUrl = "";
    private String fileName = "";
    public int updateLevel = 0; //控制更新，0：无更新；1：非强制；2：强制

    /**
     * context must be an Activity: initContext keeps it only in that case, and both the binding
     * below and every layout lookup in show go through activity.
     */
    public UpdateDialog(final Context context, int updateLevel, String downloadUrl) {
        super(context);
        initContext(context);

        this.pkgUrl = downloadUrl;
        this.updateLevel = updateLevel;
        // Last path segment of the URL, e.g. "a/b/app.apk" gives "app.apk"; with no slash
        // lastIndexOf is -1, so the whole string is kept.
        this.fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownLoadService.DownloadBinder binder = (DownLoadService.DownloadBinder) service;
                manager = binder.getDownloadManager();
                // Runs on every connect, and before this manager is null, so onClick cannot add a
                // task until the service is set up.
                manager.setSupportBreakpoint(true);
                // 初始化，数据返回
                manager.recoverData(context);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // 所有任务关闭
                if (manager != null) {
                    manager.stopAllTask();
                }
            }
        };
        // 绑定下载服务的意图
        Intent intent = new Intent(activity, DownLoadService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binding lasts until
        // onActivityDestroy unbinds it.
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Declared after the constructor but has no initializer, so the value assigned there is kept.
     */
    private ServiceConnection serviceConnection;



    private void initContext(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this dialog in the ControlUI singleton each time onCreate runs.
        ControlUI.getInstance().mUpdateDialog = this;
    }

    @Override
    public void show() {
        super.show();

        // Layout and view ids are looked up by name at run time, so they must exist in the host
        // package's resources; the content is rebuilt on every show call.
        View rootView = activity.getLayoutInflater().inflate(
                activity.getResources().getIdentifier("updata_tips_dialog", "layout", activity.getPackageName()),null);
        setContentView(rootView);

        tvCancel = rootView.findViewById(activity.getResources().getIdentifier("cancel", "id", activity.getPackageName()));
        install = (TextView) rootView.findViewById(activity.getResources().getIdentifier("install", "id", activity.getPackageName()));
        // Label depends on whether the expected APK is already on disk, see canInstall.
        install.setText(canInstall(activity) ? "开始安装":"开始下载");
        // Only FORCE_UPDATE makes the dialog non-cancelable and hides the cancel view; any other
        // level allows cancelling.
        boolean cancelable = updateLevel != UpdateHelper.getInstance().FORCE_UPDATE;
        tvCancel.setEnabled(cancelable);
        if(updateLevel == UpdateHelper.getInstance().FORCE_UPDATE){
            //强制更新
            tvCancel.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(this);
        install.setOnClickListener(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(cancelable);
        // Together with the empty onBackPressed, this leaves the cancel view or an explicit
        // dismiss as the only ways to close the dialog.
        setCanceledOnTouchOutside(false);
    }



    /**
     * 开启下载
     */
    private void startDownload(final Activity activity, final TextView button) {
        if (manager != null) {
            // Codes as handled here: 0 resumes an existing task with startTask, 1 only logs, -1
            // skips downloading and installs at once; any other value does nothing.
            int result = manager.addTask(fileMd5, pkgUrl, fileName);
            switch (result) {
                case 0:
                    Log.e("_update_", "===>\n继续下载");
                    manager.startTask(fileMd5);
                    break;
                case 1:
                    Log.e("_update_", "===>\n开始下载");
                    break;
                case -1:
                    toInstall(activity);
                    break;
            }

            // The listener is attached after addTask on every click, keyed by the same fileMd5.
            manager.setSingleTaskListener(fileMd5, new DownLoadListener() {
                @Override
                public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
                    LogUtil.e("_update_start");
                }
                @Override
                public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean supportBreakpoint) {
                    long fileSize = sqlDownLoadInfo.getFileSize();
                    // Skips a size not yet known, which would divide by zero; multiplying first
                    // keeps integer precision: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as
                    // 已下载25%.
                    if (fileSize > 0) {
                        long process = (sqlDownLoadInfo.getDownloadSize() * 100 / fileSize);
                        button.setText("已下载" + process + "%");
                    }
                }
                @Override
                public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean supportBreakpoint) {
                    LogUtil.e("_update_stop");
                    // Stop can arrive after the dialog is dismissed, so the label is only changed
                    // while it shows.
                    if (isShowing()) {
                        install.setText("继续下载");
                    }
                }
                @Override
                public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
                    LogUtil.e("_update_error");
                }
                @Override
                public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                    LogUtil.e("_update_success");
                    button.setText("开始安装");
                    // On success the label switches and installing starts without another click.
                    toInstall(activity);
                }
                @Override
                public void onDestroy(SQLDownLoadInfo sqlDownLoadInfo) {
                    LogUtil.e("_update_s");
                }
            });
        }
    }

    /***********************************************************************************************
     *  安装操作
     **********************************************************************************************/
    private void toInstall(Activity activity) {
        ApkUtil.install(activity, getInstallFile());
    }

    private File getInstallFile() {
        File file = null;
        // Null when key or URL is empty; otherwise the path is the default folder plus "/("
        // filtered key ")" and the file name, e.g. .../(key)app.apk.
        if (!fileMd5.isEmpty() && !pkgUrl.isEmpty()) {
            String fileName = pkgUrl.substring(pkgUrl.lastIndexOf("/") + 1);
            file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(fileMd5) + ")" + fileName);
        }
        return file;
    }

    private boolean canInstall(Activity activity) {
        // The null check keeps exists from being called on a null file when key or URL is empty.
        return getInstallFile() != null && getInstallFile().exists();
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            if (view == install) {
                if (manager != null) {
                    // The same button toggles: a click while downloading stops the task, which
                    // leads onStop to relabel it 继续下载; otherwise a click starts or resumes it.
                    if (manager.isTaskdownloading(fileMd5)) {
                        manager.stopTask(fileMd5);
                    } else {
                        if (view instanceof TextView) {
                            startDownload(activity, (TextView) view);
                        }
                    }
                } else {
                    // manager stays null until onServiceConnected runs.
                    Toast.makeText(activity, "下载服务尚未启动，请稍后点击重试", Toast.LENGTH_LONG).show();
                }

            } else if (view == tvCancel) {
                dismiss();
            }
        }
    }

    /**
     * Empty body: the back key never closes or cancels this dialog, whatever setCancelable says.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    /**
     * Pairs with bindService in the constructor and must run once; Android throws
     * IllegalArgumentException when unbinding a connection that is no longer bound.
     */
    public void onActivityDestroy() {
        if(activity != null && serviceConnection != null){
            activity.unbindService(serviceConnection);
        }
    }
}
