/*
 * Turns a resource name into an id of the app's own package through Resources.getIdentifier. Each
 * public method fixes the resource type and passes the caller's name unchanged.
 */
package com.gartatia.inner.utils;

import android.content.Context;

/**
 * 按名字查找资源id，找不到时为0
 */
public class ResourceUtil {

    private static int getResIDByName(Context context, String name, String type) {
        // An unknown name or a wrong type gives 0, not an exception, so callers must check for 0
        // before they use the id to inflate a layout or find a view.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    public static int getDrawableResIDByName(Context context, String name) {
        return getResIDByName(context, name, "drawable");
    }

    public static int getStringResIDByName(Context context, String name) {
        return getResIDByName(context, name, "string");
    }

    public static int getStyleResIDByName(Context context, String name) {
        return getResIDByName(context, name, "style");
    }

    public static int getAnimResIDByName(Context context, String name) {
        return getResIDByName(context, name, "anim");
    }
}
