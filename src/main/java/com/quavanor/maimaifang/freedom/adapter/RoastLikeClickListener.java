/*
 * Click handler for the like control of one roast. When the adapter reports the network as usable,
 * it sends a roastOperate request for that roast. Nothing is sent otherwise.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.bean.RoastBean;

import java.util.Map;

class RoastLikeClickListener implements View.OnClickListener{
	
	RoastLikeClickListener(RoastAdapter adapter,RoastBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	final RoastAdapter adapter;
	final RoastBean bean;

	@Override
	public void onClick(View v) {
		if (adapter.toCheckNetWorkValid()) {
			Map<String, String> params = CommonParams.create();
			params.put("roastId", bean.getId() + "");
			params.put("type", "1");
			// operateType is "1" when the bean is not on its first click and "0" when it is; type
			// is always "1" from this listener.
			if (!bean.isFirstClick()) {
				params.put("operateType", "1");
			} else {
				params.put("operateType", "0");
			}
			// Passing this listener lets the response handler reach both the adapter and the bean.
			ApiRequest.sendRequest("/roast/roastOperate", params, new RoastLikeRequestListener(this));
		}
	}
	
}
