/*
 * Holds the outcome of one upload: in FileUploader, code 0 comes with the reply JSON, while -1
 * usually comes with a message and no JSON.
 */
package com.quavanor.core.http.uploadfile;

import org.json.JSONObject;

public class UploadResult {
	
	private int code;
	private String message;
	private JSONObject json;
	
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}

	public String getMessage() {
		return message;
	}

	public JSONObject getJson() {
		return json;
	}

}
