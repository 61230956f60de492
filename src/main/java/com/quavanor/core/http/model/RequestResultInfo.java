/*
 * Mutable result passed from JsonResponseHandler to listeners. It holds status, message, parsed
 * JSON and session. Defaults are status 0, an empty message, an empty JSON object and a null
 * session. A fresh instance therefore reads as the no-network case in SimpleRequestListener.
 */
package com.quavanor.core.http.model;

import org.json.JSONObject;

public class RequestResultInfo {
	private String message = "";
	private JSONObject jsonObj = new JSONObject();
	private String session;
	private int status;
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setJsonObj(JSONObject jsonObj) {
		this.jsonObj = jsonObj;
	}
	public String getMessage() {
		return message;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public JSONObject getJsonObj() {
		return jsonObj;
	}
	public String getSession() {
		return session;
	}
	@Override
	public String toString() {
		return "RequestResultInfo [status=" + status + ", msg=" + message + ", jsonObj=" + jsonObj + ", session=" + session
				+ "]";
	}

}
