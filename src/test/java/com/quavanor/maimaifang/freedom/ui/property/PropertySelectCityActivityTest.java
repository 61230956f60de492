/*
 * Tests of the city picker: after setup it resolves the located city through the server's /city_id
 * call and fills the city list. Picking a listed city stores its name and code and returns result
 * 550 with the city id and name. When opened with select_city_action it starts the home page
 * instead. The side bar shows a letter overlay that hides after a moment. An unlisted or empty
 * located city shows 城市定位失败, and a destroyed picker delivers no further location fixes.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static com.quavanor.maimaifang.freedom.ui.property.PropertyActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CityBean;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PropertySelectCityActivityTest extends AppTestCase {

	/**
	 * Ready means the list has its adapter and the locate button is visible, i.e. both the city
	 * list and location have finished.
	 */
	private PropertySelectCityActivity open(boolean selectCityAction) throws Exception {
		PropertySelectCityActivity city = Robolectric.buildActivity(PropertySelectCityActivity.class,
				new Intent().putExtra("select_city_action", selectCityAction)).setup().get();
		idleUntil(() -> city.listView.getAdapter() != null && city.locationButton.getVisibility() == View.VISIBLE);
		return city;
	}

	@Test
	public void locatesTheCityAndAListedCityIsStoredAndReturned() throws Exception {
		PropertySelectCityActivity city = open(false);
		assertEquals("切换城市", city.titleText.getText().toString());
		assertEquals("上海", server.lastRequest("/city_id").get("cityName"));
		assertEquals("上海", city.locationButton.getText().toString());
		// The located city's id 1 is stored as position_city_code, apart from the chosen
		// city_code.
		assertEquals(1, prefs().getInt("position_city_code", 0));
		ListAdapter cities = city.listView.getAdapter();
		assertEquals("北京", ((CityBean) cities.getItem(0)).getValue());
		// Clicking the first row, 北京, stores 北京 and code 2, returns result 550 with the id as a
		// string, and finishes.
		city.listView.performItemClick(cities.getView(0, null, city.listView), 0, 0);
		assertEquals("北京", prefs().getString("city", ""));
		assertEquals(2, prefs().getInt("city_code", 0));
		assertEquals(550, shadowOf(city).getResultCode());
		assertEquals("2", shadowOf(city).getResultIntent().getStringExtra("cityId"));
		assertEquals("北京", shadowOf(city).getResultIntent().getStringExtra("cityName"));
		assertTrue(city.isFinishing());
	}

	@Test
	public void theFirstChoiceAfterLoginOpensTheHomePage() throws Exception {
		// With select_city_action true the title reads 选择城市, and the located-city button saves
		// 上海/1 and starts the home page.
		PropertySelectCityActivity city = open(true);
		assertEquals("选择城市", city.titleText.getText().toString());
		city.locationButton.performClick();
		assertEquals("上海", prefs().getString("city", ""));
		assertEquals(1, prefs().getInt("city_code", 0));
		assertEquals(PropertyActivity.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSideBarLetterShowsItsOverlayForAMoment() throws Exception {
		PropertySelectCityActivity city = open(false);
		View bar = city.findViewById(R.id.myview);
		// The bar's height is split into 26 letter slots; y = height × 18.5/26 is the middle of
		// slot 18, which counted from A = 0 is S.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 26, 0));
		assertEquals("S", city.overlayView.getText().toString());
		assertEquals(View.VISIBLE, city.overlayView.getVisibility());
		// One second later the overlay is hidden again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.INVISIBLE, city.overlayView.getVisibility());
	}

	@Test
	public void aCityTheServerDoesNotServeFailsToLocate() throws Exception {
		// Sets location.city to a city the server does not list, and clears it in finally so later
		// tests see no override.
		System.setProperty("location.city", "拉萨市");
		try {
			PropertySelectCityActivity city = Robolectric.buildActivity(PropertySelectCityActivity.class, new Intent()).setup().get();
			idleUntil(() -> "城市定位失败".equals(city.locationCityText.getText().toString()));
			assertEquals(View.GONE, city.locationButton.getVisibility());
		} finally {
			System.clearProperty("location.city");
		}
	}

	@Test
	public void leavingThePickerStopsLocating() throws Exception {
		// An empty city also ends in 城市定位失败, after which the picker is closed.
		System.setProperty("location.city", "");
		try {
			ActivityController<PropertySelectCityActivity> controller = Robolectric.buildActivity(PropertySelectCityActivity.class, new Intent()).setup();
			PropertySelectCityActivity city = controller.get();
			idleUntil(() -> "城市定位失败".equals(city.locationCityText.getText().toString()));
			controller.pause().stop().destroy();
			// A one-element array lets the lambda count fixes; zero after five idle seconds shows
			// the client delivers nothing once the picker is destroyed.
			int[] fixes = {0};
			city.locationClient.registerLocationListener(location -> fixes[0]++);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertEquals(0, fixes[0]);
		} finally {
			System.clearProperty("location.city");
		}
	}
}
