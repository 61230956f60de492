/*
 * Tests for the square screens: the paged feed, a topic's replies, the user's own and favourite
 * topics, and the list for one #topic#. Screens are built with Robolectric, and their asynchronous
 * loads are awaited with idleUntil. The rows, text and feed helpers read the pull-to-refresh lists
 * and are shared with ReviewTopicTest. Refresh listeners are called directly to ask for the next
 * page or a reload, and the page requested is read from the last request the server recorded.
 * Topic data is seeded or changed through server.state before the screen that reads it opens.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.RoastBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The square feed, topic detail, topic list and my topics against the API stand-in. */
public class SquareListTest extends AppTestCase {

	/**
	 * ListView wraps its adapter in a HeaderViewListAdapter once it has header or footer views.
	 * The cast relies on that and unwraps the app's adapter, whose positions start at the first
	 * data row.
	 */
	static FddBaseAdapter<?> rows(PullToRefreshListView list) {
		return (FddBaseAdapter<?>) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/**
	 * Builds a new row view with no convertView, so the text comes from current data rather than a
	 * recycled row.
	 */
	static String text(PullToRefreshListView list, int row, int id) {
		return ((TextView) rows(list).getView(row, null, list).findViewById(id)).getText().toString();
	}

	/**
	 * Waits for both the adapter and at least one row, since the first page is fetched
	 * asynchronously after setup.
	 */
	static SquareListActivity feed() throws Exception {
		SquareListActivity a = Robolectric.buildActivity(SquareListActivity.class).setup().get();
		idleUntil(() -> a.listView.getRefreshableView().getAdapter() != null && rows(a.listView).getCount() > 0);
		return a;
	}

	/**
	 * The content holds #学区房#, so the row renders it as a clickable topic link.
	 */
	static RoastBean roast(int id) {
		RoastBean roast = new RoastBean();
		roast.setId(id);
		roast.setContent("周末去看了#学区房#，价格又涨了");
		return roast;
	}

	@Test
	public void feedShowsNewestFirstPagesAndOpensATopic() throws Exception {
		login("1");
		// Adds fifteen topics, ids 10 to 24, with a 2015 creation time, so they sort after the
		// topics already in the state and row 0 stays topic 3.
		for (int i = 10; i < 25; i++) {
			server.state.list("topics").add(JSON.parseObject("{id:" + i + ",staffId:2,content:'旧',createTime:'2015-05-01 08:"
					+ i + "',imageUrl:'',likes:[],favorites:[]}"));
		}
		SquareListActivity a = feed();
		assertEquals("人人广场", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
		// The first page holds 15 rows even though more topics exist.
		assertEquals(15, rows(a.listView).getCount());
		assertEquals("张敏", text(a.listView, 0, R.id.roast_name));
		assertEquals("#学区房#的佣金怎么算？", text(a.listView, 0, R.id.roast_content));
		assertEquals("王芳", text(a.listView, 1, R.id.roast_name));

		new SquareRefreshListener(a).onPullUpToRefresh(null);
		// Page 2 adds the rest: 18 in all means 3 topics were there besides the 15 added.
		idleUntil(() -> rows(a.listView).getCount() == 18);
		assertEquals("2", server.lastRequest("/roast").get("pageIndex"));

		View row = rows(a.listView).getView(0, null, a.listView).findViewById(R.id.roast_lay);
		// A press and a release one pixel apart reach the row through dispatchTouchEvent, so the
		// row's touch handling, not performClick, must recognise the tap.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 6, 0));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
		// Row 0 is topic 3, the newest.
		assertEquals(3, ((RoastBean) next.getSerializableExtra("roast")).getId());
	}

	@Test
	public void likeChangesTheCountTheServerReturnsNext() throws Exception {
		login("1");
		SquareListActivity a = feed();
		Object before = rows(a.listView).getItem(0);
		rows(a.listView).getView(0, null, a.listView).findViewById(R.id.zuan_layout).performClick();
		idleUntil(() -> "成功点赞".equals(ShadowToast.getTextOfLatestToast()));
		// The row shows the new count, 3, right after the like.
		assertEquals("3", text(a.listView, 0, R.id.roast_zan));

		new SquareRefreshListener(a).onPullDownToRefresh(null);
		// Waiting for a different object at row 0 proves the pull-down replaced the rows with new
		// beans from the server.
		idleUntil(() -> rows(a.listView).getItem(0) != before);
		RoastBean after = (RoastBean) rows(a.listView).getItem(0);
		// The reloaded bean keeps the count of 3 and isFirstClick false, so the like was stored by
		// the server, not only drawn by the view.
		assertEquals(3, after.getTop());
		assertEquals(false, after.isFirstClick());
	}

	@Test
	public void replyAndReplyToARowAppearInTheDetail() throws Exception {
		login("1");
		TopicDetailActivity a = Robolectric.buildActivity(TopicDetailActivity.class,
				new Intent().putExtra("roast", roast(1))).setup().get();
		// The detail for topic 1 starts with 2 adapter rows.
		idleUntil(() -> a.adapter.getCount() == 2);
		assertEquals("话题", a.titleText.getText().toString());
		a.findViewById(R.id.topic_send).performClick();
		// An empty reply is refused before any request is sent.
		assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("/roast/replayRoast"));

		a.replyInput.setText("好的");
		a.findViewById(R.id.topic_send).performClick();
		// The new reply shows as the third row.
		idleUntil(() -> a.adapter.getCount() == 3);
		assertEquals("好的", text(a.listView, 2, R.id.review_content));

		// Position 3 is a reply by another user; tapping it prefills the input with the reply
		// prefix and that user's name.
		a.onItemClick(null, null, 3, 0);
		assertEquals("回复李强:", a.replyInput.getText().toString());
		a.replyInput.append("谢谢");
		a.findViewById(R.id.topic_send).performClick();
		idleUntil(() -> a.adapter.getCount() == 4);
		// The prefilled reply sends that reply's id, 2, as replyId.
		assertEquals("2", server.lastRequest("/roast/replayRoast").get("replyId"));
		assertEquals("回复李强:谢谢", text(a.listView, 3, R.id.review_content));
	}

	@Test
	public void favouriteAppearsUnderTheFavouritesTabAndImagesOpen() throws Exception {
		login("1");
		TopicDetailActivity d = Robolectric.buildActivity(TopicDetailActivity.class,
				new Intent().putExtra("roast", roast(1))).setup().get();
		// Tapping rightImage favourites topic 1, as the toast confirms.
		d.rightImage.performClick();
		idleUntil(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));

		// Gives topic 3 a picture so its row shows the image view.
		server.state.find("topics", "id", 3).put("imageUrl", "http://img/3.jpg");
		UserTopicListActivity a = Robolectric.buildActivity(UserTopicListActivity.class).setup().get();
		// User 1's own list holds one topic, topic 3.
		idleUntil(() -> a.listView.getRefreshableView().getAdapter() != null && rows(a.listView).getCount() == 1);
		rows(a.listView).getView(0, null, a.listView).findViewById(R.id.roast_imageview).performClick();
		// The image tap opens the viewer with the topic's URL in "imgUrl".
		assertEquals("http://img/3.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("imgUrl"));
		server.requests.clear();
		new UserTopicRefreshListener(a).onPullDownToRefresh(null);
		// Waits for the request and for the loading view to disappear before reading the page
		// number.
		idleUntil(() -> server.lastRequest("/roast/my_list") != null && !a.findViewById(R.id.loading).isShown());
		// A pull-down asks for page 1.
		assertEquals("1", server.lastRequest("/roast/my_list").get("pageIndex"));

		a.findViewById(R.id.rbtnRight).performClick();
		// rbtnRight switches to the favourites: two topics, including topic 1 just favourited.
		idleUntil(() -> server.lastRequest("/roast/myFavorite") != null && rows(a.listView).getCount() == 2);
		assertEquals("带客户看盘，客户很满意", text(a.listView, 0, R.id.roast_content));
		assertEquals("周末去看了#学区房#，价格又涨了", text(a.listView, 1, R.id.roast_content));

		// an empty tab hides the rows of the one before
		server.state.list("topics").remove(server.state.find("topics", "id", 3));
		// With topic 3 removed, the own-topics tab now loads empty.
		a.findViewById(R.id.rbtnLeft).performClick();
		idleUntil(() -> a.findViewById(R.id.noData).isShown());
		assertFalse(a.listView.isShown());
	}

	@Test
	public void topicLinkListsThatTopicsPostsAndPullDownReloadsPageOne() throws Exception {
		login("1");
		SquareListActivity a = feed();
		TextView content = (TextView) rows(a.listView).getView(0, null, a.listView).findViewById(R.id.roast_content);
		Spanned spanned = (Spanned) content.getText();
		// Clicking the first link span acts as a tap on #学区房#; the extra carries the word without
		// the # marks.
		spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("学区房", next.getStringExtra("search_topic"));

		TopicListActivity t = Robolectric.buildActivity(TopicListActivity.class, next).setup().get();
		idleUntil(() -> t.listView.getRefreshableView().getAdapter() != null && rows(t.listView).getCount() == 2);
		// The title puts the marks back around the word.
		assertEquals("话题#学区房#", t.titleText.getText().toString());
		assertEquals("周末去看了#学区房#，价格又涨了", text(t.listView, 1, R.id.roast_content));
		// Topic 1 has no picture, so its image view is GONE.
		assertEquals(View.GONE, rows(t.listView).getView(1, null, t.listView).findViewById(R.id.roast_imageview).getVisibility());

		Object before = rows(t.listView).getItem(0);
		new TopicListRefreshListener(t).onPullDownToRefresh(null);
		idleUntil(() -> rows(t.listView).getItem(0) != before);
		// The pull-down reloads page 1 and replaces the rows rather than appending them, so the
		// count stays 2.
		assertEquals("1", server.lastRequest("/roast/topicList").get("pageIndex"));
		assertEquals(2, rows(t.listView).getCount());
	}
}
