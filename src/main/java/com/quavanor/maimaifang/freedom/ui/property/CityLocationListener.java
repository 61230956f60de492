/*
 * Handles location fixes for the city picker. A fix without a city marks the located-city label as
 * failed. A usable fix saves its coordinates and trimmed city name to preferences, passes the
 * coordinates to ApiRequest, stops locating, and has the activity request the city's id.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.util.LocationUtils;

/**
 * Keeps the first location fix ("Latitude", "Longitude", "position_city" without its 市), stops
 * locating and asks the server for the located city's id.
 */
class CityLocationListener implements BDLocationListener {
	final PropertySelectCityActivity activity;

	CityLocationListener(PropertySelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix and a fix with an empty city are treated alike. stopLocation is not called in
		// this branch, so only a successful fix stops locating from this listener.
		if (location == null || TextUtils.isEmpty(location.getCity())) {
			this.activity.locationCityText.setText("城市定位失败");
			return;
		}
		PreferenceStore prefs = PreferenceStore.getInstance(this.activity.activity);
		// Coordinates are stored as strings built by concatenation with an empty string, and the
		// same strings go to ApiRequest.
		prefs.putString("Latitude", "" + location.getLatitude());
		prefs.putString("Longitude", "" + location.getLongitude());
		prefs.putString("position_city", LocationUtils.trimCitySuffix(location.getCity()));
		ApiRequest.setLatitude("" + location.getLatitude());
		ApiRequest.setLongitude("" + location.getLongitude());
		// Locating stops before the city id is requested, so the stored values are those of this
		// fix.
		this.activity.stopLocation();
		this.activity.requestCityId();
	}
}
