/*
 * Acts as a blank placeholder screen: on each resume it closes the SDK UI through ControlUI, then
 * starts FloatHomeActivity as a plugin activity.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

public class ZwEmptyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(that, "zw_activity_empty"));
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, so each return to this screen starts
        // FloatHomeActivity again.
        ControlUI.getInstance().closeSDKUI();
        DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, FloatHomeActivity.class);
        DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
    }
}
