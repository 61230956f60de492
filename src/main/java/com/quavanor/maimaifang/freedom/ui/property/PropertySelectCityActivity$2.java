package com.quavanor.maimaifang.freedom.ui.property;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.bean.CityBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the city list reply: replaces cityList and builds a new adapter, which also rebuilds the
 * letter index.
 */
class PropertySelectCityActivity$2 implements RequestListener {
	final PropertySelectCityActivity activity;

	PropertySelectCityActivity$2(PropertySelectCityActivity activity) {
		this.activity = activity;
	}

	@Override public void requestCallback(RequestResultInfo resultInfo) {
		LogUtils.debug("====resultInfo=====" + resultInfo.toString());
		if (resultInfo.getStatus() == 200) {
			try {
				JSONObject jsonObject = resultInfo.getJsonObj();
				String data = jsonObject.getString("data");
				LogUtils.debug("====data==" + data);
				// cityList must be replaced before the adapter is built, because onItemClick reads
				// this same list.
				this.activity.cityList = JSON.parseArray(data, CityBean.class);
				PropertySelectCityActivity$CityAdapter adapter = new PropertySelectCityActivity$CityAdapter(this.activity, this.activity.activity, this.activity.cityList);
				this.activity.showContent();
				this.activity.listView.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			this.activity.showLoadFailed();
			ViewUtils.showToast(this.activity, resultInfo.getMessage());
		}
	}
}
