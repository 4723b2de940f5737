/*
 * Shows a confirmation dialog on a transparent background with cancel and confirm buttons. Cancel
 * only closes the dialog. Confirm first closes the forced ID-verification screen that ControlUI
 * holds, if it is still open. It then logs out through ControlCenter and closes the dialog.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.utils.ResourceUtil;

public class ZWSwicthConfirmActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutResIDByName(that,"zw_dialog_switch_confirm"));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(ResourceUtil.getIdResIDByName(that,"zw_cancel")).setOnClickListener(this);
        findViewById(ResourceUtil.getIdResIDByName(that,"zw_confirm")).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getIdResIDByName(that,"zw_cancel")){
            finish();
        }else if (v.getId() == ResourceUtil.getIdResIDByName(that,"zw_confirm")){
            // The null and isFinishing checks skip the forced-verification screen when ControlUI
            // holds none or when it is already closing.
            if (ControlUI.getInstance().mIDVerifyForceActivity != null && !ControlUI.getInstance().mIDVerifyForceActivity.isFinishing()) {
                ControlUI.getInstance().mIDVerifyForceActivity.finish();
            }
            ControlCenter.getInstance().logout();
            finish();
        }
    }

}
