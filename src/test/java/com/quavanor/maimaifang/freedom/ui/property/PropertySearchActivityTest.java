/*
 * Tests of property search, in which `adapter.isFlag()` tells which list is shown: true while it
 * shows the search history, false while it shows server results. Typing sends the stored city id
 * with the query, opening a result records it in the history that a later screen shows, an empty
 * query returns to the history (newest first), a history row can be deleted, and cancel finishes
 * the screen.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import static com.quavanor.maimaifang.freedom.ui.property.PropertyActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SearchBean;
import com.quavanor.maimaifang.freedom.db.SearchDaoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PropertySearchActivityTest extends AppTestCase {

	private PropertySearchActivity open() {
		return Robolectric.buildActivity(PropertySearchActivity.class, new Intent()).setup().get();
	}

	private static void type(PropertySearchActivity search, String text) {
		((EditText) search.findViewById(R.id.search_edit)).setText(text);
	}

	private static String name(PropertySearchActivity search, int position) {
		return search.adapter.getItem(position).getName();
	}

	@Test
	public void findsTheCitysMatchesAndHistoryKeepsTheOpenedOne() throws Exception {
		prefs().putInt("city_code", 1);
		PropertySearchActivity search = open();
		type(search, "府");
		// Waits for result mode with exactly one match, so history rows shown earlier cannot
		// satisfy the check.
		idleUntil(() -> !search.adapter.isFlag() && search.adapter.getCount() == 1);
		assertEquals("1", server.lastRequest("/project/getSearchProject").get("cityId"));
		assertEquals("浦江华府", name(search, 0));
		// Opening the result starts the detail with id 1 and records it in history.
		search.adapter.getView(0, null, null).findViewById(R.id.search_item_content).performClick();
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(NewPropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("property_id", 0));

		// A new screen starts in history mode and already lists the property opened above.
		PropertySearchActivity again = open();
		assertTrue(again.adapter.isFlag());
		assertEquals(1, again.adapter.getCount());
		assertEquals("浦江华府", name(again, 0));
	}

	@Test
	public void anEmptyQueryShowsTheHistoryNewestFirstWhichCanBeDeleted() throws Exception {
		// Seeds two history entries whose time equals their id, so 通州悦府 (time 5) is newer and
		// comes first.
		for (int id = 4; id <= 5; id++) {
			SearchBean seen = new SearchBean();
			seen.setId(id);
			seen.setName(id == 4 ? "朝阳公馆" : "通州悦府");
			seen.setTime(id);
			SearchDaoProvider.getSearchDao(RuntimeEnvironment.getApplication()).create(seen);
		}
		PropertySearchActivity search = open();
		assertEquals("通州悦府", name(search, 0));
		type(search, "湾");
		idleUntil(() -> !search.adapter.isFlag() && search.adapter.getCount() == 1);
		assertEquals("临港海湾", name(search, 0));
		// Clearing the query switches back to history, with 朝阳公馆 second, and hides the delete
		// icon.
		type(search, "");
		assertTrue(search.adapter.isFlag());
		assertEquals("朝阳公馆", name(search, 1));
		assertEquals(View.GONE, search.deleteIcon.getVisibility());
		// After the delete on row 0 the list is empty and the no-data text shows.
		search.adapter.getView(0, null, null).findViewById(R.id.search_item_delete).performClick();
		assertEquals(0, search.adapter.getCount());
		assertEquals("暂无搜索记录", ((TextView) search.findViewById(R.id.txt_nodata)).getText().toString());
		assertFalse(search.isFinishing());
		// Only the cancel button finishes the screen; the checks before it confirm that nothing
		// else did.
		search.findViewById(R.id.search_cancel).performClick();
		assertTrue(search.isFinishing());
	}
}
