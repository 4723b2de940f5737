/*
 * Shows a full-screen, untitled activity that closes itself as soon as it is created and asks the
 * ControlCenter singleton to reinitialise if it reports it is not initialised. Its permission
 * callback only logs when the request code is 200.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.gartatia.inner.platform.ControlCenter;

public class PermissionActivity extends BaseActivity  {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.i("gameSDK","PermissionActivity");
        // finish() only schedules the close, so the initialisation check below still runs during
        // this onCreate.
        finish();
        if(!ControlCenter.getInstance().isInited()){
            ControlCenter.getInstance().reInit();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if(requestCode==200){
            Log.i("gameSDK","onRequestPermissionsResult");
        }
    }
    
}
