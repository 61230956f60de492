/*
 * Tests for writing a square topic and for the new-reply notice, reusing the feed, rows and text
 * helpers of SquareListTest. A topic is written in ReviewTopicActivity, which finishes with
 * RESULT_OK. The test then hands that result to the feed, or reads the stored topic from the
 * server state, to check what appears. Reply notices arrive as broadcasts sent through push. They
 * update a banner in the feed and lead to NewlyReviewListActivity, whose rows open the topic they
 * belong to.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import static com.quavanor.maimaifang.freedom.ui.square.SquareListTest.feed;
import static com.quavanor.maimaifang.freedom.ui.square.SquareListTest.rows;
import static com.quavanor.maimaifang.freedom.ui.square.SquareListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.RoastBean;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing a topic (text or picture), the new-reply banner and list, the full-screen picture. */
public class ReviewTopicTest extends AppTestCase {

	/**
	 * Opens the composer directly with the "from" extra set to "title"; the first test instead
	 * uses the intent the feed itself starts.
	 */
	private ReviewTopicActivity compose() {
		return Robolectric.buildActivity(ReviewTopicActivity.class, new Intent().putExtra("from", "title")).setup().get();
	}

	@Test
	public void newTextTopicAppearsAtTheTopOfTheFeed() throws Exception {
		login("1");
		SquareListActivity a = feed();
		a.findViewById(R.id.imgRight2).performClick();
		// The feed starts the composer for a result, so the same intent is used later to deliver
		// that result back.
		Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
		ReviewTopicActivity r = Robolectric.buildActivity(ReviewTopicActivity.class, intent).setup().get();
		r.contentInput.setText("今天开盘");
		// The counter shows the characters left: four typed out of 150 allowed leaves 146.
		assertEquals("146", r.countText.getText().toString());
		r.submitButton.performClick();
		idleUntil(r::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());

		// Only after the result reaches the feed does the test expect the new topic in row 0,
		// under the logged-in user's name.
		shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
		idleUntil(() -> "今天开盘".equals(text(a.listView, 0, R.id.roast_content)));
		assertEquals("张敏", text(a.listView, 0, R.id.roast_name));
	}

	@Test
	public void topicWithAPictureShowsTheStoredPicture() throws Exception {
		login("1");
		ReviewTopicActivity r = compose();
		r.findViewById(R.id.review_pick_image).performClick();
		// The dialog fragment is added through a pending transaction; executing it first lets
		// findFragmentByTag see it.
		r.getSupportFragmentManager().executePendingTransactions();
		DialogFragment dialog = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("fragment_getimagetype");
		dialog.getDialog().findViewById(R.id.btnFromCamera).performClick();
		Intent camera = shadowOf(r).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// With no output file given, a camera answers ACTION_IMAGE_CAPTURE by putting a small
		// bitmap in the "data" extra; the 8 by 8 bitmap is returned that way here.
		shadowOf(r).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

		r.contentInput.setText("样板间");
		r.submitButton.performClick();
		idleUntil(r::isFinishing);
		// The stored topic is found by its content. Its imageUrl must lie under the server's
		// /files/ path, and the name after the last slash must key non-empty bytes in the server's
		// file store, showing the picture was uploaded.
		JSONObject stored = server.state.find("topics", "content", "样板间");
		String url = stored.getString("imageUrl");
		assertTrue(url.startsWith(server.baseUrl() + "/files/"));
		assertTrue(server.state.files.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);

		SquareListActivity a = feed();
		// A fresh feed lists the new topic first, so row 0 carries the same URL.
		assertEquals(url, ((RoastBean) rows(a.listView).getItem(0)).getImageUrl());
		rows(a.listView).getView(0, null, a.listView).findViewById(R.id.roast_imageview).performClick();
		BrowseTopicImgActivity b = Robolectric.buildActivity(BrowseTopicImgActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		// The picture loads asynchronously, so the test waits for a drawable.
		idleUntil(() -> ((ImageView) b.findViewById(R.id.browse_image)).getDrawable() != null);
	}

	@Test
	public void emptyOrOverLongTextIsRefusedBeforeAnyRequest() throws Exception {
		login("1");
		ReviewTopicActivity r = compose();
		// With no text the submit button starts disabled, yet performClick still runs its click
		// listener. The toast therefore comes from the screen's own empty-text check.
		assertFalse(r.submitButton.isEnabled());
		r.submitButton.performClick();
		assertEquals("请输入相关信息", ShadowToast.getTextOfLatestToast());

		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 160; i++) {
			text.append('字');
		}
		// Appending 160 characters at once tests the length cap: the field keeps 150 and the
		// over-limit toast appears.
		r.contentInput.getText().append(text);
		assertEquals(150, r.contentInput.getText().length());
		assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
		// Neither refusal may reach /roast/save.
		assertNull(server.lastRequest("/roast/save"));
	}

	/** Sends a custom message as JPush does; the app's receiver takes it. */
	private static void push(String message) {
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, message));
		// Idling the main looper runs the receiver before the method returns, so the message is
		// held by the app when the next step reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newReplyBannerOpensTheAnnouncedReplies() throws Exception {
		login("1");
		FddApplication app = (FddApplication) RuntimeEnvironment.getApplication();
		// messageNum is the count the banner shows, and idStr lists the ids, here 1 and 2, that
		// the reply list later loads.
		push("{\"messageNum\":2,\"idStr\":\"1,2\"}");
		SquareListActivity a = feed();
		View banner = ((FrameLayout) a.findViewById(R.id.content_extra)).getChildAt(0);
		assertEquals("您有2条新的回应", ((TextView) banner.findViewById(R.id.toast_txt)).getText().toString());
		banner.performClick();
		// Tapping the banner clears the pending message held by the application.
		assertNull(app.getPushMessage());
		// This intent is kept for later; it still describes the two replies announced first.
		Intent intent = shadowOf(a).getNextStartedActivity();

		// A second message while the feed is open must replace the banner text, not add a second
		// child to content_extra.
		push("{\"messageNum\":3,\"idStr\":\"1,2,3\"}");
		idleUntil(() -> ((FrameLayout) a.findViewById(R.id.content_extra)).getChildCount() == 1
				&& "您有3条新的回应".equals(((TextView) a.findViewById(R.id.toast_txt)).getText().toString()));

		NewlyReviewListActivity n = Robolectric.buildActivity(NewlyReviewListActivity.class, intent).setup().get();
		ListView list = n.listView.getRefreshableView();
		// The reply list loads asynchronously; two rows match the two ids of the first message.
		idleUntil(() -> rows(n.listView).getCount() == 2);
		assertEquals("2条新的回应", n.titleText.getText().toString());
		assertEquals("回复张敏:城东那个", text(n.listView, 1, R.id.review_content));
		// The position equals the header count, which is the first data row once headers are
		// skipped.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// That row's topic id, 1, travels in the "roast" extra.
		assertEquals(1, ((RoastBean) shadowOf(n).getNextStartedActivity().getSerializableExtra("roast")).getId());
	}
}
