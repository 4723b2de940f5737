/*
 * Pages a fixed list of views that are built in advance. The object for each page is the view
 * itself: it is added to the container when instantiated and removed when destroyed. Each callback
 * also writes a log line.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.gartatia.inner.log.LogUtil;

import java.util.List;

public class LoginPagerAdapter extends PagerAdapter {
	private Context mContext;
	private List<View> mList;

	public LoginPagerAdapter(Context context, List<View> list) {
		LogUtil.i("LoginPagerAdapter");
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		LogUtil.i("getCount");
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		LogUtil.i("isViewFromObject");
		// Comparing by identity works because instantiateItem returns the very view it added.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 将页面添加到容器中
		container.addView(mList.get(position));
		LogUtil.i("instantiateItem");
		return mList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 从容器中移除页面
		LogUtil.i("destroyItem");
		container.removeView(mList.get(position));
	}

}
