/*
 * Mutable record of one download task, filled by DownLoadManager and stored in the downloadinfo
 * table.
 */
package com.gartatia.inner.download.dbcontrol.bean;

/**
 * 一个下载任务的记录
 */
public class SQLDownLoadInfo {

    private String taskID;
    private String url;
    private String fileName;
    private String filePath;
    /**
     * Set by the download thread to offset plus content length, or to the bytes received when the
     * length was unknown.
     */
    private long fileSize;      // 文件大小，0表示未知
    /**
     * Starts at the resume offset and grows by each chunk read; listeners read it on the main
     * thread while the download thread writes it.
     */
    private long downloadSize;  // 已下载的大小

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
