package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;

import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the city id reply: stores the id as "position_city_code" and shows the located-city
 * button.
 */
class PropertySelectCityActivity$1 implements RequestListener {
	final PropertySelectCityActivity activity;

	PropertySelectCityActivity$1(PropertySelectCityActivity activity) {
		this.activity = activity;
	}

	@Override public void requestCallback(RequestResultInfo resultInfo) {
		LogUtils.debug("====resultInfo=====" + resultInfo.toString());
		if (resultInfo.getStatus() == 200) {
			try {
				JSONObject jsonObject = resultInfo.getJsonObj();
				// A missing or non-integer "data" throws and is only logged, so the button stays
				// hidden.
				int data = jsonObject.getInt("data");
				LogUtils.debug("====data==" + data);
				String city = PreferenceStore.getInstance(this.activity.activity).getString("position_city", "");
				PreferenceStore.getInstance(this.activity.activity).putInt("position_city_code", data);
				this.activity.locationCityText.setText("当前定位城市");
				this.activity.locationButton.setText("" + city);
				this.activity.locationButton.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Any non-200 status leaves only a failure message; the button stays hidden.
			this.activity.locationCityText.setText("城市定位失败");
		}
	}
}
