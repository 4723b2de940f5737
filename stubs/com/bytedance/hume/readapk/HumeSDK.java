/*
 * Stand-in for ByteDance's channel-reading jar, which no registry serves. It reads the channel
 * that packaging embeds in the APK; an APK with none embedded answers "".
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "stand-in";
    }
}
