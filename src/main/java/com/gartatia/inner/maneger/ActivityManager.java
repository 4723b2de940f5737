/*
 * Keeps a static list of the SDK's open activities so they can all be closed together.
 */
package com.gartatia.inner.maneger;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK打开的界面。界面创建时addActivity，销毁时removeActivity；finishActivity关闭全部。
 */
public class ActivityManager {

    private static final List<Activity> mActivities = new ArrayList<Activity>();

    public static synchronized void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束所有activity
     */
    public static synchronized void finishActivity() {
        // Loops over a copy so that changes to the list cannot disturb the loop; clear() then
        // drops activities whose onDestroy has not run yet.
        for (Activity activity : new ArrayList<Activity>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
