/*
 * Asks the server whether the app needs an update and opens the update screen when it does.
 * checkUpdate gathers channel, device and app fields from BaseInfo and InitInfo, signs them, posts
 * them through HttpConnectionUtil and waits for the reply on the calling thread. On a success code
 * it stores the APK address and update level in the public fields. It then launches UpdateActivity
 * as a plugin activity unless the level is zero or the address is empty.
 */
package com.gartatia.inner.maneger;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.download.view.UpdateActivity;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateHelper {

	private static UpdateHelper singleInstance;
	private Activity mActivity;
	/**
	 * apk的下载地址
	 */
	public String mDownloadUrl = "";
	/**
	 * 更新提示等级
	 */
	public int mForceLevel = 0;
	/**
	 * 强制更新
	 */
	public final int FORCE_UPDATE = 2;
	/**
	 * 不强制更新
	 */
	public final int NO_FORCE_UPDATE = 1;
	/**
	 * 不需要更新
	 */
	public final int NO_UPDATE = 0;

	private UpdateHelper() {
	};

	public static UpdateHelper getInstance() {
		if (singleInstance == null) {
			singleInstance = new UpdateHelper();
		}
		return singleInstance;

	}

	/**
	 * Any exception while building, sending or parsing is caught and printed. Example: a reply
	 * with state code 1, apk_url "u" and force_level 2 stores both values and opens
	 * UpdateActivity. If force_level is missing it reads as 0 and nothing opens.
	 */
	public void checkUpdate(Activity mActivity) {
		this.mActivity = mActivity;
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String gAppkey = baseinfo.gAppKey;
		String gAppid = baseinfo.gAppId;
		String platformChannel = baseinfo.gChannnel;
		String udid = baseinfo.UUID;
		String packageName = baseinfo.packageName;

		JSONObject data = new JSONObject();
		try {
			InitInfo initInfo = InitInfo.getInstance();
			String channel_ID = initInfo.getChannel_ID();
			String logicChannel = initInfo.getLogicChannel();// 老方法获取的渠道
			String androidVersion = initInfo.getAndroidVersion();
			String manufacturer = initInfo.getManufacturer();
			String model = initInfo.getModel();
			String u8OldChannel = initInfo.getU8OldChannel();

			// org.json drops a key whose value is null, so decryptChannel is always sent, as ""
			// when null. Any other field that is null is left out.
			data.put("decryptChannel", channel_ID == null ? "" : channel_ID);
			data.put("unDecryptChannel", logicChannel);
			data.put("androidVersion", androidVersion);
			data.put("manufacturer", manufacturer);
			data.put("phoneModel", model);
			data.put("oldChannel", u8OldChannel);
			data.put("channel", platformChannel);
			data.put("udid", udid);
			data.put("packageName", packageName);
			data.put("sdkVersion", "4.382");
			data.put("androidVersion", androidVersion);
			// The signature covers this data object, so data must not change before its text is
			// sent as the data parameter below.
			String sign = CommonFunctionUtils.getSignString("sdk.info.forceUpdate",
					gAppid, gAppkey, data);
			String url = Constants.BASE_URL_ZW;
			HttpResultData resultData = new HttpResultData();
			// 向服务端发起请求
			Map<String, String> httpParams = new HashMap<String, String>();
			httpParams.put("service", "sdk.info.forceUpdate");
			httpParams.put("appid", gAppid);
			String androidId = baseinfo.androidId;
			httpParams.put("androidId", androidId);
			httpParams.put("data", data.toString());
			httpParams.put("sign", sign);
			String responseText = HttpConnectionUtil.getHttp().postRequset(url,
					httpParams);
			JSONObject jsonObject = new JSONObject(responseText);
			resultData.state = jsonObject.optJSONObject("state");
			JSONObject datajson = jsonObject.optJSONObject("data");
			Log.i("gameSDK:", "getCenterUrl:" + datajson);

			// A missing code reads as 0 and counts as failure; only 1 counts as success.
			if (resultData.state.optInt("code", 0) == 1) {
				mDownloadUrl = datajson.optString("apk_url");
				mForceLevel = datajson.optInt("force_level");
				// Only NO_UPDATE is compared here, so any nonzero level opens the update screen,
				// not just 1 or 2.
				if (mForceLevel != NO_UPDATE && !TextUtils.isEmpty(mDownloadUrl)) {
					// The launch is posted to the UI thread because checkUpdate may run on another
					// thread. The start uses the ControlCenter context, not mActivity.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							DLIntent intent = new DLIntent(
									ControlCenter.mPluginPackageName, UpdateActivity.class);
							DLPluginManager.getInstance(
									ControlCenter.getInstance().getmContext())
									.startPluginActivity(
											ControlCenter.getInstance().getmContext(),
											intent);
						}
					});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getmDownloadUrl() {
		return mDownloadUrl;
	}

	public void setmDownloadUrl(String mDownloadUrl) {
		this.mDownloadUrl = mDownloadUrl;
	}

}
