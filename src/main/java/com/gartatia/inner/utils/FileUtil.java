/*
 * Writes and reads whole text files as UTF-8. Both methods catch and log their I/O errors instead
 * of throwing, and always close their stream in finally.
 */
package com.gartatia.inner.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.gartatia.inner.log.LogUtil;

public class FileUtil {

    /**
     * 把内容写入文件（覆盖），需要时创建目录
     */
    public static void saveInfoInFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent directories; if mkdirs fails, opening the stream fails and is
        // logged.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the content replaces it.
            out = new FileOutputStream(file);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            // Errors are only logged; the caller gets no sign that the write failed.
            LogUtil.e("saveInfoInFile " + path + " " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件内容，文件不存在或读取失败时返回""
     */
    public static String readSaveFileStr(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length when reading starts.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                // read may return fewer bytes than asked, so it loops until the buffer is full or
                // the stream ends.
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            // Only the bytes actually read (offset) are decoded, so a file that shrank while being
            // read gives a shorter string.
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("readSaveFileStr " + path + " " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
