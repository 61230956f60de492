/*
 * Robolectric tests drive the property detail screen against the `server` that AppTestCase
 * supplies: `server.state` holds the listed properties and `lastRequest` returns the parameters of
 * the latest call to a path. `open` starts the screen for a property id and waits until it has
 * either loaded or shown a toast, so the success and failure tests share one entry point; `text`
 * reads a TextView inside a row. The tests cover the title, price tiers, news rows, the
 * load-failed state, sharing, gallery taps under traffic saving, and the parameter and
 * surroundings screens that the detail opens.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class NewPropertyDetailActivityTest extends AppTestCase {

	/**
	 * Waits on either condition so that a failed load also ends the wait: there `property` stays
	 * null and a toast appears instead.
	 */
	static NewPropertyDetailActivity open(int id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPropertyDetailActivity.class).putExtra("property_id", id);
		NewPropertyDetailActivity activity = Robolectric.buildActivity(NewPropertyDetailActivity.class, intent).setup().get();
		idleUntil(() -> activity.property != null || ShadowToast.getLatestToast() != null);
		return activity;
	}

	/**
	 * The row must contain a TextView with this id; otherwise the cast or the lookup fails.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsNameTiersInAscendingOrderAndNews() throws Exception {
		NewPropertyDetailActivity activity = open(1);
		// The expected name comes from the server's own record for id 1, so the check follows the
		// fixture rather than a copied string.
		JSONObject listed = server.state.find("properties", "id", 1);
		assertEquals(listed.getString("name"), activity.titleText.getText().toString());
		ViewGroup prizes = activity.findViewById(R.id.detail_prizes);
		// Tier rows must appear in ascending price: the range 8000元 — 1万元, then 1.2万元, then a row
		// whose title is checked instead of its content.
		assertEquals("8000元 — 1万元", text(prizes.getChildAt(0), R.id.content));
		assertEquals("1.2万元", text(prizes.getChildAt(1), R.id.content));
		assertEquals("银牌会员", text(prizes.getChildAt(2), R.id.title));
		ViewGroup trends = activity.findViewById(R.id.detail_trends);
		JSONObject news = listed.getJSONArray("activityListItemDTOs").getJSONObject(0);
		assertEquals(news.getString("title"), text(trends.getChildAt(0), R.id.property_detail_trends_title));
		// The news row starts the trends screen with that news item's id as an int, and the
		// property id as the string "1", not an int.
		trends.getChildAt(0).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PropertyTrendsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(news.getIntValue("id"), next.getIntExtra("trend_id", 0));
		assertEquals("1", next.getStringExtra("pid"));
	}

	@Test
	public void unknownPropertyShowsLoadFailedWithTheServerMessage() throws Exception {
		// Id 99 is not in the server data, so the server's message is shown as a toast and the
		// loadFailed view becomes visible.
		NewPropertyDetailActivity activity = open(99);
		assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loadFailed).getVisibility());
	}

	@Test
	public void completedShareIsReportedAndCancelledShareIsNot() throws Exception {
		NewPropertyDetailActivity activity = open(1);
		activity.findViewById(R.id.imgRight).performClick();
		// imgRight opens the share dialog; cancelling it must toast 取消分享 and send no share_num
		// request.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("/share/share_num"));

		// the gallery has shown the default picture, so the share hands on its cached file
		File picture = ImageLoader.getInstance().getDiskCache().get(activity.property.getDefPic());
		// The share needs the cached file, so the test waits for the disk cache to hold the
		// default picture before tapping.
		idleUntil(picture::exists);
		activity.findViewById(R.id.imgRight).performClick();
		// Item 0 completes the share; both toasts must appear, and the count request must carry
		// property id "1".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idleUntil(() -> ShadowToast.showedToast("分享成功") && ShadowToast.showedToast("已分享1次"));
		assertEquals("1", server.lastRequest("/share/share_num").get("id"));
		// The private `shareMenu` field and its `params` map are read by reflection to check the
		// image path handed to the share.
		Map<String, Object> shared = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "shareMenu"), "params");
		assertEquals(picture.getPath(), shared.get("imagePath"));
	}

	@Test
	public void galleryImageOpensUnlessFlowSavingOnAMobileNetwork() throws Exception {
		NewPropertyDetailActivity activity = open(1);
		ViewPager gallery = activity.findViewById(R.id.detail_gallery);
		// Idles so that the gallery pages exist before `getChildAt(0)` is used.
		shadowOf(Looper.getMainLooper()).idle();
		// With traffic saving on and the test network not Wi-Fi, the tap is refused with a toast
		// and no viewer starts.
		PreferenceStore.getInstance(activity).putBoolean("wifi_mode_key", true);
		gallery.getChildAt(0).performClick();
		assertEquals("当前为省流量模式", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		PreferenceStore.getInstance(activity).putBoolean("wifi_mode_key", false);
		gallery.getChildAt(0).performClick();
		// With saving off, the viewer receives the first gallery URL as imgUrl.
		assertEquals(activity.imageList.get(0), shadowOf(activity).getNextStartedActivity().getStringExtra("imgUrl"));
	}

	@Test
	public void parametersAndSurroundingsShowTheBeansRows() throws Exception {
		NewPropertyDetailActivity activity = open(1);
		activity.findViewById(R.id.detail_params).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The parameter screen is built from the intent the detail fired, so it sees exactly the
		// extras the detail passed.
		PropertyRealDetailActivity params = Robolectric.buildActivity(PropertyRealDetailActivity.class, intent).setup().get();
		// canshu1 shows the bean's property type and canshu4 its home count, here 1200.
		assertEquals("住宅", text(params.findViewById(R.id.canshu1), R.id.tvContent));
		assertEquals("1200", text(params.findViewById(R.id.canshu4), R.id.tvContent));

		activity.findViewById(R.id.detail_surround).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		ViewGroup rows = Robolectric.buildActivity(PropertySurroundActivity.class, intent).setup().get().findViewById(R.id.surrounds_content);
		// 银行 is empty for this property, so it has no row
		assertEquals(5, rows.getChildCount());
		// The last of the five rows is titled 其他.
		assertEquals("其他", text(rows.getChildAt(4), R.id.property_surrounds_title));
	}

	@Test
	public void parametersWithoutAHomeCountLeaveThatRowBlank() {
		// A null homeCount parsed by fastjson must leave the canshu4 row empty, not showing "null"
		// or a number.
		PropertyBean bean = JSON.parseObject("{\"property\": \"公寓\", \"homeCount\": null}", PropertyBean.class);
		PropertyRealDetailActivity params = Robolectric.buildActivity(PropertyRealDetailActivity.class,
				new Intent().putExtra("property", bean)).setup().get();
		assertEquals("公寓", text(params.findViewById(R.id.canshu1), R.id.tvContent));
		assertEquals("", text(params.findViewById(R.id.canshu4), R.id.tvContent));
	}
}
