/*
 * Tests of the home page read each list through its adapter, not the drawn rows. `openHome` stores
 * the city code before the activity exists, `adapter` unwraps the page's FddBaseAdapter,
 * `awaitNames` polls until a page shows an exact name sequence, and `row` builds a row view on
 * demand. `pages[0]` and `pages[1]` list the same city's properties in different orders, and the
 * tests check each page's order, the request's cityId, row taps, reloading after a city switch,
 * and when pictures load.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home page's two property lists: city, rows, news, search bar, city switch, pictures. */
public class PropertyActivityTest extends AppTestCase {

	/**
	 * Shared by the search and city picker tests through a static import.
	 */
	static PreferenceStore prefs() {
		return PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
	}

	private PropertyActivity openHome(int cityCode) {
		// The activity is created in `setup`, so the code must be stored first for the first list
		// requests to carry it as cityId.
		prefs().putInt("city_code", cityCode);
		return Robolectric.buildActivity(PropertyActivity.class, new Intent()).setup().get();
	}

	/** The adapter behind a list page (the pull-to-refresh list wraps it). */
	@SuppressWarnings("unchecked")
	static FddBaseAdapter<PropertyBean> adapter(Fragment page) {
		PullToRefreshListView list = (PullToRefreshListView) page.getView().findViewById(R.id.list);
		// The cast to the element type is unchecked; a page whose adapter holds other beans would
		// fail later, not here.
		return (FddBaseAdapter<PropertyBean>) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/** Waits until the page lists exactly these properties, in this order. */
	public static void awaitNames(Fragment page, String... names) throws Exception {
		idleUntil(() -> {
			// Before the fragment has created its view, `getView` is null; returning false keeps
			// waiting instead of failing inside `adapter`.
			if (page.getView() == null) {
				return false;
			}
			List<String> shown = new ArrayList<String>();
			for (PropertyBean property : adapter(page).getItems()) {
				shown.add(property.getName());
			}
			// List equality checks count and order, so an extra row or a swapped pair keeps the
			// wait going.
			return shown.equals(Arrays.asList(names));
		});
	}

	public static View row(Fragment page, int position) {
		// A null convertView and parent build a fresh view on each call, detached from the list
		// but bound to that position's bean.
		return adapter(page).getView(position, null, null);
	}

	@Test
	public void listsTheChosenCityAndARowOpensItsDetail() throws Exception {
		PropertyActivity home = openHome(1);
		awaitNames(home.pages[0], "浦江华府", "临港海湾");
		// Page 1 has three properties and orders them differently from page 0's two.
		awaitNames(home.pages[1], "临港海湾", "浦江华府", "静安新天地");
		assertEquals("1", server.lastRequest("/project/getProjectList").get("cityId"));
		View row = row(home.pages[1], 1);
		assertEquals("58000元/平米", ((TextView) row.findViewById(R.id.property_item_price)).getText().toString());
		// The second row on page 0 is 临港海湾, whose detail opens with property id 3.
		row(home.pages[0], 1).findViewById(R.id.property_item_body).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(NewPropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("property_id", 0));
		// Row 0 of page 0 carries the search view, which opens the search screen.
		row(home.pages[0], 0).findViewById(R.id.search).performClick();
		assertEquals(PropertySearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aNewsTapOpensTheRowsLatestNews() throws Exception {
		PropertyActivity home = openHome(1);
		awaitNames(home.pages[1], "临港海湾", "浦江华府", "静安新天地");
		View row = row(home.pages[1], 1);
		// The row prefixes 最新动态： to the title of its latest news, and tapping that line passes
		// that news id, 102.
		assertEquals("最新动态：三期加推", ((TextView) row.findViewById(R.id.property_item_activitys)).getText().toString());
		row.findViewById(R.id.property_item_trends_layout).performClick();
		Intent news = shadowOf(home).getNextStartedActivity();
		assertEquals(PropertyTrendsActivity.class.getName(), news.getComponent().getClassName());
		assertEquals(102, news.getIntExtra("trend_id", 0));
	}

	@Test
	public void switchingCityReloadsBothLists() throws Exception {
		PropertyActivity home = openHome(1);
		awaitNames(home.pages[0], "浦江华府", "临港海湾");
		awaitNames(home.pages[1], "临港海湾", "浦江华府", "静安新天地"); // a list still loading ignores refresh
		// txtOperator opens the city picker for a result.
		home.findViewById(R.id.txtOperator).performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PropertySelectCityActivity.class.getName(), request.intent.getComponent().getClassName());
		// The picker is not run here, so the test stores the new code itself, then delivers result
		// 550 with the city extras; the home must then reload both pages with city 2's properties.
		prefs().putInt("city_code", 2);
		shadowOf(home).receiveResult(request.intent, 550, new Intent().putExtra("cityId", "2").putExtra("cityName", "北京"));
		awaitNames(home.pages[0], "朝阳公馆");
		awaitNames(home.pages[1], "通州悦府", "朝阳公馆");
	}

	/** Traffic saving keeps pictures off mobile data only. */
	@Test
	public void trafficSavingLoadsPicturesOnlyOnWifi() throws Exception {
		// Gives property 1 a picture URL, so its row has an image to load or skip.
		server.state.find("properties", "id", 1).put("defPic", "http://127.0.0.1:9/p1.jpg");
		prefs().putBoolean("wifi_mode_key", true);
		PropertyActivity home = openHome(1);
		awaitNames(home.pages[0], "浦江华府", "临港海湾");
		// With traffic saving on and no Wi-Fi, the row's ImageView has no loading URI, meaning no
		// load was started.
		assertNull(ImageLoader.getInstance().getLoadingUriForView((ImageView) row(home.pages[0], 0).findViewById(R.id.property_image)));
		ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Once Wi-Fi is the active network, a freshly built row starts loading the picture.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertNotNull(ImageLoader.getInstance().getLoadingUriForView((ImageView) row(home.pages[0], 0).findViewById(R.id.property_image)));
	}
}
