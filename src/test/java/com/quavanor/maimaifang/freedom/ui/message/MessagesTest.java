/*
 * Opens the message screen as user 1 and checks which of the four type tiles show an unread
 * marker. It then selects each type in turn and waits until its list matches the expected titles.
 * Along the way it shares the first message of type 2, which shows up on the server as a
 * /share/share_num request. rows reads the title of every row in a list, with "*" added where the
 * unread marker is visible.
 */
package com.quavanor.maimaifang.freedom.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 20: messages by type, unread ones marked, shareable ones shared. */
public class MessagesTest extends AppTestCase {

	/** Each row's title, with "*" when it is marked unread. */
	private static List<String> rows(ListAdapter adapter) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// With no convertView and no parent, each call builds a fresh row view.
			View row = adapter.getView(i, null, null);
			rows.add(((TextView) row.findViewById(R.id.txtDes)).getText()
					+ (row.findViewById(R.id.txtIsNew).getVisibility() == View.VISIBLE ? "*" : ""));
		}
		return rows;
	}

	@Test
	public void eachTypeListsItsMessagesWithTheUnreadOnesMarked() throws Exception {
		login("1");
		MainMessageActivity activity = Robolectric.buildActivity(MainMessageActivity.class, new Intent()).setup().get();
		GridView types = (GridView) activity.findViewById(R.id.msg_types);
		ListView list = (ListView) activity.findViewById(R.id.content);
		idleUntil(() -> types.getAdapter().getCount() == 4);
		List<Boolean> marked = new ArrayList<Boolean>();
		for (int i = 0; i < 4; i++) {
			marked.add(types.getAdapter().getView(i, null, types).findViewById(R.id.msgNew).getVisibility() == View.VISIBLE);
		}
		assertEquals(Arrays.asList(true, false, true, false), marked);
		// rebinding one row leaves the other rows' views alone
		View first = types.getAdapter().getView(0, null, types);
		View second = types.getAdapter().getView(1, null, types);
		// Reuses first's view for position 0; the check below confirms that second's view is
		// unchanged.
		types.getAdapter().getView(0, first, types);
		assertEquals("推送消息", ((TextView) second.findViewById(R.id.hor_msg_type)).getText().toString());

		List<List<String>> expected = Arrays.asList(Arrays.asList("系统通知*", "版本更新"), Arrays.asList("新盘推荐"),
				Arrays.asList("恭喜获得66麦秸*"), Arrays.asList("看房团"));
		// type 1 is the one loaded on opening: clicking it too would race two replies for it
		for (int type = 1; type <= 4; type++) {
			if (type > 1) {
				// The tile is picked by position alone, so no view is needed; type n is at
				// position n-1.
				types.performItemClick(null, type - 1, type - 1);
			}
			List<String> rows = expected.get(type - 1);
			// Replies arrive later, and the previous type's list may still be showing, so the test
			// waits until both the adapter and the titles match.
			idleUntil(() -> list.getAdapter() != null && rows.equals(rows(list.getAdapter())));
			if (type == 2) {
				list.getAdapter().getView(0, null, list).findViewById(R.id.imgShare).performClick();
				// Picks entry 1 of the share dialog.
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			}
		}
		idleUntil(() -> server.lastRequest("/share/share_num") != null);
		assertEquals("share_message", server.lastRequest("/share/share_num").get("id"));
	}
}
