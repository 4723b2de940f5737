/*
 * Task hooks, with a background step returning the HttpResultData type OnPostTask accepts.
 */
package com.gartatia.inner.utils.task;

import com.gartatia.inner.net.HttpResultData;

public interface TaskCallback {
    void onPreTask();

    HttpResultData onBackGroudTask();

    void OnPostTask(HttpResultData result);

    void OnUpdateProgress(int progress);
}
