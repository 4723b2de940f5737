/*
 * Runs file downloads, one thread per task, writing each into a .tmp file beside its target and
 * renaming it when complete. addTask builds the target path and a SQLDownLoadInfo record, stores a
 * DownLoader under the task id in mTasks and starts it; startTask and stopTask look the task up
 * and change its flags. The download thread updates the shared record and posts each event to the
 * main looper, where the listener for that task id is looked up when the event is delivered. With
 * breakpoint support on, records are saved in DataKeeper so recoverData can rebuild stopped or
 * failed tasks after a restart.
 */
package com.gartatia.inner.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gartatia.inner.download.dbcontrol.DataKeeper;
import com.gartatia.inner.download.dbcontrol.FileHelper;
import com.gartatia.inner.download.dbcontrol.bean.SQLDownLoadInfo;
import com.gartatia.inner.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载管理：每个任务在自己的线程中把url下载到
 * FileHelper.getFileDefaultPath()/(任务id)文件名，进度在主线程通知任务的DownLoadListener。
 * 支持断点续传时，未下载完的部分保存在同名的.tmp文件中，记录由DataKeeper保存。
 */
public class DownLoadManager {

    /**
     * Read chunk size, so the downloaded count grows by at most this many bytes per loop.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    private static final long PROGRESS_SPACE = 200; // 进度通知的最小间隔(ms)

    private DataKeeper mDataKeeper;
    /**
     * Read live by running tasks when choosing a resume offset and when saving records, so
     * changing it also affects downloads already running.
     */
    private boolean isSupportBreakpoint = false;
    /**
     * Task id to downloader, guarded by synchronizing on the map itself. Finished tasks are
     * removed, while stopped and failed ones stay so startTask can resume them.
     */
    private final Map<String, DownLoader> mTasks = new HashMap<String, DownLoader>();
    /**
     * One listener per task id, guarded by its own lock; setting a listener again replaces the
     * previous one.
     */
    private final Map<String, DownLoadListener> mListeners = new HashMap<String, DownLoadListener>();
    /**
     * Main-thread handler that every listener callback is posted to.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public DownLoadManager(Context context) {
        mDataKeeper = new DataKeeper(context);
    }

    public void setSupportBreakpoint(boolean isSupportBreakpoint) {
        this.isSupportBreakpoint = isSupportBreakpoint;
    }

    /**
     * 读回保存的未完成任务（不开始下载）
     */
    public void recoverData(Context context) {
        ArrayList<SQLDownLoadInfo> infoList = mDataKeeper.getAllDownLoadInfo();
        synchronized (mTasks) {
            for (SQLDownLoadInfo info : infoList) {
                // Ids already in mTasks are skipped, so a live downloader is never replaced by the
                // stored copy.
                if (!mTasks.containsKey(info.getTaskID())) {
                    mTasks.put(info.getTaskID(), new DownLoader(info));
                }
            }
        }
    }

