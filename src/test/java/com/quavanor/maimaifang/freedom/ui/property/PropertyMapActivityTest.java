/*
 * Tests of the map screen: the detail passes the coordinates as extras, and the map shows the
 * property's name and address with one marker. The path button opens the installed map app by
 * package, or toasts and offers a dialog whose cancel button opens the app's market page. A screen
 * started without coordinates toasts that it cannot find the place.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.HttpResultDialog;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PropertyMapActivityTest extends AppTestCase {

	@Test
	public void seeMapOpensTheMapWithTheCoordinatesAndAMarker() throws Exception {
		NewPropertyDetailActivity detail = NewPropertyDetailActivityTest.open(1);
		detail.findViewById(R.id.detail_see_map).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// `getPointY` is passed as latitude and `getPointX` as longitude, and both are compared
		// exactly (delta 0).
		assertEquals(detail.property.getPointY(), intent.getDoubleExtra("Latitude", 0), 0);
		assertEquals(detail.property.getPointX(), intent.getDoubleExtra("Longitude", 0), 0);
		PropertyMapActivity map = Robolectric.buildActivity(PropertyMapActivity.class, intent).setup().get();
		// The name overlay is added after setup, so the test waits until it exists.
		idleUntil(() -> map.findViewById(R.id.map_property_name) != null);
		assertEquals(detail.property.getName(), NewPropertyDetailActivityTest.text(map.mapView, R.id.map_property_name));
		assertEquals("闵行区浦江镇浦锦路88号", NewPropertyDetailActivityTest.text(map.mapView, R.id.map_property_address));
		// BaiduMap's declared `markers` list is read by reflection; the screen must add exactly
		// one marker.
		Field markers = BaiduMap.class.getDeclaredField("markers");
		markers.setAccessible(true);
		assertEquals(1, ((List<?>) markers.get(map.baiduMap)).size());
	}

	@Test
	public void pathWithoutTheMapAppOffersItsInstall() throws Exception {
		// Coordinates and a name are passed directly, without going through the detail screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyMapActivity.class)
				.putExtra("Latitude", 22.54).putExtra("Longitude", 113.95).putExtra("property_name", "海湾");
		PropertyMapActivity map = Robolectric.buildActivity(PropertyMapActivity.class, intent).setup().get();
		idleUntil(() -> map.findViewById(R.id.map_property_path) != null);
		map.findViewById(R.id.map_property_path).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
		// The dialog is looked up by its tag "map"; its cancel button is the one that opens the
		// market link.
		HttpResultDialog dialog = (HttpResultDialog) map.getSupportFragmentManager().findFragmentByTag("map");
		dialog.getDialog().findViewById(R.id.http_result_cancel).performClick();
		assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getDataString());
	}

	@Test
	public void pathWithTheMapAppInstalledOpensIt() throws Exception {
		PackageInfo baiduMap = new PackageInfo();
		baiduMap.packageName = "com.baidu.BaiduMap";
		// Registering a package with that name in the shadow package manager makes the tap start
		// an intent aimed at that package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyMapActivity.class)
				.putExtra("Latitude", 22.54).putExtra("Longitude", 113.95).putExtra("property_name", "海湾");
		PropertyMapActivity map = Robolectric.buildActivity(PropertyMapActivity.class, intent).setup().get();
		idleUntil(() -> map.findViewById(R.id.map_property_path) != null);
		map.findViewById(R.id.map_property_path).performClick();
		assertEquals("com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getPackage());
	}

	@Test
	public void aPlaceOutsideTheMapIsNotFound() {
		// No coordinate extras are given, and after idling the screen must toast that the location
		// was not found.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyMapActivity.class);
		Robolectric.buildActivity(PropertyMapActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("抱歉，未能找到楼盘位置", ShadowToast.getTextOfLatestToast());
	}
}
