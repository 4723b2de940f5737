package com.gartatia.inner.service;

import android.app.Service;

import com.meldelin.dynamicload.DLBasePluginService;

public class DLBaseService extends DLBasePluginService {
	public Service getProxyService() {
		return that;
	}

	@Override
 	public Object getSystemService(String name) {
		return that.getSystemService(name);
	}
}
