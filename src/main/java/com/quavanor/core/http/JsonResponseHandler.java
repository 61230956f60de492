/*
 * Turns asynchronous HTTP replies into RequestResultInfo objects for one RequestListener. The
 * library first calls parseResponse, which delegates to parseJson to wrap a JSON object body. It
 * then calls onSuccess or onFailure with that object, and these cast it and pass it to
 * handleResponse or handleError. Those set the status and message and end with one listener
 * callback. On HTTP 200 the status comes from the body's own "status" field; otherwise it is 500,
 * or 0 when no body was parsed.
 */
package com.quavanor.core.http;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.Logger;

import java.net.UnknownHostException;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends BaseJsonHttpResponseHandler {
	private RequestListener listener;

	public JsonResponseHandler() {
		super();
	}

	public JsonResponseHandler(RequestListener listener) {
		this.listener = listener;
	}

	/**
	 * A body is accepted only if, after trimming, it starts with "{". Otherwise status 500 is set
	 * and the empty default JSON object remains. A body that starts with "{" but is malformed
	 * makes the JSONObject constructor throw JSONException out of this method.
	 */
	protected RequestResultInfo parseJson(String rawJsonData, boolean isFailure) throws JSONException {
		Logger.log("jsonString:" + rawJsonData);
		RequestResultInfo object = new RequestResultInfo();
		if (rawJsonData == null) {
			object.setStatus(500);
			object.setMessage("请求出现问题，请稍后再试");
		} else {
			String jsonString = rawJsonData.trim();
			// 验证是否为正确数据
			if (jsonString.startsWith("{")) {
				object.setJsonObj(new JSONObject(jsonString));
			} else {
				object.setStatus(500);
				object.setMessage("请求出现问题，请稍后再试");
			}
		}
		return object;
	}

	public void handleResponse(int statusCode, Header[] headers, String rawJsonResponse, RequestResultInfo object) {
		LogUtils.log("==rawJsonResponse====" + rawJsonResponse);
		JSONObject jsonObj = object.getJsonObj();
		if (statusCode == HttpStatus.SC_OK) {
			// Status starts at 500, so a body without an integer "status" field ends as a server
			// error. This includes the empty object left by non-JSON text.
			int status = 500;
			String session = null;
			try {
				status = jsonObj.getInt("status");
				// This is read after status, so a missing "session" keeps the parsed status and
				// leaves only session null. Example: {"status":400,"data":"x"} yields status 400,
				// message "x" and session null.
				session = jsonObj.getString("session");
				object.setSession(session);
			} catch (JSONException e) {
			}

			object.setStatus(status);

			if (status == 200) {
				object.setJsonObj(jsonObj);
				if (session != null) {
					object.setSession(session);
				}
			} else if (status == 400) {
				String data = "";
				try {
					// A missing "data" field leaves the message empty.
					data = jsonObj.getString("data");
				} catch (JSONException e) {
				}
				object.setMessage(data);
			} else if (status == 401) {
				Logger.log("session faild;");
				// Clearing the shared session makes later buildQuery calls stop sending it.
				ApiRequest.setSession("");
				object.setMessage("身份已失效，请重新登录");

			} else {

				object.setMessage("系统出现问题，请稍后再试");
			}
		} else {
			object.setStatus(500);
			object.setMessage("系统出现问题，请稍后再试");
		}

		listener.requestCallback(object);

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
		handleResponse(statusCode, headers, rawJsonResponse, (RequestResultInfo) response);
	}

	public void handleError(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
			RequestResultInfo object) {
		throwable.printStackTrace();
		LogUtils.log("==rawJsonData====" + rawJsonData);
		// With no parsed body the status stays 0, which SimpleRequestListener treats as no
		// network; an error status with a JSON body is a server fault.
		if (object == null) {
			object = new RequestResultInfo();
			if (throwable instanceof UnknownHostException) {
				object.setMessage("不能识别服务器,请检查！");
			} else if (throwable instanceof HttpHostConnectException) {
				object.setMessage("请检查网络连接！");
			} else {
				object.setMessage("请求出现问题，请稍后再试");
			}
		} else if (object.getStatus() == 0) {
			object.setStatus(500);
			object.setMessage("系统出现问题，请稍后再试");
		}
		listener.requestCallback(object);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
		handleError(statusCode, headers, throwable, rawJsonData, (RequestResultInfo) errorResponse);
	}

	@Override
	protected Object parseResponse(String responseBody, boolean isFailure) throws JSONException {
		return parseJson(responseBody, isFailure);
	}

}
