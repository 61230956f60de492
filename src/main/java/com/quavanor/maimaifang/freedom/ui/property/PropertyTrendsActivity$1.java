package com.quavanor.maimaifang.freedom.ui.property;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.TrendBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the trend reply: shows content, then fills the title, time and text.
 */
class PropertyTrendsActivity$1 implements RequestListener {
	final PropertyTrendsActivity activity;

	PropertyTrendsActivity$1(PropertyTrendsActivity activity) {
		this.activity = activity;
	}

	@Override public void requestCallback(RequestResultInfo resultInfo) {
		LogUtils.debug("====resultInfo=====" + resultInfo.toString());
		if (resultInfo.getStatus() == 200) {
			try {
				JSONObject jsonObject = resultInfo.getJsonObj();
				String data = jsonObject.getString("data");
				LogUtils.debug("====data===" + data);
				// The content is shown before filling the fields, so a parse failure that is not a
				// JSONException leaves the view empty.
				TrendBean trend = JSON.parseObject(data, TrendBean.class);
				this.activity.showContent();
				PropertyTrendsActivity.access$2800(this.activity, trend);
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.showLoadFailed();
			}
		} else {
			this.activity.showLoadFailed();
			ViewUtils.showToast(this.activity, resultInfo.getMessage());
		}
	}
}
