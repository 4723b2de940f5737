/*
 * Builds and sends account requests for registration, login, password changes, mobile binding and
 * verification codes, and wraps each JSON reply in an HttpResultData. Every request method reads
 * session and device fields from the BaseInfo held by ControlCenter, so that object must be set
 * before any call. When no username is passed, each method except findPwdByPhone and
 * resetPwdByPhone uses the stored login user instead. Fields go out either as a signed JSON "data"
 * payload through HttpConnectionUtil or as a flat form map through BHttpUtil. Any exception is
 * printed and not rethrown, and the caller gets whatever state and data were set before the
 * failure.
 */
package com.gartatia.inner.net;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.EmulatorUtils;
import com.gartatia.inner.utils.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public class HttpUtility {
	
	
	public final static int CALLRESULT_OK = 200;
	public final static int CALLRESULT_TIMEOUT = 408;
	public final static int CALLRESULT_USER_ERROR = 444;
	public final static int CALLRESULT_SERVER_ERROR = 555;
	
	
	/**
	 * Maps error codes to exception classes, kept in ascending code order by the TreeMap; it
	 * starts empty.
	 */
	private TreeMap<Integer, Class<? extends Exception>> m_dicExceptionClass = new TreeMap<Integer, Class<? extends Exception>>();
	
	/**
	 * Passing null keeps the empty map created at the field, so a new instance has no entries.
	 */
	public HttpUtility() {
		registerException(null);
	}
	
	/**
	 * The caller's map becomes the registry itself rather than a copy, so later entries from
	 * registerExceptionEntry land in that caller's map. The previous map is emptied first, which
	 * also empties it for anyone else holding it. A null argument leaves the current registry
	 * unchanged.
	 */
	public void registerException(TreeMap<Integer, Class<? extends Exception>> mapExceptionClass) {
		if (mapExceptionClass != null) {
			m_dicExceptionClass.clear();
			m_dicExceptionClass = mapExceptionClass;
		}
	}
	
	/**
	 * A code that is already present has its class replaced, so each code maps to at most one
	 * exception class.
	 */
	protected void registerExceptionEntry(int nErrCode, Class<? extends Exception> classException) {
		m_dicExceptionClass.put(nErrCode, classException);
	}
	
	
	/**
	 * Sends a signed request to the base endpoint: it builds a JSON params object, signs it with
	 * service, appId and appKey, and posts service, appid, androidId, data and sign. A reply whose
	 * state code is 1 keeps its data object. Any other code sets data to an empty object.
	 */
	public HttpResultData getResult(String userName,String psd,String phoneNum,String code,String service,String url,String role,String extendstr,String server) {
		HttpResultData httpResultData = new HttpResultData();
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String appChannel = baseinfo.gChannnel;
		String appKey = baseinfo.gAppKey;
		String appId = baseinfo.gAppId;
		String imei = baseinfo.UUID;
		String sid = baseinfo.gSessionId;
		// Only the MD5 hash of the password is placed in the payload, under "passwd".
		String new_u_psd = MD5.getMD5String(psd);
		String packgeName = baseinfo.packageName;
		
		String ua = "";
		// Any Throwable from the WebView lookup falls back to the JVM "http.agent" property. That
		// property can be null when it is not set.
		try {
			ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
		} catch (Throwable e) {
			ua = System.getProperty("http.agent");
		}
		
		
		String androidVersion = InitInfo.getInstance().getAndroidVersion();
		
		// The emulator check is sent as the integer 1 or 0.
		int isEmulator = EmulatorUtils.isEmulator ? 1 : 0;
		int currentRegisterTimes = AccountVerifyManager.getCurrentRegisterTimes(ControlCenter.getInstance()
	    .getmContext());
		
		
		String ttdid = baseinfo.ttdid;
		String ttiid = baseinfo.ttiid;
		String ttssid = baseinfo.ttssid;
		
		
		
		String username;
		// A null or empty userName falls back to the stored login user's name. TextUtils.isEmpty
		// also returns true for null, so the first test only short-circuits.
		if (userName == null || TextUtils.isEmpty(userName)) {
			username = baseinfo.login.getU();
		}else {
			username = userName;
		}
		// With Android's JSONObject, putting a null value removes the key. For example, a null
		// code or phoneNum leaves that key out of the payload entirely.
		JSONObject params = new JSONObject();
		try {
			params.put("username",username);
			params.put("passwd", new_u_psd);
			params.put("channel", appChannel);
			params.put("code", code);
			params.put("udid", imei);
			params.put("mobile", phoneNum);
			params.put("sid", sid);
			params.put("server", server);
			params.put("role", role);
			params.put("extends", extendstr);
		
			params.put("imei1", baseinfo.gIMSI1);
			params.put("imei2", baseinfo.gIMSI2);
			
			params.put("packageName",packgeName);
			params.put("oaid", baseinfo.oaId);
			params.put("imei", baseinfo.gIMSI1);
			params.put("sdkVersion", baseinfo.sdkVersion);
			params.put("ua", ua);
			params.put("androidVersion", androidVersion);
 		    params.put("ttdid", ttdid);
 		    params.put("ttiid", ttiid);
 		    params.put("ttssid", ttssid);
 		    params.put("is_emulator", isEmulator);
 		   params.put("game_sub_id", ControlCenter.getInstance().game_sub_id);
			
			params.put("device_reg_count", currentRegisterTimes);
			
			// Only the two registration services add the channel and device-model fields. A null
			// decryptChannel becomes "" so that key is always sent, while the other null values
			// drop their keys.
			if ("sdk.user.mobileReg".equals(service) || "sdk.user.reg".equals(service)) {
				InitInfo initInfo = InitInfo.getInstance();
				String decryptChannel = initInfo.getChannel_ID();
				String undecryptChannel = initInfo.getLogicChannel();
				String manufacturer = initInfo.getManufacturer();
				String phoneModel = initInfo.getModel();
				String oldChannel = initInfo.getU8OldChannel();
				params.put("decryptChannel",decryptChannel == null ? "" : decryptChannel);
				params.put("unDecryptChannel",undecryptChannel);
				params.put("manufacturer", manufacturer);
				params.put("phoneModel", phoneModel);
				params.put("oldChannel", oldChannel);
				
			}
			// The signature covers params as they stand at this point, so every field that must be
			// signed has to be added before this call.
			String sign = CommonFunctionUtils.getSignString(service, appId,appKey,params);
			// the password hash is left out of the log
			JSONObject logParams = new JSONObject(params.toString());
			logParams.remove("passwd");
			LogUtil.i(logParams.toString());
			Map<String, String> map = new HashMap<String, String>();
 		    map.put("service", service);
 		    map.put("appid", appId);
 		    map.put("androidId", baseinfo.androidId);
 		    map.put("data", params.toString());
 		    map.put("sign", sign);
 		    String ret = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, map);
 		   LogUtil.i("getResult============: " + ret);
 		    // If the reply has no "state" object, optJSONObject returns null, and the getInt call
 		    // below throws NullPointerException. That exception is caught, leaving state null and
 		    // data null. A reply that is not valid JSON fails here and leaves both fields null.
 		    JSONObject jresult = new JSONObject(ret);
 		   httpResultData.state = jresult.optJSONObject("state");
 		  if (jresult.optJSONObject("state").getInt("code") == 1) {
  			httpResultData.data = jresult.optJSONObject("data");
  		  } else {
  			httpResultData.data = new JSONObject("{}");
	    	  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return  httpResultData;
		
	}
	
	
	/**
	 * Posts an unsigned form map straight to the fixed login endpoint through BHttpUtil, without
	 * appid or a signature. The password is MD5-hashed as in getResult, and data becomes an empty
	 * object unless state code is 1.
	 */
	public HttpResultData accountLogin(String userName,String psd,String service,String url,String role,String extendstr,String server) {
		HttpResultData httpResultData = new HttpResultData();
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String sid = baseinfo.gSessionId;
		String new_u_psd = MD5.getMD5String(psd);
		
		
		
		String androidVersion = InitInfo.getInstance().getAndroidVersion();
		String ttdid = baseinfo.ttdid;
		String ttiid = baseinfo.ttiid;
		String ttssid = baseinfo.ttssid;
		String username;
		if (userName == null || TextUtils.isEmpty(userName)) {
			username = baseinfo.login.getU();
		}else {
			username = userName;
		}
		
		Map<String, String> map = new HashMap<String, String>();
		try {
            // For the two registration services, three channel values are added to the map. A null
            // decryptChannel is sent as "".
            if ("sdk.user.mobileReg".equals(service) || "sdk.user.reg".equals(service)) {
                InitInfo initInfo = InitInfo.getInstance();
                String decryptChannel = initInfo.getChannel_ID();
                String undecryptChannel = initInfo.getLogicChannel();
                initInfo.getManufacturer();
                initInfo.getModel();
                String oldChannel = initInfo.getU8OldChannel();
                map.put("decryptChannel",decryptChannel == null ? "" : decryptChannel);
                map.put("unDecryptChannel",undecryptChannel);
                map.put("oldChannel", oldChannel);
            }
            map.put("username",username);
            map.put("passwd", new_u_psd);
            map.put("ttdid", ttdid);
 		    map.put("ttiid", ttiid);
 		    map.put("ttssid", ttssid);
 		    map.put("androidVersion",androidVersion);
 		    
            
		    // Both "imei" and "imei1" carry gIMSI1.
		    map.put("imei",  baseinfo.gIMSI1);
		    map.put("imei1", baseinfo.gIMSI1);
		    map.put("imei2", baseinfo.gIMSI2);

            map.put("extends", extendstr);
 		    map.put("role", role);
 		    map.put("sid", sid);
 		    map.put("server", server);
 		   String ret =  BHttpUtil.getInstance().post("https://api.sdk-vendor.example/api/user/login", map);
 		    LogUtil.i("getResult============: " + ret);
 		    JSONObject jresult = new JSONObject(ret);
  		   httpResultData.state = jresult.optJSONObject("state");
  		  if (jresult.optJSONObject("state").getInt("code") == 1) {
  			httpResultData.data = jresult.optJSONObject("data");
  		  } else {
  			httpResultData.data = new JSONObject("{}");
	    	  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return  httpResultData;
		
	}
	
	/**
	 * Works like the other getResult, but merges the caller's requestMap into params before
	 * signing. Here androidVersion is sent only for the registration services, and data is taken
	 * from the reply whatever the state code.
	 */
	public HttpResultData getResult(String userName,String psd,String phoneNum,String code,String service,String url,String role,String extendstr,String server,HashMap<String, Object> requestMap) {
		HttpResultData httpResultData = new HttpResultData();
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String appChannel = baseinfo.gChannnel;
		String appKey = baseinfo.gAppKey;
		String appId = baseinfo.gAppId;
		String imei = baseinfo.UUID;
		String sid = baseinfo.gSessionId;
		String new_u_psd = MD5.getMD5String(psd);
		String packgeName = baseinfo.packageName;
		String ua = "";
		try {
			ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
		} catch (Throwable e) {
			ua = System.getProperty("http.agent");
		}
		String username;
		if (userName == null || TextUtils.isEmpty(userName)) {
			username = baseinfo.login.getU();
		}else {
			username = userName;

		}
		JSONObject params = new JSONObject();
		try {
			params.put("username",username);
			params.put("passwd", new_u_psd);
			params.put("channel", appChannel);
			params.put("code", code);
			params.put("udid", imei);
			params.put("mobile", phoneNum);
			params.put("sid", sid);
			params.put("server", server);
			params.put("role", role);
			params.put("extends", extendstr);
			
			
			params.put("packageName",packgeName);
			params.put("oaid", baseinfo.oaId);
			params.put("imei", baseinfo.gIMSI1);
			params.put("sdkVersion", baseinfo.sdkVersion);
			params.put("ua", ua);
 		   params.put("game_sub_id", ControlCenter.getInstance().game_sub_id);
			
			
			if ("sdk.user.mobileReg".equals(service) || "sdk.user.reg".equals(service)) {
				InitInfo initInfo = InitInfo.getInstance();
				String decryptChannel = initInfo.getChannel_ID();
				String undecryptChannel = initInfo.getLogicChannel();
				String androidVersion = initInfo.getAndroidVersion();
				String manufacturer = initInfo.getManufacturer();
				String phoneModel = initInfo.getModel();
				String oldChannel = initInfo.getU8OldChannel();
				params.put("decryptChannel",decryptChannel == null ? "" : decryptChannel);
				params.put("unDecryptChannel",undecryptChannel);
				params.put("androidVersion", androidVersion);
				params.put("manufacturer", manufacturer);
				params.put("phoneModel", phoneModel);
				params.put("oldChannel", oldChannel);
				
			}
			
			// A null requestMap makes keySet throw NullPointerException. That exception is caught
			// before anything is posted, so the result comes back with null state and data.
			Set<String> set = requestMap.keySet();
			// Caller keys are written after the built-in fields, so a key with the same name wins.
			// For example, passing "channel" replaces appChannel. Because this runs before
			// signing, the overridden values are the ones signed.
			for (String  key : set) {
				params.put(key, requestMap.get(key));
			}
			String sign = CommonFunctionUtils.getSignString(service, appId,appKey,params);
			// the password hash is left out of the log
			JSONObject logParams = new JSONObject(params.toString());
			logParams.remove("passwd");
			LogUtil.i("data : " + logParams.toString());
			
			Map<String, String> map = new HashMap<String, String>();
 		    map.put("service", service);
 		    map.put("appid", appId);
 		    map.put("androidId", baseinfo.androidId);
 		    map.put("data", params.toString());
 		    map.put("sign", sign);

            String ret = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, map);
 		   LogUtil.i("getResult: ===========" + ret);
 		    JSONObject jresult = new JSONObject(ret);
 		   httpResultData.state = jresult.optJSONObject("state");
 		   // With no success check, data is null whenever the reply lacks a "data" object,
 		   // including failure replies.
 		   httpResultData.data = jresult.optJSONObject("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return  httpResultData;
		
	}
	
	/**
	 * Posts a password change to the fixed uppwd endpoint. oldPsd goes into "passwd" exactly as
	 * passed, while psd is MD5-hashed into "newpwd". A caller must therefore supply the old
	 * password already in the form the server compares against.
	 */
	public HttpResultData resetPwd(String userName,String psd,String oldPsd,String phoneNum,String code,String service,String url,String role,String extendstr,String server) {
		HttpResultData httpResultData = new HttpResultData();
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String appChannel = baseinfo.gChannnel;
		String appKey = baseinfo.gAppKey;
		String appId = baseinfo.gAppId;
		String imei = baseinfo.UUID;
		String sid = baseinfo.gSessionId;
		String new_u_psd = MD5.getMD5String(psd);
		String packgeName = baseinfo.packageName;
		
		String ua = "";
		try {
			ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
		} catch (Throwable e) {
			ua = System.getProperty("http.agent");
		}
		
		
		String androidVersion = InitInfo.getInstance().getAndroidVersion();
		String ttdid = baseinfo.ttdid;
		String ttiid = baseinfo.ttiid;
		String ttssid = baseinfo.ttssid;
		
		
		
		String username;
		if (userName == null || TextUtils.isEmpty(userName)) {
			username = baseinfo.login.getU();
		}else {
			username = userName;
		}
		
		
		Map<String, String> map = new HashMap<String, String>();
		try {
		    map.put("username",username);
            map.put("passwd", oldPsd);
            map.put("newpwd", new_u_psd);
            map.put("code", code);
            map.put("mobile", phoneNum);
			
			map.put("sid", sid);
			map.put("server", server);
			map.put("role", role);
			map.put("extends", extendstr);
			map.put("imei1", baseinfo.gIMSI1);
			map.put("imei2", baseinfo.gIMSI2);
			map.put("ttdid", ttdid);
 		    map.put("ttiid", ttiid);
 		    map.put("ttssid", ttssid);
 		   String ret =  BHttpUtil.getInstance().post("https://api.sdk-vendor.example/api/user/uppwd", map);
 		    LogUtil.i("getResult============: " + ret);
 		    JSONObject jresult = new JSONObject(ret);
  		   httpResultData.state = jresult.optJSONObject("state");
  		  if (jresult.optJSONObject("state").getInt("code") == 1) {
  			httpResultData.data = jresult.optJSONObject("data");
  		  } else {
  			httpResultData.data = new JSONObject("{}");
	    	  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return  httpResultData;
		
	}
	
	/**
	 * The username comes from loginResult, not from a parameter, so a completed login is required.
	 * Without one, the null dereference is caught and the result stays empty. codetype is fixed to
	 * "mobileup", and data is taken as-is, so it may be null.
	 */
	public HttpResultData resetPwdByPhone(String phoneNum,String psd,String code,String service,String url,String role,String extendstr,String server) {
		HttpResultData httpResultData = new HttpResultData();
		BaseInfo baseinfo = ControlCenter.getInstance().getBaseInfo();
		String appChannel = baseinfo.gChannnel;
		String appKey = baseinfo.gAppKey;
		String appId = baseinfo.gAppId;
		String imei = baseinfo.UUID;
		String sid = baseinfo.gSessionId;
		String new_u_psd = MD5.getMD5String(psd);
		String packgeName = baseinfo.packageName;
		
		String ua = "";
		try {
			ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
		} catch (Throwable e) {
			ua = System.getProperty("http.agent");
		}

		
		
		
		Map<String, String> map = new HashMap<String, String>();
		try {
		    map.put("username",baseinfo.loginResult.getUser_name());
            map.put("passwd", new_u_psd);
            map.put("code", code);
            map.put("mobile", phoneNum);
			
			map.put("sid", sid);
			map.put("server", server);
			map.put("role", role);
			map.put("extends", extendstr);
			map.put("codetype", "mobileup");
            String ret = BHttpUtil.getInstance().post("https://api.sdk-vendor.example/api/user/uppwdbymobile", map);
 		   LogUtil.i("getResult: ===========" + ret);
 		    JSONObject jresult = new JSONObject(ret);
 		   httpResultData.state = jresult.optJSONObject("state");
 		   httpResultData.data = jresult.optJSONObject("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		return  httpResultData;
		
	}
		
		
		 /**
		  * Uses the same endpoint and codetype as resetPwdByPhone, but takes the username from the
		  * caller and reads nothing from BaseInfo. No session or device fields are sent.
		  */
		 public HttpResultData findPwdByPhone(String userName,String mobile,String psd,String code) {
			 HttpResultData httpResultData = new HttpResultData();
			 String new_u_psd = MD5.getMD5String(psd);
				
				
				Map<String, String> map = new HashMap<String, String>();
				try {
				    map.put("username",userName);
		            map.put("passwd", new_u_psd);
		            map.put("code", code);
		            map.put("mobile", mobile);
		            map.put("codetype", "mobileup");
		            String ret = BHttpUtil.getInstance().post("https://api.sdk-vendor.example/api/user/uppwdbymobile", map);
		 		   LogUtil.i("getResult: ===========" + ret);
		 		    JSONObject jresult = new JSONObject(ret);
		 		   httpResultData.state = jresult.optJSONObject("state");
		 		   httpResultData.data = jresult.optJSONObject("data");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			
				return  httpResultData;
		 }
		 
		 
		 /**
		  * Posts to the URL the caller gives, using a raw Map so the values can be of mixed types.
		  * uid comes from loginResult, so a completed login is required.
		  */
		 public HttpResultData bindMobile(String url, String userName,
					String mobileNo, String code, String codetype) {

				HttpResultData httpresultData = new HttpResultData();
				BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
				ExtraData extraData = baseInfo.extraData;
				String sid = baseInfo.gSessionId;
				
				int isEmulator = EmulatorUtils.isEmulator ? 1 : 0;
				
				String ttdid = baseInfo.ttdid;
				String ttiid = baseInfo.ttiid;
				String ttssid = baseInfo.ttssid;
				String username;
				if (userName == null || TextUtils.isEmpty(userName)) {
					username = baseInfo.login.getU();
				}else {
					username = userName;
				}
			
				Map map = new HashMap();

				try {
					// extraData is tested first, so a null codetype only throws when extraData
					// exists. Role and server fields are added only when codetype is "chatcode".
					if(extraData != null&&codetype.equals("chatcode")){
						map.put("roleId",extraData.getRoleID());
						map.put("serverId",extraData.getServerID());
						map.put("roleName",extraData.getRoleName());
					}
					
					map.put("username",username);
					map.put("uid",baseInfo.loginResult.getUid());
					map.put("mobile", mobileNo);
					map.put("code", code);
					map.put("codetype", codetype);
					
					map.put("sid", sid);
					
					map.put("imei1", baseInfo.gIMSI1);
					map.put("imei2", baseInfo.gIMSI2);
					map.put("ttdid", ttdid);
		 		    map.put("ttiid", ttiid);
		 		    map.put("ttssid", ttssid);
		 		    // The flag is turned into a string here, unlike the JSON payload in getResult,
		 		    // which takes the integer.
		 		    map.put("is_emulator", ""+isEmulator);

		 		   String ret =  BHttpUtil.getInstance().post(url, map);
		 		    LogUtil.i("getResult============: " + ret);
		 		    JSONObject jresult = new JSONObject(ret);
		  		   httpresultData.state = jresult.optJSONObject("state");
		  		  if (jresult.optJSONObject("state").getInt("code") == 1) {
		  			httpresultData.data = jresult.optJSONObject("data");
		  		  } else {
		  			httpresultData.data = new JSONObject("{}");
			    	  }
					
	
					// Success returns from inside the try block. The return after the catch is
					// reached only when an exception occurred, with the fields set so far.
					return  httpresultData;
				} catch (Exception e) {
					e.printStackTrace();
				}

				
				return httpresultData;
				

	}

		    /**
		     * Asks the fixed sendcode endpoint to send a verification code of the given codetype
		     * to mobileNo. It sends the same session and device fields as bindMobile but no code
		     * or uid. On a reply whose state code is not 1, data becomes an empty object.
		     */
		    public HttpResultData getAuthCode(String userName,String mobileNo, String codetype) {
		     
		      HttpResultData httpresultData = new HttpResultData();
		      BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
		      String sid = baseInfo.gSessionId;
		      
		      int isEmulator = EmulatorUtils.isEmulator ? 1 : 0;
		      
		      String ttdid = baseInfo.ttdid;
		      String ttiid = baseInfo.ttiid;
		      String ttssid = baseInfo.ttssid;
		      String username;
		      if (userName == null || TextUtils.isEmpty(userName)) {
		       username = baseInfo.login.getU();
		      }else {
		       username = userName;
		      }
		   
		      Map<String, String> map = new HashMap<String, String>();

		      try {

		       map.put("username",username);
		       map.put("mobile", mobileNo);
		       map.put("codetype", codetype);

		       map.put("sid", sid);

		       map.put("imei1", baseInfo.gIMSI1);
		       map.put("imei2", baseInfo.gIMSI2);
		       map.put("ttdid", ttdid);
		          map.put("ttiid", ttiid);
		          map.put("ttssid", ttssid);
		          map.put("is_emulator", ""+isEmulator);

		         String ret =  BHttpUtil.getInstance().post("https://api.sdk-vendor.example/api/user/sendcode", map);
		          LogUtil.i("getResult============: " + ret);
		          JSONObject jresult = new JSONObject(ret);
		          httpresultData.state = jresult.optJSONObject("state");
		         if (jresult.optJSONObject("state").getInt("code") == 1) {
		         httpresultData.data = jresult.optJSONObject("data");
		         } else {
		         httpresultData.data = new JSONObject("{}");
		          }
		  

		       // This return is skipped on failure; the one after the catch then returns the
		       // partly filled result.
		       return  httpresultData;
		      } catch (Exception e) {
		       e.printStackTrace();
		      }

		      
		      return httpresultData;
		      

		}
		 
	
}