    /**
     * 添加任务并开始下载
     *
     * @return 1 新任务已开始，0 任务已存在（调用startTask继续），-1 文件已下载完成
     */
    public int addTask(String taskID, String url, String fileName) {
        synchronized (mTasks) {
            if (mTasks.containsKey(taskID)) {
                return 0;
            }
            // Example: taskID "a b/c" and fileName "x.apk" give <download dir>/(abc)x.apk, because
            // filterIDChars strips the space and the slash.
            File file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(taskID) + ")" + fileName);
            // Only the finished file counts here; a leftover .tmp file does not block a new task.
            if (file.exists()) {
                return -1;
            }
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setTaskID(taskID);
            info.setUrl(url);
            info.setFileName(fileName);
            info.setFilePath(file.getAbsolutePath());
            DownLoader downLoader = new DownLoader(info);
            mTasks.put(taskID, downLoader);
            // Saving before the thread starts lets recoverData find the task even if the process
            // ends before the thread saves anything itself.
            if (isSupportBreakpoint) {
                mDataKeeper.saveDownLoadInfo(info);
            }
            downLoader.start();
            return 1;
        }
    }

    public void startTask(String taskID) {
        // Unknown ids are ignored; for a known task, DownLoader.start returns at once if it is
        // already downloading.
        DownLoader downLoader = getTask(taskID);
        if (downLoader != null) {
            downLoader.start();
        }
    }

    public void stopTask(String taskID) {
        // Only raises the stop flag; the thread notices it between reads, then saves the record
        // and fires onStop.
        DownLoader downLoader = getTask(taskID);
        if (downLoader != null) {
            downLoader.stop();
        }
    }

    public void stopAllTask() {
        synchronized (mTasks) {
            for (DownLoader downLoader : mTasks.values()) {
                downLoader.stop();
            }
        }
    }

    public boolean isTaskdownloading(String taskID) {
        // False both for unknown ids and for finished tasks, because finished tasks are removed
        // from mTasks.
        DownLoader downLoader = getTask(taskID);
        return downLoader != null && downLoader.isDownloading();
    }

    /**
     * 设置任务的监听（每个任务一个）
     */
    public void setSingleTaskListener(String taskID, DownLoadListener listener) {
        synchronized (mListeners) {
            mListeners.put(taskID, listener);
        }
    }

    private DownLoader getTask(String taskID) {
        synchronized (mTasks) {
            return mTasks.get(taskID);
        }
    }

    private DownLoadListener getListener(String taskID) {
        synchronized (mListeners) {
            return mListeners.get(taskID);
        }
    }

    /**
     * 一个下载任务
     */
    private class DownLoader implements Runnable {

        /**
         * Shared with the main thread through the posted callbacks, which read it while the
         * download thread keeps writing sizes.
         */
        private final SQLDownLoadInfo mInfo;
        /**
         * Set true by start and false on each exit path of run; volatile so other threads see the
         * change.
         */
        private volatile boolean isDownloading = false;
        private volatile boolean isStop = false;

        DownLoader(SQLDownLoadInfo info) {
            mInfo = info;
        }

        boolean isDownloading() {
            return isDownloading;
        }

        /**
         * Synchronized so two racing calls cannot both pass this check and launch two threads;
         * clearing isStop lets a stopped task be resumed.
         */
        synchronized void start() {
            if (isDownloading) {
                return;
            }
            isDownloading = true;
            isStop = false;
            new Thread(this).start();
        }

        void stop() {
            isStop = true;
        }

        @Override
        public void run() {
            notifyStart();
            File file = new File(mInfo.getFilePath());
            File tmpFile = new File(mInfo.getFilePath() + ".tmp");
            HttpURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                file.getParentFile().mkdirs();
                // The resume offset is the size already in the .tmp file; without breakpoint
                // support it is 0 and the tmp file is overwritten below.
                long start = isSupportBreakpoint && tmpFile.exists() ? tmpFile.length() : 0;
                connection = (HttpURLConnection) new URL(mInfo.getUrl()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (start > 0) {
                    // Example: 1000 bytes on disk sends "bytes=1000-", asking the server for the
                    // rest.
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = connection.getResponseCode();
                // Any code other than 200 or 206 goes to the catch block, which saves the record
                // and reports onError.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new Exception("download response " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // 服务器不支持续传时从头下载
                    start = 0;
                }
                // The content length counts only this response. Example: a 206 with 4000 bytes
                // after a 1000-byte offset gives fileSize 5000 and downloadSize 1000. An unknown
                // length (-1) leaves fileSize 0 until the end.
                long length = connection.getContentLengthLong();
                mInfo.setFileSize(length > 0 ? start + length : 0);
                mInfo.setDownloadSize(start);
                in = connection.getInputStream();
                // Appends only when really resuming; with start 0 (a new download or after a 200)
                // the tmp file is truncated.
                out = new FileOutputStream(tmpFile, start > 0);
                byte[] buffer = new byte[BUFFER_SIZE];
                // Starting at 0 makes the first chunk always notify; after that there is at most
                // one progress post per PROGRESS_SPACE.
                long lastNotify = 0;
                int read;
                // isStop is checked before each read, so a stop takes effect only after the
                // current read returns, which can take up to the read timeout.
                while (!isStop && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    mInfo.setDownloadSize(mInfo.getDownloadSize() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastNotify >= PROGRESS_SPACE) {
                        lastNotify = now;
                        notifyProgress();
                    }
                }
                // Closed and set to null here so the tmp file is complete before the rename and
                // the finally block does not close it a second time.
                out.close();
                out = null;
                // A stop keeps the partial .tmp file and the task in mTasks, so startTask can
                // continue from its length.
                if (isStop) {
                    saveInfo();
                    isDownloading = false;
                    notifyStop();
                    return;
                }
                // With an unknown length, the final size is whatever was received.
                if (mInfo.getFileSize() == 0) {
                    mInfo.setFileSize(mInfo.getDownloadSize());
                }
                // A failed rename goes down the error path: the record is saved, onError fires and
                // the tmp file is kept.
                if (!tmpFile.renameTo(file)) {
                    throw new Exception("rename failed: " + file);
                }
                // Success drops the record and the task, so a later addTask with this id returns
                // -1 while the file exists.
                mDataKeeper.deleteDownLoadInfo(mInfo.getTaskID());
                synchronized (mTasks) {
                    mTasks.remove(mInfo.getTaskID());
                }
                isDownloading = false;
                // This last progress post reports the full size even if the final chunk fell
                // inside the throttle interval.
                notifyProgress();
                notifySuccess();
            } catch (Exception e) {
                // An exception from connecting, reading, writing or renaming leaves the task in
                // mTasks with its partial data, so it can be retried with startTask.
                LogUtil.e("download error: " + e);
                saveInfo();
                isDownloading = false;
                notifyError();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void saveInfo() {
            // Sizes are persisted only when breakpoint support is on; otherwise nothing about the
            // task survives a restart.
            if (isSupportBreakpoint) {
                mDataKeeper.saveDownLoadInfo(mInfo);
            }
        }

        private void notifyStart() {
            // Each notify method looks up the listener when the runnable runs on the main thread,
            // so a listener set or replaced after the task started still gets later events; with
            // none set, the event is dropped.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownLoadListener listener = getListener(mInfo.getTaskID());
                    if (listener != null) {
                        listener.onStart(mInfo);
                    }
                }
            });
        }

        private void notifyProgress() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownLoadListener listener = getListener(mInfo.getTaskID());
                    if (listener != null) {
                        listener.onProgress(mInfo, isSupportBreakpoint);
                    }
                }
            });
        }

        private void notifyStop() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownLoadListener listener = getListener(mInfo.getTaskID());
                    if (listener != null) {
                        listener.onStop(mInfo, isSupportBreakpoint);
                    }
                }
            });
        }

        private void notifyError() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownLoadListener listener = getListener(mInfo.getTaskID());
                    if (listener != null) {
                        listener.onError(mInfo);
                    }
                }
            });
        }

        private void notifySuccess() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownLoadListener listener = getListener(mInfo.getTaskID());
                    if (listener != null) {
                        listener.onSuccess(mInfo);
                    }
                }
            });
        }
    }
}
