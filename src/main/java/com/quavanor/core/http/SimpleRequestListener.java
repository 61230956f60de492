/*
 * Maps each RequestResultInfo onto a ResultCallback. Status 200 goes to onSuccess. Any other
 * status goes to onFailure, then to onNoNetwork for status 0 or to a toast chosen by status code.
 * onStart fires when the result arrives, before either branch, not when the request is sent.
 */
package com.quavanor.core.http;

import android.content.Context;

import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.NetworkUtils;

public class SimpleRequestListener implements RequestListener {
	private  ResultCallback callback;  
	private Context context;
	public SimpleRequestListener(Context context,ResultCallback callback){
		this.context=context;
		this.callback=callback;
	}

	@Override
	public void requestCallback(RequestResultInfo result) { 
		callback.onStart();
		if (result.getStatus() == 200) {
			callback.onSuccess(result);
		} else {
			callback.onFailure(result);
			// Status 0 is the unset default, as left by handleError when no body was parsed. No
			// toast is shown for it.
			if (result.getStatus() == 0) {
				callback.onNoNetwork(result);
			} else if (result.getStatus() == 400) {// 400 code
				NetworkUtils.showToast(context, result.getMessage());
			} else if (result.getStatus() == 401) {
				NetworkUtils.showToast(context, "身份已失效，需重新登录");
			} else if (result.getStatus() == 500) {// 500 code
				NetworkUtils.showToast(context, "服务器内部错误，请联系管理员处理");
			} else if (result.getStatus() == 800) {// 800 code
				NetworkUtils.showToast(context, "接口过期 ,请升级");
			} else {
				NetworkUtils.showToast(context, result.getMessage());
			}
		}		
	}
}
