/*
 * Lets the user pick a city from a list or from a button showing the located city. On start it
 * begins Baidu location and requests the city list; CityListListener stores the parsed list and
 * builds CityAdapter, whose constructor fills letterPositions and sectionTitles for the side
 * letter bar, which scrolls the list and flashes a floating letter overlay. CityIdListener handles
 * the /city_id reply by storing the located city code and revealing the button. Choosing a row or
 * the located button writes the "city" and "city_code" preferences and finishes, first opening
 * PropertyActivity when started with select_city_action.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CityBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.util.LocationUtils;
import com.quavanor.maimaifang.freedom.widget.MySideBar;
import com.quavanor.maimaifang.freedom.widget.OnTouchingLetterChangedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源选择城市
 *
 */
public class PropertySelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnTouchingLetterChangedListener {
	/**
	 * Shows the locating status, then "当前定位城市" once CityIdListener receives a city code, or a
	 * failure message.
	 */
	TextView locationCityText;
	/**
	 * Holds the located city name as its text; it stays hidden until CityIdListener receives a
	 * code.
	 */
	Button locationButton;
	/**
	 * Kept as a field so onDestroy can remove the overlay window that addOverlayView added.
	 */
	WindowManager windowManager;
	public LocationClient locationClient;
	private LocationClientOption locationOption;
	ListView listView;
	private MySideBar sideBar;
	/**
	 * Floating letter shown while the side bar is touched; it lives in its own window, not in the
	 * activity layout.
	 */
	TextView overlayView;
	private Handler handler;
	/**
	 * A single instance, so removeCallbacks can cancel a pending hide before a new one is posted.
	 */
	private HideOverlayTask hideOverlayTask;
	/**
	 * Indexed by list position; holds a letter only at the first city of each letter run and null
	 * everywhere else.
	 */
	String[] sectionTitles;
	/**
	 * Maps a first letter to the position of the first city with that letter; CityAdapter replaces
	 * it with a new map.
	 */
	HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
	/**
	 * CityListListener replaces this list, and onItemClick indexes it by the clicked row, so it
	 * must match the adapter's list.
	 */
	List<CityBean> cityList = new ArrayList<CityBean>();
	/**
	 * True when the intent asks for a first-time city choice: the back image is hidden and
	 * PropertyActivity is opened after a pick.
	 */
	private boolean selectCityAction = false;
	private CityLocationListener locationListener = new CityLocationListener(this);
	private RequestListener cityIdListener = new CityIdListener(this);
	private RequestListener cityListListener = new CityListListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.city_layout;
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra defaults to false, meaning switch mode with the back image shown.
			selectCityAction = intent.getBooleanExtra("select_city_action", false);
		}
		if (selectCityAction) {
			titleText.setText("选择城市");
			leftImage.setVisibility(View.GONE);
		} else {
			titleText.setText("切换城市");
		}
		locationCityText = ViewUtils.findViewInActivity(this, R.id.location_city_text);
		locationCityText.setText("正在定位中...");
		locationButton = ViewUtils.findViewInActivity(this, R.id.location_button);
		locationButton.setVisibility(View.GONE);
		locationClient = new LocationClient(this);
		// The listener is registered before startLocation so the first location result reaches it.
		locationClient.registerLocationListener(locationListener);
		startLocation();
		listView = ViewUtils.findViewInActivity(this, R.id.mainlist);
		sideBar = ViewUtils.findViewInActivity(this, R.id.myview);
		// The activity itself is the click listener; the location_button case in onClickListener
		// saves the located city.
		ViewUtils.findViewInActivity(this, R.id.location_button).setOnClickListener(this);
		listView.setOnItemClickListener(this);
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask(this);
		// The overlay must exist before the side bar listener is set, because
		// onTouchingLetterChanged writes to it.
		addOverlayView();
		sideBar.setOnTouchingLetterChangedListener(this);
		// The loading view stays until CityListListener calls showContent or showLoadFailed.
		showLoading();
		requestCityList();
	}

	/**
	 * Adds the overlay as a separate wrap-content window that is neither focusable nor touchable,
	 * so touches pass through to the list and side bar; it starts invisible.
	 */
	private void addOverlayView() {
		// 获取布局实例
		overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.select_city_overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayView, lp);
	}

	private void configureLocationOption() {
		try {
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Battery_Saving); // 设置定位模式为低功耗
			option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
			// Asks for a location result every 2000 ms, with address data so a city name is
			// available.
			option.setScanSpan(2000);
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
		double latitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(activity).getString("Latitude", ""));
		double longitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(activity).getString("Longitude", ""));
		// "position_city" holds the located city name; when it is empty, the request goes out
		// without a cityName parameter.
		String cityName = PreferenceStore.getInstance(activity).getString("position_city", "");
		LogUtils.debug("===city===" + cityName);
		Map<String, String> params = CommonParams.create();
		if (!TextUtils.isEmpty(cityName)) {
			params.put("cityName", cityName);
		}
		// The reply goes to CityIdListener, which stores the code and reveals the located-city
		// button.
		ApiRequest.sendRequest("/city_id", params, cityIdListener);
	}

	private void requestCityList() {
		// The reply goes to CityListListener; the reload button calls this again after a failure.
		ApiRequest.sendRequest("/city_list", CommonParams.create(), cityListListener);
	}

	/**
	 * Applies the location options before starting the client.
	 */
	public void startLocation() {
		if (locationOption == null) {
			configureLocationOption();
		}
		locationClient.start();
	}

	@Override public void onTouchingLetterChanged(String s) {
		// Letters that start no city have no entry, so touching them neither scrolls nor shows the
		// overlay.
		if (letterPositions.get(s) != null) {
			int position = letterPositions.get(s);
			listView.setSelection(position);
			// sectionTitles at a run's first position holds that run's letter, so the overlay
			// shows the touched letter.
			overlayView.setText(sectionTitles[position]);
			overlayView.setVisibility(View.VISIBLE);
			// Cancelling the pending hide keeps the overlay visible until 900 ms after the last
			// touch, even during rapid movement.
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
		case R.id.location_button: {
			// Copies the located city into the chosen-city keys; the code falls back to -1 if
			// "position_city_code" was never stored.
			PreferenceStore.getInstance(activity).putString("city", PreferenceStore.getInstance(activity).getString("position_city", ""));
			PreferenceStore.getInstance(activity).putInt("city_code", PreferenceStore.getInstance(activity).getInt("position_city_code", -1));
			// In select mode PropertyActivity opens before this screen finishes; otherwise the
			// screen just finishes without setting a result.
			if (selectCityAction) {
				Intent intent = new Intent(activity, PropertyActivity.class);
				startActivity(intent);
			}
			finish();
		}
			break;
		// Retries the city list after a failed load.
		case R.id.btnReLoad:
			showLoading();
			requestCityList();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 移除添加的视图
		if (windowManager != null && overlayView != null) {
			windowManager.removeView(overlayView);
		}
		if (locationClient != null) {
			// The listener is unregistered before the client stops, so no further results reach a
			// destroyed activity.
			locationClient.unRegisterLocationListener(locationListener);
			stopLocation();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions map directly onto cityList because the list has no header views; the hot-city
		// title is drawn inside row 0.
		CityBean city = cityList.get(position);
		PreferenceStore.getInstance(activity).putString("city", city.getValue());
		PreferenceStore.getInstance(activity).putInt("city_code", city.getId());
		if (selectCityAction) {
			Intent intent = new Intent(activity, PropertyActivity.class);
			startActivity(intent);
		}

		// Concatenating with "" turns the id into text and turns a null name into "null".
		String cityId = "" + city.getId();
		String cityName = "" + city.getValue();
		Intent intent = new Intent();
		intent.putExtra("cityId", cityId);
		intent.putExtra("cityName", cityName);
		// Result code 550 carries cityId and cityName back to a caller that started this screen
		// for a result; this happens in both modes.
		setResult(550, intent);
		finish();
	}

	/**
	 * Handles the /city_id reply by storing the located city code and updating the label and
	 * button.
	 */
	static class CityIdListener implements RequestListener {
		final PropertySelectCityActivity activity;

		CityIdListener(PropertySelectCityActivity activity) {
			this.activity = activity;
		}

		@Override public void requestCallback(RequestResultInfo resultInfo) {
			LogUtils.debug("====resultInfo=====" + resultInfo.toString());
			if (resultInfo.getStatus() == 200) {
				try {
					JSONObject jsonObject = resultInfo.getJsonObj();
					// "data" must be an integer city code; a missing or non-integer value throws
					// JSONException and leaves the label and button unchanged.
					int data = jsonObject.getInt("data");
					LogUtils.debug("====data==" + data);
					// The button shows the name already saved in "position_city", not a name from
					// the reply.
					String city = PreferenceStore.getInstance(this.activity.activity).getString("position_city", "");
					PreferenceStore.getInstance(this.activity.activity).putInt("position_city_code", data);
					this.activity.locationCityText.setText("当前定位城市");
					this.activity.locationButton.setText("" + city);
					this.activity.locationButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// On a non-200 status, only the label changes and the button stays hidden.
				this.activity.locationCityText.setText("城市定位失败");
			}
		}
	}

	/**
	 * Handles the /city_list reply by replacing cityList and attaching a new CityAdapter.
	 */
	static class CityListListener implements RequestListener {
		final PropertySelectCityActivity activity;

		CityListListener(PropertySelectCityActivity activity) {
			this.activity = activity;
		}

		@Override public void requestCallback(RequestResultInfo resultInfo) {
			LogUtils.debug("====resultInfo=====" + resultInfo.toString());
			if (resultInfo.getStatus() == 200) {
				try {
					JSONObject jsonObject = resultInfo.getJsonObj();
					String data = jsonObject.getString("data");
					LogUtils.debug("====data==" + data);
					// fastjson parses the "data" string into CityBean objects, and the new list
					// replaces cityList so row clicks match the adapter.
					this.activity.cityList = JSON.parseArray(data, CityBean.class);
					// Building the adapter also rebuilds letterPositions and sectionTitles for the
					// side bar.
					CityAdapter adapter = new CityAdapter(this.activity, this.activity.activity, this.activity.cityList);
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

	/**
	 * Renders the city rows and, in its constructor, derives the letter index that the side bar
	 * uses.
	 */
	public static class CityAdapter extends BaseAdapter {
		final PropertySelectCityActivity owner;
		private LayoutInflater inflater;
		private List<CityBean> list;

		public CityAdapter(PropertySelectCityActivity owner, Context context, List list) {
			super();
			this.owner = owner;
			inflater = LayoutInflater.from(context);
			this.list = list;
			// Example: letters [A, A, B, C, C] give letterPositions {A=0, B=2, C=3} and
			// sectionTitles [A, null, B, C, null]; a letter that reappears in a later separate run
			// is remapped to that later position.
			this.owner.letterPositions = new HashMap<>();
			this.owner.sectionTitles = new String[this.list.size()];
			for (int i = 0; i < this.list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = this.list.get(i).getLetter();
				// 上一个汉语拼音首字母，如果不存在为空格
				String previousStr = (i - 1) >= 0 ? this.list.get(i - 1).getLetter() : " ";
				if (!previousStr.equals(currentStr)) {
					String name = this.list.get(i).getLetter();
					this.owner.letterPositions.put(name, i);
					this.owner.sectionTitles[i] = name;
				}
			}
		}

		/**
		 * Only row 0 shows the "热门城市" title, the section header is hidden on every row, and the
		 * last row uses lastDivider in place of bottomDivider.
		 */
		private void setHolderItem(CityViewHolder holder, CityBean city, int position) {
			String currentLetter = city.getLetter();
			// 上一个cityName的首字母，如果不存在设为""
			String previousLetter = position - 1 >= 0 ? list.get(position - 1).getLetter() : "";
			// 下一个cityName的首字母，如果不存在设为""
			String nextLetter = position + 1 <= getCount() - 1 ? list.get(position + 1).getLetter() : "";
			if (position == 0) {
				holder.hotCityHeader.setVisibility(View.VISIBLE);
				holder.sectionHeader.setVisibility(View.GONE);
				holder.hotCityTitle.setVisibility(View.VISIBLE);
				holder.hotCityTitle.setText("热门城市");
			} else {
				holder.hotCityHeader.setVisibility(View.GONE);
				holder.sectionHeader.setVisibility(View.GONE);
				holder.hotCityTitle.setVisibility(View.GONE);
			}
			if (position == getCount() - 1) {
				holder.lastDivider.setVisibility(View.VISIBLE);
				holder.bottomDivider.setVisibility(View.GONE);
			} else {
				holder.bottomDivider.setVisibility(View.VISIBLE);
				holder.lastDivider.setVisibility(View.GONE);
			}
			holder.nameText.setText(city.getValue());
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CityViewHolder holder;
			// A new row view gets a CityViewHolder stored as its tag, and a recycled view takes
			// its holder back from the tag; setHolderItem resets every visibility, so recycled
			// rows keep no old state.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.select_city_item_layout, null, false);
				holder = new CityViewHolder(this);
				holder.bindViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			CityBean city = list.get(position);
			setHolderItem(holder, city, position);
			return convertView;
		}
	}
}
