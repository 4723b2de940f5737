/*
 * Forwards statistics events to the report protocol held by ControlCenter, after a check of local
 * flags. Most calls return early when isUpload is false, and register also returns when
 * isRegUpLoad is false. pay and onResume forward without any check, and onPause only logs. Both
 * flags start true and nothing in this class changes them.
 */
package com.gartatia.inner.maneger;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.meldelin.plugin_common_classes.PayParam;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;

/**
 * 统计上报类，采用单例模式
 */
public class UploadInfoManager {
	private static UploadInfoManager instance;
	private Context mContext;
	private Application mApplication;
	private boolean isUpload = true;
	private boolean isOnApplicationCreate = false;
	private boolean isOnResume = false;

	public String juliang = "juliang";
	public String asgardstudio = "asgardstudio";
	public String gdt = "gdt";
	public String kuaishou = "kuaishou";
	public String baidu = "baidu";
	public String uc = "uc";

	private String ucAppid;
	private String ucAppname;

	private boolean isRegUpLoad = true;

	private UploadInfoManager() {
	};

	public static UploadInfoManager getInstance() {
		if (null == instance) {
			instance = new UploadInfoManager();
		}
		return instance;
	}

	/**
	 * The manifest meta-data channel_name replaces BaseInfo.platformChannel only when it is
	 * non-empty; otherwise the value already in BaseInfo is kept. Both channels are then read back
	 * from BaseInfo, so the protocol's init sees that replacement.
	 */
	public void init(Context context, BaseInfo baseInfo) {
		LogUtil.d("上报init=================UploadInfoManager");
		if (!isUpload) {
			return;
		}
		// 上报的渠道标识位，读的是manifest文件中的channel_name
		String platformChannel = SDKTools.getMetaData(context, "channel_name");
		if (!TextUtils.isEmpty(platformChannel)) {
			ControlCenter.getInstance().getBaseInfo().platformChannel = platformChannel;
		}
		ControlCenter.getInstance()
				.getReportProtocol()
				.init(context,
						ControlCenter.getInstance().getBaseInfo().platformChannel,
						ControlCenter.getInstance().getBaseInfo().gChannnel);
	}

	public void register(Context context) {
		// Both flags must be true; if either is false, nothing is reported.
		if (!isUpload || !isRegUpLoad) {
			return;
		}
		LogUtil.d("上报register=================UploadInfoManager");
		ControlCenter.getInstance().getReportProtocol().register(context);
	}

	public void login(Context context) {
		LogUtil.d("登陆：" + "isUpload = " + isUpload);
		if (!isUpload) {
			return;
		}
		ControlCenter.getInstance().getReportProtocol().login(context);
	}

	public void levelUp(String type, String serverID, String serverName,
			String roleID, String roleName, String roleLV, String payLevel,
			String extendstr) {
		if (!isUpload) {
			return;
		}
		// All eight arguments pass through unchanged, in the same order, to levelUplevelUp.
		ControlCenter
				.getInstance()
				.getReportProtocol()
				.levelUplevelUp(type, serverID, serverName, roleID, roleName,
						roleLV, payLevel, extendstr);
	}

	public void createRole(String type, String serverID, String serverName,
			String roleID, String roleName, String roleLV, String payLevel,
			String extendstr) {
		if (!isUpload) {
			return;
		}
		ControlCenter
				.getInstance()
				.getReportProtocol()
				.createRole(type, serverID, serverName, roleID, roleName, roleLV,
						payLevel, extendstr);
	}

	/**
	 * Not gated by isUpload, so a payment is reported even when the other events are suppressed.
	 * It is logged after it is forwarded.
	 */
	public void pay(PayParam payParams, Context context) {
		ControlCenter.getInstance().getReportProtocol().pay(payParams, context);
		LogUtil.i("uploadmanager pay +" + payParams);
	}

	public void exit() {
		if (!isUpload) {
			return;
		}
		ControlCenter.getInstance().getReportProtocol().exit();
		LogUtil.d("uploadmanager onExit");
	}

	/**
	 * Also not gated; stores the context in mContext before forwarding.
	 */
	public void onResume(Context context) {
		LogUtil.i("上报onResume=================UploadInfoManager");
		mContext = context;
		ControlCenter.getInstance().getReportProtocol().onResume(context);
	}

	/**
	 * Does not reach the report protocol at all; it only logs.
	 */
	public void onPause(Context context) {
		if (!isUpload) {
			return;
		}
		LogUtil.i("onPause=================UploadInfoManager");
	}

	public void onLaunchApp(Context context) {
		if (!isUpload) {
			return;
		}
		ControlCenter.getInstance().getReportProtocol().onLaunchApp(context);
	}

}
