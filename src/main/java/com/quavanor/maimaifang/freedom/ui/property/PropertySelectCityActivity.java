package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CityBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.util.LocationUtils;
import com.quavanor.maimaifang.freedom.widget.MySideBar;
import com.quavanor.maimaifang.freedom.widget.OnTouchingLetterChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源选择城市
 *
 */
public class PropertySelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnTouchingLetterChangedListener {
	TextView locationCityText;
	Button locationButton;
	WindowManager windowManager;
	public LocationClient locationClient;
	private LocationClientOption locationOption;
	ListView listView;
	private MySideBar sideBar;
	TextView overlayView;
	private Handler handler;
	private HideOverlayTask hideOverlayTask;
	String[] sectionTitles;
	HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
	List<CityBean> cityList = new ArrayList<CityBean>();
	/**
	 * True when the intent's "select_city_action" extra is set; then a pick also opens
	 * PropertyActivity and the back image is hidden.
	 */
	private boolean selectCityAction = false;
	/**
	 * Listener objects are created with the activity, so they exist before initData registers or
	 * sends anything.
	 */
	private CityLocationListener locationListener = new CityLocationListener(this);
	private RequestListener cityIdListener = new PropertySelectCityActivity$1(this);
	private RequestListener cityListListener = new PropertySelectCityActivity$2(this);

	@Override
	public int getLayoutId() {
		return R.layout.city_layout;
	}

	/**
	 * Location starts before the city list is requested; the located-city button stays hidden
	 * until the city id reply shows it.
	 */
	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			selectCityAction = intent.getBooleanExtra("select_city_action", false);
		}
		if (selectCityAction) {
			titleText.setText("选择城市");
			leftImage.setVisibility(View.GONE);
		} else {
			titleText.setText("切换城市");
		}
		locationCityText = (TextView) ViewUtils.findViewInActivity(this, R.id.location_city_text);
		locationCityText.setText("正在定位中...");
		locationButton = (Button) ViewUtils.findViewInActivity(this, R.id.location_button);
		locationButton.setVisibility(View.GONE);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		startLocation();
		listView = (ListView) ViewUtils.findViewInActivity(this, R.id.mainlist);
		sideBar = (MySideBar) ViewUtils.findViewInActivity(this, R.id.myview);
		((Button) ViewUtils.findViewInActivity(this, R.id.location_button)).setOnClickListener(this);
		listView.setOnItemClickListener(this);
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask(this);
		addOverlayView();
		sideBar.setOnTouchingLetterChangedListener(this);
		showLoading();
		requestCityList();
	}

	/**
	 * Adds a floating letter overlay straight to the window manager, not to the layout; it must be
	 * removed in onDestroy or the window leaks.
	 */
	private void addOverlayView() {
		// 获取布局实例
		overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.select_city_overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the overlay never takes touches from the list or
		// side bar beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayView, lp);
	}

	/**
	 * Builds a fresh option each call; locationOption is never assigned here, so startLocation
	 * reconfigures on every call.
	 */
	private void configureLocationOption() {
		try {
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Battery_Saving); // 设置定位模式为低功耗
			option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
			// Requests a location fix every 2000 ms until stopLocation is called.
			int span = 2000;
			option.setScanSpan(span);
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求城市ID
	 */
	final void requestCityId() {
		// Missing or unparsable coordinates become 0; they are read but not sent.
		double latitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(activity).getString("Latitude", ""));
		double longitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(activity).getString("Longitude", ""));
		String cityName = PreferenceStore.getInstance(activity).getString("position_city", "");
		LogUtils.debug("===city===" + cityName);
		Map<String, String> params = CommonParams.create();
		if (!TextUtils.isEmpty(cityName)) {
			params.put("cityName", cityName);
		}
		ApiRequest.sendRequest("/city_id", params, cityIdListener);
	}

	private void requestCityList() {
		ApiRequest.sendRequest("/city_list", CommonParams.create(), cityListListener);
	}

	public void startLocation() {
		if (locationOption == null) {
			configureLocationOption();
		}
		locationClient.start();
	}

	/**
	 * Jumps the list to the first city under the touched letter; letters with no city are ignored.
	 */
	@Override public void onTouchingLetterChanged(String s) {
		if (letterPositions.get(s) != null) {
			int position = letterPositions.get(s);
			listView.setSelection(position);
			// sectionTitles is indexed by list position, and letterPositions only holds positions
			// where a title was set, so this is never null.
			overlayView.setText(sectionTitles[position]);
			overlayView.setVisibility(View.VISIBLE);
			// Cancelling first restarts the 900 ms timer, so the overlay hides only after the
			// touch settles.
			handler.removeCallbacks(hideOverlayTask);
			// 延迟后执行，让overlay为不可见
			handler.postDelayed(hideOverlayTask, 900);
		}
	}

	public void stopLocation() {
		locationClient.stop();
	}

	@Override public void onClickListener(View v) {
		switch (v.getId()) {
		// Copies the located city into the chosen-city keys; the code is -1 if the city id reply
		// never arrived.
		case R.id.location_button: {
			PreferenceStore.getInstance(activity).putString("city", PreferenceStore.getInstance(activity).getString("position_city", ""));
			PreferenceStore.getInstance(activity).putInt("city_code", PreferenceStore.getInstance(activity).getInt("position_city_code", -1));
			if (selectCityAction) {
				Intent intent = new Intent(activity, PropertyActivity.class);
				startActivity(intent);
			}
			finish();
		}
			break;
		case R.id.btnReLoad:
			showLoading();
			requestCityList();
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The overlay was added to the window manager directly, so it must be removed here
		// explicitly.
		super.onDestroy();
		// 移除添加的视图
		if (windowManager != null && overlayView != null) {
			windowManager.removeView(overlayView);
		}
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			stopLocation();
		}
	}

	/**
	 * Position maps straight to cityList because the adapter was built from the same list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityBean city = cityList.get(position);
		PreferenceStore.getInstance(activity).putString("city", city.getValue());
		PreferenceStore.getInstance(activity).putInt("city_code", city.getId());
		if (selectCityAction) {
			Intent intent = new Intent(activity, PropertyActivity.class);
			startActivity(intent);
		}

		String cityId = "" + city.getId();
		String cityName = "" + city.getValue();
		Intent intent = new Intent();
		intent.putExtra("cityId", cityId);
		intent.putExtra("cityName", cityName);
		// Returns the choice to the caller with result code 550; ids and names are sent as
		// strings.
		setResult(550, intent);
		finish();
	}

}
