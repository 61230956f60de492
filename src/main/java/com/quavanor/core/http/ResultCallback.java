/*
 * Called by SimpleRequestListener: onStart for every result, then success or failure, plus
 * onNoNetwork for status 0.
 */
package com.quavanor.core.http;

import com.quavanor.core.http.model.RequestResultInfo;

public interface ResultCallback {
	public void onStart();
	public void onSuccess(RequestResultInfo result);// 业务正常状态
	public void onFailure(RequestResultInfo result); // 业务异常状态
	public void onNoNetwork(RequestResultInfo result);//无网络

}
