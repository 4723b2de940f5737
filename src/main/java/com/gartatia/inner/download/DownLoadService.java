/*
 * Android service that owns one DownLoadManager in a static field. The binder given to bound
 * clients, onStartCommand and the static getter all share it. An intent with a non-empty fileMd5
 * extra toggles that task: a running download is stopped and any other is started. The manager is
 * created lazily on create, start and bind, and is stopped and cleared when the service is
 * destroyed.
 */
package com.gartatia.inner.download;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.meldelin.dynamicload.service.DLBaseExtendPluginService;
import com.gartatia.inner.log.LogUtil;

public class DownLoadService extends DLBaseExtendPluginService {

    /**
     * Static so getDownLoadManager() can reach it without a service reference. It is null before
     * onCreate and after onDestroy.
     */
    private static DownLoadManager downLoadManager;

    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initDownloadManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downLoadManager.stopAllTask();
        downLoadManager = null;

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("onStartCommand:");
        // Created again here because the static field may have been cleared by an earlier
        // onDestroy.
        initDownloadManager();
        if (intent != null) {
            String fileMd5 = intent.getStringExtra("fileMd5");
            LogUtil.e("onStartCommand:" + fileMd5);
            if(!TextUtils.isEmpty(fileMd5)){
                if (downLoadManager.isTaskdownloading(fileMd5)) {
                    downLoadManager.stopTask(fileMd5);
                } else {
                    downLoadManager.startTask(fileMd5);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initDownloadManager() {
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(that);
        }
    }


    public class DownloadBinder extends Binder {
        public DownLoadManager getDownloadManager() {
            initDownloadManager();
            return downLoadManager;
        }
    }
}
