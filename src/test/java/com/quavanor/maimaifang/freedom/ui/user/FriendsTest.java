/*
 * Drives the friend screens against the test server's data and reads their results back through
 * list adapters. The static helpers text and column read the text of one view id from a single
 * view, or from every row an adapter builds; InviteTest and SignInVipTest reuse them. Each test
 * logs in as a given user and builds an activity with Robolectric. It then waits with idleUntil
 * until the loaded data shows, and asserts on names, levels, order, counts or counters.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 18: the income list, the friend ranking with second-level friends, the achievements. */
public class FriendsTest extends AppTestCase {

	/**
	 * The id must name a TextView inside view: a missing id makes findViewById return null and the
	 * call throw NullPointerException, and another view type throws ClassCastException.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * A ListView wraps its adapter in HeaderViewListAdapter when it has headers or footers, so the
	 * wrapped adapter is taken first and those extra views are not read as rows. Each row is built
	 * fresh with a null convertView and parent. The result has one entry per item in adapter
	 * order, and is empty for an empty adapter.
	 */
	static List<String> column(ListAdapter adapter, int id) {
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			texts.add(text(adapter.getView(i, null, null), id));
		}
		return texts;
	}

	@Test
	public void incomeListShowsDirectAndIndirectFriends() throws Exception {
		login("1");
		UserFriendActivity activity = Robolectric.buildActivity(UserFriendActivity.class, new Intent()).setup().get();
		// Waits until the activity's friends field is set, so the adapter is read after the reply
		// is handled and not while it is still empty.
		idleUntil(() -> activity.friends != null);
		ListAdapter rows = activity.listView.getRefreshableView().getAdapter();
		// The two lists are parallel by row, and each direct friend comes before the indirect ones
		// listed under it: 李强 is followed by 赵磊 and 孙丽, the same two names the second-level screen
		// shows for 李强 in a later test.
		assertEquals(Arrays.asList("李强", "赵磊", "孙丽", "王芳", "周杰", "陈晨"), column(rows, R.id.friend_name));
		assertEquals(Arrays.asList("直接好友", "间接好友", "间接好友", "直接好友", "间接好友", "直接好友"), column(rows, R.id.friend_level));
		// Only the first row's income text is checked.
		assertEquals("共收益20麦粒", column(rows, R.id.friend_maili).get(0));
	}

	@Test
	public void ruleDialogOpensByItselfUntilClosedThenFromTheTitle() throws Exception {
		login("1");
		UserFriendActivity first = Robolectric.buildActivity(UserFriendActivity.class, new Intent()).setup().get();
		// Runs the posted main-looper tasks so that the rule dialog, shown on the screen's own
		// initiative, is attached before it is looked up by its tag.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment rule = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("friend rule");
		// Closing the first screen's dialog with OK is what must keep the second screen from
		// opening it by itself.
		rule.getDialog().findViewById(R.id.http_result_ok).performClick();

		UserFriendActivity second = Robolectric.buildActivity(UserFriendActivity.class, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(second.getSupportFragmentManager().findFragmentByTag("friend rule"));
		// With the automatic dialog suppressed, the title's right image is the way left to open
		// the rule.
		second.rightImage.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(second.getSupportFragmentManager().findFragmentByTag("friend rule"));
	}

	@Test
	public void noFriendsShowsTheNoDataView() throws Exception {
		login("3");
		// Removes every friend record whose inviterId is "3" before the screen loads, so user 3
		// has no friends at all; the cast is needed because the list holds plain objects.
		server.state.list("friends").removeIf(f -> "3".equals(((JSONObject) f).getString("inviterId")));
		UserFriendActivity activity = Robolectric.buildActivity(UserFriendActivity.class, new Intent()).setup().get();
		View noData = activity.findViewById(R.id.noData);
		// Waits on visibility, because the no-data view only becomes visible after the empty reply
		// has been handled.
		idleUntil(() -> noData.getVisibility() == View.VISIBLE);
		assertEquals("您还没有好友哦, 好友越多收益越多", text(noData, R.id.txt_nodata));
	}

	@Test
	public void tabsOrderFriendsByTheirFigureAndARowOpensItsFriends() throws Exception {
		login("1");
		UserImmediateFriendActivity activity = Robolectric.buildActivity(UserImmediateFriendActivity.class, new Intent()).setup().get();
		// User 1 has three direct friends; waiting for all three avoids reading a half-filled
		// list.
		idleUntil(() -> activity.friends.size() == 3);
		ListView list = (ListView) activity.findViewById(R.id.ifriend_list);
		// The default tab puts 王芳 first, whose total reads 130. The clicks below re-sort in place,
		// so getAdapter is read again after each one.
		assertEquals(Arrays.asList("王芳", "陈晨", "李强"), column(list.getAdapter(), R.id.friend_name));
		assertEquals("总获益130", column(list.getAdapter(), R.id.friend_maili_zong).get(0));
		activity.findViewById(R.id.ifriend_imme_rank).performClick();
		assertEquals(Arrays.asList("陈晨", "王芳", "李强"), column(list.getAdapter(), R.id.friend_name));
		activity.findViewById(R.id.ifriend_count_rank).performClick();
		assertEquals(Arrays.asList("李强", "王芳", "陈晨"), column(list.getAdapter(), R.id.friend_name));
		// Under the count tab 李强 leads with 2 friends, the two that the second-level screen lists
		// below.
		assertEquals("共2好友", column(list.getAdapter(), R.id.friend_count).get(0));

		// The row is built with the list as parent and clicked directly, so the row's own click
		// listener, not a ListView item listener, must start the next screen.
		list.getAdapter().getView(0, null, list).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserErJiFriendActivity.class.getName(), next.getComponent().getClassName());
		// Building the second-level screen from the started intent checks that the intent carries
		// enough to load 李强's friends.
		UserErJiFriendActivity erJi = Robolectric.buildActivity(UserErJiFriendActivity.class, next).setup().get();
		ListView erJiList = (ListView) erJi.findViewById(R.id.content);
		assertEquals(Arrays.asList("赵磊", "孙丽"), column(erJiList.getAdapter(), R.id.friend_name));
	}

	@Test
	public void aReusedRowWithoutAvatarDropsThePreviousFriendsPicture() throws Exception {
		login("1");
		// Gives user 3 an avatar URL served by the test server.
		server.state.user("3").put("headImg", server.baseUrl() + "/files/p1-a.jpg");
		UserImmediateFriendActivity activity = Robolectric.buildActivity(UserImmediateFriendActivity.class, new Intent()).setup().get();
		idleUntil(() -> activity.friends.size() == 3);
		ListView list = (ListView) activity.findViewById(R.id.ifriend_list);
		View row = list.getAdapter().getView(0, null, list);
		ImageView avatar = (ImageView) row.findViewById(R.id.friend_avatar);
		// getCreatedFromResId is -1 for a drawable not built from a resource, so this waits until
		// the downloaded picture has replaced the placeholder.
		idleUntil(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
		// Reuses row 0's view as the convertView for row 1, a friend without headImg. The next
		// check requires the adapter to reset the image to the default icon and not keep the
		// previous friend's picture.
		list.getAdapter().getView(1, row, list);
		assertEquals(R.drawable.icon_saler_header, shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void achievementsCountUpToTheServersFigures() throws Exception {
		login("1");
		UserAchievementActivity activity = Robolectric.buildActivity(UserAchievementActivity.class, new Intent()).setup().get();
		// Each pass moves the main looper's clock on by 200 ms so the animated counters can step,
		// then checks whether the total has reached the server's figure of 3.
		idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return "3".equals(text(activity.getWindow().getDecorView(), R.id.zong_txt));
		});
		View page = activity.getWindow().getDecorView();
		// Read only once the total has finished counting, so these are the final values of the
		// other two counters.
		assertEquals("0", text(page, R.id.rengou_txt));
		assertEquals("1", text(page, R.id.daofang_txt));
	}
}
