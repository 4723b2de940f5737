package com.gartatia.inner.platform;

/**
 * 用户信息变化回调
 *
 */
public interface LoginInfoChangeListener {

	/**
	 * 信息改变
	 */
	void OnChange();
}
