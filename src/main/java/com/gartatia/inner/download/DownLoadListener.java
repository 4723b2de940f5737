package com.gartatia.inner.download;

import com.gartatia.inner.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * 下载任务的监听，在主线程回调
 */
public interface DownLoadListener {

    /**
     * 开始下载
     */
    void onStart(SQLDownLoadInfo sqlDownLoadInfo);

    /**
     * 下载进度（已下载/文件大小）
     */
    void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean supportBreakpoint);

    /**
     * 下载暂停
     */
    void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean supportBreakpoint);

    /**
     * 下载出错
     */
    void onError(SQLDownLoadInfo sqlDownLoadInfo);

    /**
     * 下载完成
     */
    void onSuccess(SQLDownLoadInfo sqlDownLoadInfo);

    /**
     * 任务被删除
     */
    void onDestroy(SQLDownLoadInfo sqlDownLoadInfo);
}
