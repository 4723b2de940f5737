/*
 * Talks to the server over HTTP. post copies the caller's parameters into a sorted map, adds
 * device and app fields, encrypts the map, adds a few short app fields, posts it through
 * HttpConnectionUtil and returns the decrypted reply. Encryption uses the post-login variant once
 * ControlCenter reports a login. httpGet builds a query string and runs the connection on a new
 * thread, waiting up to ten seconds. It returns the body, a JSON error object or null. A single
 * shared instance is created lazily with double-checked locking.
 */
package com.gartatia.inner.utils;

import android.os.Build;
import android.webkit.WebSettings;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.encrypt.EncryptUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BHttpUtil {


    private static BHttpUtil mInstance;

    /**
     * Creates the instance on first call; the inner null check stops two threads that both passed
     * the outer check from each making one.
     */
    public static BHttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (BHttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new BHttpUtil();
                }

            }
        }

        return mInstance;
    }

    /**
     * 以post请求
     */
    public String post(String url, Map<String, String> params) {
        // Device fields are added before encryption so they travel inside the encrypted payload.
        params = appendDataParams(params);
        LogUtil.d("zwEncryp url = "+url);
        // The short fields from appendParams are added to the map returned by encryption, so they
        // are sent alongside the encrypted content.
        params = appendParams(ControlCenter.getInstance().isLogin() ? EncryptUtil.encryptAfterLogin(params) : EncryptUtil.encryptData(params));
        String resultStr = HttpConnectionUtil.getHttp().postRequset(url, params);
        String result = EncryptUtil.decryptData(resultStr);
        LogUtil.i("zwPost dataDecrypt url = " + url +" resuleStr = " + resultStr + " decryptResult = " + result);
        return result;
    }

    /**
     * Copies the given entries into a new TreeMap, so keys stay sorted and the caller's map is not
     * changed. The fixed entries a, v, g, e and y replace any caller values under those keys.
     */
    public Map appendParams(Map params) {
        Map<String, String> map = new TreeMap<String, String>();
        if (params != null) {
            map.putAll(params);
        }

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        map.put("a", baseInfo.gAppId);//游戏id
        map.put("v", baseInfo.sdkVersion);//sdk版本version
        map.put("g", baseInfo.gameVer);//游戏版本version
        map.put("e", "2");
        map.put("y", "1");

        return map;
    }

    /**
     * Builds a sorted copy holding the caller's entries plus device, app and channel fields. Each
     * field put here replaces a caller value with the same key.
     */
    public Map appendDataParams(Map<String, String> params) {
        Map<String, String> map = new TreeMap<String, String>();
        if (params != null) {
            map.putAll(params);
        }

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        String gAppId = baseInfo.gAppId;//游戏id
        String gChannnel = baseInfo.gChannnel;
        String udid = baseInfo.UUID;

        String manufacturer = "";
        String model = "";

        InitInfo initInfo = InitInfo.getInstance();
        manufacturer = initInfo.getManufacturer();
        model = initInfo.getModel();
        String userAgentString = "";

        // If the WebView user agent cannot be read, the call throws and the JVM's http.agent
        // property is used instead.
        try{
            userAgentString = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        }catch (Throwable e){
            userAgentString = System.getProperty("http.agent");
        }

        int isEmulator = EmulatorUtils.isEmulator ? 1 : 0;

        map.put("appid", gAppId);
        map.put("packageName", baseInfo.packageName);
        map.put("chnId", "0");
        map.put("oaid", baseInfo.oaId);
        map.put("imei", baseInfo.gIMSI1);
        map.put("udid", udid);
        map.put("androidId", baseInfo.androidId);
        map.put("manufacturer", manufacturer);
        map.put("phoneModel", model);
        map.put("osVersion", Build.VERSION.SDK_INT + "");
        map.put("sdkVersion", baseInfo.sdkVersion);
        map.put("gameVersion", baseInfo.gameVer);
        map.put("ua", userAgentString);
        map.put("channel", gChannnel);
        map.put("is_emulator", isEmulator + "");
        map.put("device", "2");
        map.put("ext", "");

        return map;
    }

    /**
     * Get请求
     */
   public String httpGet(String urlStr, Map<String, String> params) {

        // Appends "?" and key=value pairs, adding "&" after each pair except the last. For
        // example, {a=1, b=2} gives url?a=1&b=2. Only values are URL-encoded, not keys.
        if (params != null && params.size() > 0) {
            int index = 0;
            urlStr += "?";
            for (String key : params.keySet()) {
                if (index < params.size() - 1) {
                    urlStr += key + "=" + HttpConnectionUtil.urlEncode(params.get(key)) + "&";
                } else {
                    urlStr += key + "=" + HttpConnectionUtil.urlEncode(params.get(key));
                }
                index++;
            }
        }
       final String url = urlStr;
        //对获取到的数据进行存储操作
        final StringBuilder strBuffer = new StringBuilder();
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpURLConnection connection = null;
                String result = null;
                InputStreamReader in = null;
                try {
                    //打开连接
                    URL httpUrl = new URL(url);
                    connection = (HttpURLConnection) httpUrl.openConnection();
                    // Connect and read each allow 5 seconds, both within the 10 seconds the caller
                    // waits below.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    //如果连接成功,建立输入流,如果是404错误,inputStream会出现异常
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = new InputStreamReader(connection.getInputStream());
                        BufferedReader reader = new BufferedReader(in);
                        String readerLine;
                        while ((readerLine=reader.readLine())!=null){
                            //StringBuilder的 append是在本身的char数组进行插入操作
                            strBuffer.append(readerLine);
                        }
                        // A non-200 response leaves result null.
                        result = strBuffer.toString();
                    }
                    LogUtil.e("result:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("Exception:" + e);
                    // Errors come back as {"msg": ..., "state": {"code": -1}} instead of null, so
                    // callers can parse them as a normal reply.
                    JSONObject jsonObject = new JSONObject();
                    JSONObject state = new JSONObject();
                    state.put("code", -1);
                    jsonObject.put("msg", "連接服務器失敗:" + e + "");
                    jsonObject.put("state", state);
                    result = jsonObject.toString();
                } finally {
                    //关闭连接
                    if (null != connection) {
                        connection.disconnect();
                    }
                    //关闭输入流
                    if (null != in) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return result;
            }
        });

        // The request runs on its own thread while the caller blocks on task.get. If 10 seconds
        // pass or the task fails, the exception is printed and null is returned, and the thread is
        // not cancelled.
        new Thread(task).start();
        String result = null;
        try {
            result = task.get(10000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.e("get result:" + result);

        return result;
    }

}
