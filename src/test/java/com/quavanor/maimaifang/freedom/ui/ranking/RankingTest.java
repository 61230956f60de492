/*
 * Checks the ranking screen's two pager pages after logging in as user 2. Both pages are
 * RankStoreFragment instances, read as the store ranking and the city ranking. The test waits
 * until both adapters hold their rows, then builds row views straight from the adapters. It checks
 * names, counts, the highlight colour of the logged-in user's row, the rank label and the
 * descending city order.
 */
package com.quavanor.maimaifang.freedom.ui.ranking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.RankPageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 20: the store and city rankings. */
public class RankingTest extends AppTestCase {

	private static TextView view(View row, int id) {
		return (TextView) row.findViewById(id);
	}

	@Test
	public void rankingsListAgentsInOrderWithTheUserHighlighted() throws Exception {
		login("2");
		RankingActivity activity = Robolectric.buildActivity(RankingActivity.class, new Intent()).setup().get();
		RankPageAdapter pages = (RankPageAdapter) ((ViewPager) activity.findViewById(R.id.rank_pager)).getAdapter();
		RankStoreFragment store = (RankStoreFragment) pages.getItem(0);
		RankStoreFragment city = (RankStoreFragment) pages.getItem(1);
		// Both fragments load on their own, so one wait covers adapter creation and the row counts
		// of 2 and 3 together.
		idleUntil(() -> store.adapter != null && store.adapter.getCount() == 2 && city.adapter != null && city.adapter.getCount() == 3);

		// Calling getView with a null convertView and parent inflates a fresh row each time, so
		// each view reflects the adapter's current data.
		View first = store.adapter.getView(0, null, null);
		View me = store.adapter.getView(1, null, null);
		assertEquals("张敏", view(first, R.id.txtName).getText().toString());
		assertEquals("3人", view(first, R.id.txtNum).getText().toString());
		assertEquals("李强", view(me, R.id.txtName).getText().toString());
		// Other agents' names are drawn in 0xFF333333, while the logged-in user's row, at position
		// 1, uses 0xFF0F82CE.
		assertEquals(0xFF333333, view(first, R.id.txtName).getCurrentTextColor());
		assertEquals(0xFF0F82CE, view(me, R.id.txtName).getCurrentTextColor());
		assertEquals("金牌会员", view(me, R.id.txtRank).getText().toString());

		// Each entry is name:count, so the loop checks that the rows run from the largest count,
		// 50, down to 0.
		String[] cityOrder = { "张敏:50", "李强:10", "王芳:0" };
		for (int i = 0; i < 3; i++) {
			View row = city.adapter.getView(i, null, null);
			assertEquals(cityOrder[i], view(row, R.id.txtName).getText() + ":" + view(row, R.id.txtNum).getText());
		}
		// The city rows carry a description label before the count.
		assertEquals("总获得麦粒：", view(city.adapter.getView(0, null, null), R.id.txtDes).getText().toString());
	}
}
