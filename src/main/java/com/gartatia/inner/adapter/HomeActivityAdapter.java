/*
 * Pages a fixed list of fragments: position n shows fragments.get(n) and the page count is the
 * list size, so the caller's list order is the page order.
 */
package com.gartatia.inner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 红包主页的页面：红包、提现、设置
 */
public class HomeActivityAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public HomeActivityAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
