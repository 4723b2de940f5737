package com.gartatia.inner.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.utils.CommonFunctionUtils;

import java.io.File;

public class InstallApkReceiver extends BroadcastReceiver {

    /**
     * 下载监听广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (!uiState.downloadList.keySet().contains(completeDownLoadId)) return;
        CommonFunctionUtils.install(new File(Environment.getExternalStorageDirectory()+"/download/"+uiState.downloadList.get(completeDownLoadId)), context);
        uiState.downloadList.remove(completeDownLoadId);
    }

}
