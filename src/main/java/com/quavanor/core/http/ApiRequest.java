/*
 * Sends signed POST requests to the configured base URL through one shared asynchronous client and
 * hands each reply to a listener. Static state is set through setters and merged into every
 * request: the session, coordinates, version and app name. buildCommonParams adds these as form
 * fields, and buildQuery adds the key, timestamp, signature and any session to the URL.
 * JsonResponseHandler parses the reply and clears the session on a 401, so later queries omit it.
 */
package com.quavanor.core.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.SignUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {
	private static String session = "";
	private static String latitude = "";
	private static String longitude = "";
	private static String version = "";
	private static String app = "";
	/**
	 * A single client serves every caller, so the connection limit set by ClientConfig applies
	 * across all requests.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	static {
		ClientConfig.configureClient(client);
	}

	public static String getApp() {
		return app;
	}

	public static void cancelRequests(Context context) {
		client.cancelRequests(context, true);
	}

	public static void setApp(String app) {
		ApiRequest.app = app;
	}

	/**
	 * A caller's map is changed in place, and common fields overwrite any caller keys of the same
	 * name. Only exceptions thrown while building or queuing the request reach the catch. Network
	 * failures arrive later through JsonResponseHandler.
	 */
	public static void sendRequest(String cmd, Map<String, String> requestParams, RequestListener requestListener) {
		Map<String, String> params = requestParams == null ? CommonParams.create() : requestParams;
		params.putAll(buildCommonParams());
		try {
			System.out.println("url:" + AppConfig.baseUrl + cmd);
			if (null != params && !params.isEmpty()) {
				RequestParams rp = new RequestParams(params);
				Logger.log("params:" + params.toString());
				client.post(AppConfig.baseUrl + cmd + buildQuery(), rp, new JsonResponseHandler(requestListener));

			} else {
				client.post(AppConfig.baseUrl + cmd + buildQuery(), new JsonResponseHandler(requestListener));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// This path reports status 500 synchronously, on the calling thread, so
			// requestListener must not be null.
			RequestResultInfo result = new RequestResultInfo();
			result.setStatus(500);
			result.setMessage("请求出现问题，请稍后再试");
			requestListener.requestCallback(result);
		}
	}

	public static String getSession() {
		return session;
	}

	public static void setSession(String session) {
		ApiRequest.session = session;
	}

	public static String getVersion() {
		return version;
	}

	public static void setLatitude(String latitude) {
		ApiRequest.latitude = latitude;
	}

	public static String buildQuery() {
		long time = System.currentTimeMillis();
		// the signature is computed over timestamp, app key and secret in sorted order
		List<String> list = new ArrayList<String>();
		// The same time value is signed and sent in the query. Strings sort lexicographically, so
		// a timestamp starting with a digit sorts ahead of a key starting with a letter.
		list.add(time + "");
		list.add(AppConfig.appKey);
		list.add(AppConfig.appSecret);
		Collections.sort(list);
		StringBuilder buffer = new StringBuilder();
		for (String s : list) {
			buffer.append(s);
		}
		String signature = SignUtils.sign(buffer.toString());
		String query = "?appkey=" + AppConfig.appKey + "&timestamp=" + time + "&signature=" + signature;
		// The session is appended only when non-empty. After a 401 clears it to "", the query
		// carries just appkey, timestamp and signature.
		if (!TextUtils.isEmpty(getSession())) {
			query = query + "&session=" + getSession();
		}
		return query;
	}

	public static void setVersion(String version) {
		ApiRequest.version = version;
	}

	/**
	 * Builds a fresh map on each call. Coordinates, version and app stay "" until their setters
	 * run, and system is the device's Android release string.
	 */
	public static HashMap buildCommonParams() {
		HashMap<String, String> map = CommonParams.create();
		map.put("longitude", longitude);
		map.put("latitude", latitude);
		map.put("version", getVersion());
		map.put("platform", "Android");
		map.put("system", Build.VERSION.RELEASE);
		map.put("app", getApp());
		return map;
	}

	public static void setLongitude(String longitude) {
		ApiRequest.longitude = longitude;
	}
}
