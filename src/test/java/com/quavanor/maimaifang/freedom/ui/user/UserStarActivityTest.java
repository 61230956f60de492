/*
 * Logs in as user 2 and opens the favourites screen, whose list is a fragment in content_layout.
 * It waits with PropertyActivityTest.awaitNames until the fragment shows the two names, then
 * clicks the image of row 1 and checks the property id the detail intent carries.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static com.quavanor.maimaifang.freedom.ui.property.PropertyActivityTest.awaitNames;
import static com.quavanor.maimaifang.freedom.ui.property.PropertyActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserStarActivityTest extends AppTestCase {

	@Test
	public void listsTheUsersFavouritesAndOpensTheirDetail() throws Exception {
		login("2");
		UserStarActivity star = Robolectric.buildActivity(UserStarActivity.class, new Intent()).setup().get();
		Fragment list = star.getSupportFragmentManager().findFragmentById(R.id.content_layout);
		awaitNames(list, "临港海湾", "通州悦府");
		row(list, 1).findViewById(R.id.property_item_image).performClick();
		Intent detail = shadowOf(star).getNextStartedActivity();
		// Row 1, 通州悦府, maps to property 5.
		assertEquals(5, detail.getIntExtra("property_id", 0));
	}
}
