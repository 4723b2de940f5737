/*
 * Pops up a red packet prompt over a transparent window. The submit button opens the floating home
 * activity on its red packet tab and closes the prompt. The close icon only closes it.
 */
package com.gartatia.inner.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.ResourceUtil;

public class RedPacketPopActivity extends BaseFragmentActivity implements View.OnClickListener {
    private Button mBtnSubmit;
    private TextView mTvTitle;
    private TextView mTvMoney;
    private ImageView mIvClose;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both orientations load the same layout; only the log message differs.
        if (isLand()) {
            setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_redpack_pop"));
            LogUtil.d("横屏");
        } else {
            LogUtil.d("竖屏");
            setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_redpack_pop"));
        }

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initView();

    }

    private void initView() {
        mTvTitle = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "tx_redpack_title"));
        mTvMoney = (TextView) findViewById(ResourceUtil.getIdResIDByName(that, "tx_redpack_money"));
        mBtnSubmit = (Button) findViewById(ResourceUtil.getIdResIDByName(that, "btn_redpack_submit"));
        mBtnSubmit.setOnClickListener(this);

        mIvClose = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "iv_redpack_close"));
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Click targets are identified by comparing against ids resolved by name, since one
        // listener serves both views.
        if (view.getId() == ResourceUtil.getIdResIDByName(that, "btn_redpack_submit")) {
            // The home activity is started through the plugin manager using the plugin package
            // name and the control center's context, not this activity's own context.
            DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, FloatHomeRedPacketActivity.class);
            // 0 selects the red packet tab when the home activity opens.
            intent.putExtra("radioButton_selected", 0);
            DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).
                    startPluginActivity(ControlCenter.getInstance().getmContext(), intent);
            // The prompt closes after the launch, so only the home window stays on screen.
            finish();
        }

        if (view.getId() == ResourceUtil.getIdResIDByName(that, "iv_redpack_close")) {
            finish();
        }
    }
}
