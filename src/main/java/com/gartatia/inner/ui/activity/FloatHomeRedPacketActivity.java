/*
 * Shows a full-width, bottom-anchored transparent window whose view pager holds three pages: red
 * packets, withdrawal and settings. The radio group is the single switch for pages: checking a tab
 * moves the pager, and selecting settings also refreshes the red packet count and the settings
 * data. The withdrawal and settings pages talk back through a shared callback that can check the
 * withdrawal tab or check settings and open the Alipay binding dialog. The starting tab comes from
 * the "radioButton_selected" intent extra.
 */
package com.gartatia.inner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.adapter.HomeActivityAdapter;
import com.gartatia.inner.callback.IFragmentCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.RedPackService;
import com.gartatia.inner.ui.dialog.AlipayBindDialog;
import com.gartatia.inner.ui.fragment.HongBaoFragmentPage;
import com.gartatia.inner.ui.fragment.SettingsFragmentPage;
import com.gartatia.inner.ui.fragment.TiXianFragmentPage;
import com.gartatia.inner.ui.view.CustomViewPager;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatHomeRedPacketActivity extends BaseFragmentActivity {
    private ImageView mClose;
    // 0=红包, 1=提现, 2=设置
    private int mInitSelected = 0;
    private CustomViewPager mViewPager;
    private HongBaoFragmentPage mHongBaoFragmentPage;
    private TiXianFragmentPage mTiXianFragmentPage;
    private SettingsFragmentPage mSettingsFragmentPage;
    private List<Fragment> mFragments;
    private RadioGroup mRadioGroup;
    private RadioButton rb_hb;
    private RadioButton rb_tx;
    private RadioButton rb_setting;
    /**
     * Shared by the withdrawal and settings pages so they can switch tabs here; the red packet
     * page is not given it.
     */
    private IFragmentCallback iFragmentCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Landscape and portrait use separate layouts, resolved by name at runtime.
        if (isLand()) {
            setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_float_home_redpack_land"));
            LogUtil.d("横屏");
        } else {
            LogUtil.d("竖屏");
            setContentView(ResourceUtil.getLayoutResIDByName(that, "dialog_float_home_redpack"));
        }


        // A transparent background with a match-parent layout and bottom gravity makes the
        // activity look like a sheet rising from the bottom of the screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);

        Intent intent = getIntent();
        // Defaults to 0, the red packet tab, when the extra is absent.
        mInitSelected = intent.getIntExtra("radioButton_selected", 0);

        // Must run before the adapter is built, because the adapter and the offscreen limit both
        // read mFragments.
        initdata();

        mViewPager = (CustomViewPager) findViewById(ResourceUtil.getIdResIDByName(that, "redpack_vp"));
        HomeActivityAdapter adapter = new HomeActivityAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // With three fragments the limit is 2, so every page stays alive and keeps its state while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);

        mClose = (ImageView) findViewById(ResourceUtil.getIdResIDByName(that, "btn_close"));
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRadioGroup = (RadioGroup) findViewById(R.id.rg_tab);
        rb_hb = (RadioButton) findViewById(R.id.rb_hb);
        rb_tx = (RadioButton) findViewById(R.id.rb_tx);
        rb_setting = (RadioButton) findViewById(R.id.rb_setting);

        // Registered before the initial check below, so that check fires this listener and moves
        // the pager to the starting page.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                LogUtil.i(checkedId + "=========");
                // Each id is resolved by name and matched to the pager index of the same page in
                // mFragments.
                if (checkedId == ResourceUtil.getIdResIDByName(that, "rb_hb")) {
                    mViewPager.setCurrentItem(0);
                }
                if (checkedId == ResourceUtil.getIdResIDByName(that, "rb_tx")) {
                    mViewPager.setCurrentItem(1);
                }
                if (checkedId == ResourceUtil.getIdResIDByName(that, "rb_setting")) {
                    mViewPager.setCurrentItem(2);
                    // Opening settings refreshes the red packet count first and then lets the page
                    // reload its data.
                    upDateRedPacketNum();
                    mSettingsFragmentPage.setData();
                }
            }
        });

        // A value outside 0 to 2 matches no case, so no tab is checked here and the pager stays on
        // its first page.
        switch (mInitSelected) {
            case 0:
                mRadioGroup.check(rb_hb.getId());
                break;
            case 1:
                mRadioGroup.check(rb_tx.getId());
                break;
            case 2:
                mRadioGroup.check(rb_setting.getId());
                break;
        }

    }

    private void initdata() {

        mFragments = new ArrayList<>();
        mSettingsFragmentPage = new SettingsFragmentPage();
        mTiXianFragmentPage = new TiXianFragmentPage();
        mHongBaoFragmentPage = new HongBaoFragmentPage();

        iFragmentCallback = new IFragmentCallback() {
            @Override
            public void sendMsgToActivity(int id, String data) {
                // Id 1 only checks the withdrawal tab, and the radio listener then moves the
                // pager.
                if (id == 1) {
                    mRadioGroup.check(ResourceUtil.getIdResIDByName(that, "rb_tx"));
                }

                if (id == 2) {
                    // Posted to the UI thread because the caller may not be on it; the settings
                    // tab is checked before the binding dialog is shown over it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRadioGroup.check(ResourceUtil.getIdResIDByName(that
                                    , "rb_setting"));
                            new AlipayBindDialog(that).show();
                        }
                    });

                }
            }

            @Override
            public String getMsgFromActivity() {
                return "";
            }
        };

        mSettingsFragmentPage.setiFragmentCallback(iFragmentCallback);
        mTiXianFragmentPage.setiFragmentCallback(iFragmentCallback);
        // The order of this list fixes the pager indices: red packet 0, withdrawal 1, settings 2.
        mFragments.add(mHongBaoFragmentPage);
        mFragments.add(mTiXianFragmentPage);
        mFragments.add(mSettingsFragmentPage);

    }


    private void upDateRedPacketNum() {
        // The count is requested only when base info carries extra data, and a new service object
        // is created for each request.
        if (ControlCenter.getInstance().getBaseInfo().extraData != null) {
            RedPackService redPackService = new RedPackService();
            redPackService.getRedPackNum();
        }
    }
}
