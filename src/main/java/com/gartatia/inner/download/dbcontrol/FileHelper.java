/*
 * Gives the download directory, taken from the SDK context's external files, and cleans task ids
 * for use in file names.
 */
package com.gartatia.inner.download.dbcontrol;

import android.os.Environment;

import com.gartatia.inner.platform.ControlCenter;

/**
 * 下载文件的目录和文件名
 */
public class FileHelper {

    /**
     * 下载目录：游戏在外部存储的私有下载目录（末尾没有分隔符）
     */
    public static String getFileDefaultPath() {
        return ControlCenter.getInstance().getmContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * 去掉任务id中不能用在文件名里的字符
     */
    public static String filterIDChars(String taskID) {
        // Removes backslash, slash, colon, asterisk, question mark, quote, angle brackets, pipe
        // and all whitespace; for example "a b/c" becomes "abc".
        return taskID.replaceAll("[\\\\/:*?\"<>|\\s]", "");
    }
}
