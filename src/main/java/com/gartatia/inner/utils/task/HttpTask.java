/*
 * Turns a service name and caller-supplied fields into a signed form post built from the app id
 * and key held by the control center, sends it to a fixed base URL, and copies the reply's state
 * and, for most services, its data object into a result.
 */
package com.gartatia.inner.utils.task;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpTask {
	public HttpResultData postData(String service,HashMap<String, Object> requestMap) 
	{
		BaseInfo baseInfo=ControlCenter.getInstance().getBaseInfo();
		String gAppId=baseInfo.gAppId;
		String gAppKey=baseInfo.gAppKey;
		JSONObject jsonParam = new JSONObject();
		HttpResultData result=new HttpResultData();
		try
		{
			for(String key:requestMap.keySet())
			{
				jsonParam.put(key,requestMap.get(key));
			}
			// The key is used only in the signature and is never posted; the posted fields are
			// service, appid, data and sign.
			String sign=CommonFunctionUtils.getSignString(service, gAppId, gAppKey, jsonParam);
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("service",service);
			paramMap.put("appid", gAppId);
			paramMap.put("data",jsonParam.toString());
			paramMap.put("sign", sign);
			String postString = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, paramMap);
			JSONObject jsonPostString = new JSONObject(postString);
			if (jsonPostString.optJSONObject("state") != null) 
			{
				result.state = jsonPostString.optJSONObject("state");
			}
			// the password check response carries no data object
			if(!"sdk.info.checkPwd".equals(service))
			{
				result.data=jsonPostString.optJSONObject("data");
			}
			LogUtil.d("postData: "+result.toString());
		} catch (Exception e) {}
		return result;
	}
}
