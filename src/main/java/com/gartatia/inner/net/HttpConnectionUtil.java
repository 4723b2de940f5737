/*
 * Sends blocking HTTP requests by running each one on a new thread and waiting for its FutureTask
 * result on the caller's thread. postRequset posts form-encoded parameters and waits with no time
 * limit. httpGet builds a query string and waits at most 10 seconds. An exception inside either
 * request comes back as JSON text with state code -1. A non-200 reply gives an empty string from
 * postRequset and null from httpGet. Response lines are joined without their line breaks.
 */
package com.gartatia.inner.net;

import android.text.TextUtils;

import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.utils.Constants;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 说明:Http连接类
 */
public class HttpConnectionUtil {
	/**
	 * Shared instance returned by getHttp. postRequset uses only local variables, so one instance
	 * serves every caller.
	 */
	public static HttpConnectionUtil http = new HttpConnectionUtil();

	public static HttpConnectionUtil getHttp() {
		return http;
	}

	/**
	 * 获取url连接并返回json string数据 返回的是一个json字符串
	 */
	public String postRequset(final String url,
			final Map<String, String> httpParams) {
		// The worker thread fills this and the caller reads it after get returns. A non-200 reply
		// leaves it empty, so the caller receives "".
		final StringBuilder strBuffer = new StringBuilder();

		FutureTask<String> futureTask = new FutureTask<String>(
				new Callable<String>() {
					@Override
					public String call() throws Exception {
						BufferedReader bufferedReader = null;
						HttpURLConnection httpURLConnection = null;
						try {
							URL httpUrl = new URL(url);
							httpURLConnection = (HttpURLConnection) httpUrl
									.openConnection();

							// 连接方式为post
							httpURLConnection.setRequestMethod("POST");
							// 请求超时时间:5秒
							httpURLConnection.setConnectTimeout(5000);
							// 读取服务器返回时间;5秒
							httpURLConnection.setReadTimeout(5000);
							// 可向服务器写入数据
							httpURLConnection.setDoOutput(true);
							// 读入服务器返回的数据
							httpURLConnection.setDoInput(true);
							// 取消缓存
							httpURLConnection.setUseCaches(false);
							// 是否让这个HttpURLConnection自动执行Http重定向
							httpURLConnection.setInstanceFollowRedirects(true);
							// 设置请求类型
							httpURLConnection.setRequestProperty(
									"Content-Type",
									"application/x-www-form-urlencoded");
							// 设置请求字符编码
							httpURLConnection.setRequestProperty("Charset",
									"utf-8");

							// 写消息体
							DataOutputStream wr = new DataOutputStream(
									httpURLConnection.getOutputStream());
							// Each pair gets a trailing "&" that the substring below strips. For
							// example, {a=1, b=x y} gives "a=1&b=x+y&" and then "a=1&b=x+y". Only
							// values are URL-encoded. An empty or null map sends an empty body.
							StringBuilder params = new StringBuilder();
							if (httpParams != null) {
								Set<String> keys = httpParams.keySet();
								for (String key : keys) {
									params.append(key
											+ "="
											+ URLEncoder.encode(
													httpParams.get(key),
													"UTF-8") + "&");
								}
							}
							String postParam = params.length() == 0 ? "" : params.substring(0,
									params.length() - 1);
							LogUtil.d("url:" + url);
							LogUtil.d("request params:" + postParam);
							// writeBytes writes one byte per char. URL-encoded values are plain
							// ASCII, so they pass through it intact.
							wr.writeBytes(postParam);
							wr.flush();
							wr.close();
							// 判断返回码
							if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
								// 获得返回的数据
								InputStream in = httpURLConnection
										.getInputStream();
								// No charset is given, so the reply is decoded with the platform
								// default.
								bufferedReader = new BufferedReader(
										new InputStreamReader(in));
								String str = "";
								// readLine strips line breaks, so a multi-line reply arrives as
								// one joined line.
								while ((str = bufferedReader.readLine()) != null) {
									strBuffer.append(str);
								}
							} else {
								LogUtil.d("网络错误："
										+ httpURLConnection.getResponseCode());
								LogUtil.d("网络错误====1");
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (url.contains(Constants.HOST)) {
								if(!TextUtils.isEmpty(Constants.BACKUP_HOST)){
									
								}
							}
							LogUtil.e("Exception:" + e);

							// The failure is returned as {"state":{"code":-1,"msg":...}}, the same
							// shape as a server reply, so callers detect it through state.code. If
							// building this JSON throws, execution falls through and returns
							// whatever strBuffer holds.
							JSONObject errorResult = new JSONObject();
							try {

								JSONObject state = new JSONObject();
								state.put("code", -1);
								state.put("msg", "連接服務器失敗:" + e);

								LogUtil.d("网络错误====2");
								errorResult.put("state", state);
								return errorResult.toString();
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						} finally {
							// 关闭连接
							if (bufferedReader != null) {
								bufferedReader.close();
							}
							if (httpURLConnection != null) {
								httpURLConnection.disconnect();
							}
						}
						return strBuffer.toString();
					}
				});
		// Each call starts its own thread, and the FutureTask carries the result or the exception
		// back to get.
		new Thread(futureTask).start();
		String responseStr = null;
		try {
			// get has no timeout, so the caller blocks until the worker finishes. An exception
			// from the task is printed and null is returned.
			responseStr = futureTask.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseStr;
	}

	/**
	 * Parameter values are URL-encoded, with "&" only between pairs. For example, {a=1, b=x y}
	 * gives "url?a=1&b=x+y". Connect and read time out after 5 s each, and the wait for the reply
	 * after 10 s, which returns null. A non-200 reply returns null.
	 */
	public static String httpGet(String url, final Map<String, String> params) {
		final String finalUrl;
		// A null or empty map leaves the URL unchanged.
		if (params != null && params.size() > 0) {
			url += "?";
			for (Iterator<String> iterator = params.keySet().iterator(); iterator
					.hasNext();) {
				String key = iterator.next();
				// The last key gets no trailing "&". Pairs follow the map's iteration order.
				if (iterator.hasNext()) {
					url += key + "=" + urlEncode(params.get(key)) + "&";
				} else {
					url += key + "=" + urlEncode(params.get(key));
				}
			}
		}
		finalUrl = url;
		final StringBuilder strBuffer = new StringBuilder();
		FutureTask<String> futureTask = new FutureTask<String>(
				new Callable<String>() {
					@Override
					public String call() throws Exception {
						String result = null;
						HttpURLConnection conn = null;
						InputStreamReader in = null;
						try {
							conn = (HttpURLConnection) new URL(finalUrl)
									.openConnection();
							conn.setConnectTimeout(5000);
							conn.setReadTimeout(5000);
							if (HttpURLConnection.HTTP_OK == conn
									.getResponseCode()) {

								in = new InputStreamReader(
										conn.getInputStream());
								BufferedReader reader = new BufferedReader(in);
								String strRead = null;
								while ((strRead = reader.readLine()) != null) {
									strBuffer.append(strRead);
								}
								// result is set only on a 200 reply, so any other status returns
								// null.
								result = strBuffer.toString();
							}
						} catch (Exception e) {
							e.printStackTrace();
							LogUtil.e("Exception:" + e);

							// Here msg sits next to state at the top level, not inside state as it
							// does in postRequset.
							JSONObject errorResult = new JSONObject();
							try {

								JSONObject state = new JSONObject();
								state.put("code", -1);
								errorResult.put("msg", "連接服務器失敗:" + e);
								errorResult.put("state", state);

								return errorResult.toString();
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						} finally {
							// 关闭连接
							if (conn != null) {
								conn.disconnect();
							}
							if (in != null) {
								try {
									in.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						LogUtil.e("result:" + result);
						return result;

					}
				});
		new Thread(futureTask).start();
		String responseStr = null;
		try {
			// On timeout get throws, and the exception is printed. null is returned while the
			// worker thread keeps running.
			responseStr = futureTask.get(10000, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.e("get result:" + responseStr);
		return responseStr;
	}

	/** A query value URL-encoded as UTF-8; null is sent as the text "null". */
	public static String urlEncode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
}
