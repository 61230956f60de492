/*
 * Robolectric tests for the property news screen, each opening it through open with a news id and
 * fixed property extras, with responses served from the shared server held by AppTestCase. One
 * test checks that a known id fills the title, time and content. Another checks that the records
 * and recommend buttons first bring up a dialog when nobody is logged in, then start the customer
 * screens with the property extras passed on. The last checks that an unknown id shows the failure
 * panel and that its reload button sends the request again.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.customer.CustomerOperatorActivity;
import com.quavanor.maimaifang.freedom.ui.customer.CustomersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PropertyTrendsActivityTest extends AppTestCase {

	/**
	 * The "pid" and "pname" extras set here come back later as the "propertyId" and
	 * "property_name" extras of the recommend screen's intent.
	 */
	private PropertyTrendsActivity open(int trendId) {
		Intent intent = new Intent().putExtra("trend_id", trendId).putExtra("pid", "1").putExtra("pname", "浦江华府");
		return Robolectric.buildActivity(PropertyTrendsActivity.class, intent).setup().get();
	}

	private static String text(PropertyTrendsActivity news, int id) {
		return ((TextView) news.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNewsTitleTimeAndContent() throws Exception {
		PropertyTrendsActivity news = open(102);
		// Loading is asynchronous, so the test waits for a non-empty title before reading any
		// field.
		idleUntil(() -> !text(news, R.id.property_trends_title).isEmpty());
		assertEquals("三期加推", text(news, R.id.property_trends_title));
		assertEquals("2026-11-20 10:00", text(news, R.id.property_trends_time));
		assertEquals("三期加推 86 套，95 至 140 平米，认购享 98 折。", text(news, R.id.property_trends_content));
	}

	@Test
	public void recommendAndRecordsAskForLoginThenOpenTheirCustomerScreens() throws Exception {
		PropertyTrendsActivity news = open(102);
		// Tapped before login, the button only adds the dialog fragment tagged "bindstore_dialog"
		// and starts no activity. That is why the next started activity read below is the
		// recommend one.
		news.findViewById(R.id.property_detail_records).performClick();
		idleUntil(() -> news.getSupportFragmentManager().findFragmentByTag("bindstore_dialog") != null);
		login("1");
		// Logging in is not enough by itself; the wait lets the application's user info arrive
		// before the buttons are tapped again.
		idleUntil(() -> ((FddApplication) news.getApplication()).getUserInfo() != null);
		news.findViewById(R.id.property_detail_recommend).performClick();
		Intent recommend = shadowOf(news).getNextStartedActivity();
		assertEquals(CustomerOperatorActivity.class.getName(), recommend.getComponent().getClassName());
		assertEquals("浦江华府", recommend.getStringExtra("property_name"));
		assertEquals("1", recommend.getStringExtra("propertyId"));
		news.findViewById(R.id.property_detail_records).performClick();
		assertEquals(CustomersActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anUnknownNewsFailsAndReloadAsksAgain() throws Exception {
		PropertyTrendsActivity news = open(999);
		idleUntil(() -> "该动态不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, news.findViewById(R.id.loadFailed).getVisibility());
		// Clearing the recorded requests means the later lookup finds only the request sent by the
		// reload click, not the one sent on opening.
		server.requests.clear();
		news.findViewById(R.id.btnReLoad).performClick();
		idleUntil(() -> server.lastRequest("/project/activity_info") != null);
	}
}
