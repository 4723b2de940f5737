/*
 * Formats a Unix time in seconds with a SimpleDateFormat pattern, using the default locale and
 * time zone.
 */
package com.gartatia.inner.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    /**
     * 时间戳（秒）按format格式化，时间戳为空或0时返回""
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "0".equals(seconds)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Seconds are multiplied by 1000 because Date takes milliseconds, e.g. "1" becomes 1000
        // ms. Text that is not a number throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(seconds) * 1000));
    }
}
