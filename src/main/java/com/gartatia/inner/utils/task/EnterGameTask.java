/*
 * Posts the player's enter-game data to the server on a background thread and, back on the UI
 * thread, notifies ControlCenter only when the response carries a code field.
 */
package com.gartatia.inner.utils.task;

import android.app.Activity;
import android.content.Context;

import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.EnterGameService;

public class EnterGameTask {

    private final Context mContext;

    public EnterGameTask(Context context){
        mContext = context;
    }

    /**
     * Nothing is reported on failure: a null response throws when dereferenced and is only
     * printed, like a missing code. mContext must be an Activity for the cast.
     */
    public void postUserInfo(final ExtraData enterGameBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HttpResultData resultData = new EnterGameService().enterGame(enterGameBean);
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // throws when the response has no code, skipping the callback
                            resultData.state.getInt("code");
                            ControlCenter.getInstance().onEnterGameResult();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
}
