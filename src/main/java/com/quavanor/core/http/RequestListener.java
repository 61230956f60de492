/*
 * Receives each finished RequestResultInfo, from JsonResponseHandler or from ApiRequest's
 * exception path.
 */
package com.quavanor.core.http;

import com.quavanor.core.http.model.RequestResultInfo;

public interface RequestListener {
	public void requestCallback(RequestResultInfo requestObject);
}
