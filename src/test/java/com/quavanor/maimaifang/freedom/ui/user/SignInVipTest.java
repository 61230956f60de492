/*
 * Exercises the sign-in and VIP screens against the test server. signedIn appends a sign-in record
 * for user 1 and returns it so a test can change it after the screen has loaded. openSignIn builds
 * the sign-in screen and waits for its week data. The tests check the reward on a first sign-in,
 * reuse of a hidden grid cell, and the refusal of a second sign-in. They also check a gold-member
 * application with two projects and one refused for having none.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 19: daily sign-in, VIP levels and the gold-member application. */
public class SignInVipTest extends AppTestCase {

	/** User 1 last signed in on the given day, the days-th day in a row. */
	private JSONObject signedIn(LocalDate date, int days) {
		JSONObject record = new JSONObject();
		record.put("userId", 1);
		record.put("date", date.toString());
		record.put("days", days);
		// Appends to the records array of the signins table, which the server reads when the
		// screen loads and when a sign-in is sent.
		server.state.db.getJSONObject("signins").getJSONArray("records").add(record);
		return record;
	}

	private UserSignInActivity openSignIn() throws Exception {
		UserSignInActivity activity = Robolectric.buildActivity(UserSignInActivity.class, new Intent()).setup().get();
		// The week list is set once the server has answered; the grid is read only after that.
		idleUntil(() -> activity.signInData.getWeekDetailList() != null);
		return activity;
	}

	@Test
	public void signingInMarksTodayAndAddsTheDaysReward() throws Exception {
		login("1");
		// Yesterday as day 2 of a streak makes today day 3. After signing in, grid cell 2
		// (zero-based) reads 已领取 and cell 3 reads 第4天.
		signedIn(LocalDate.now().minusDays(1), 2);
		UserSignInActivity activity = openSignIn();
		Button button = (Button) activity.findViewById(R.id.sign_in_btn);
		assertEquals("立刻签到", button.getText().toString());
		button.performClick();
		idleUntil(() -> !button.isEnabled());

		assertEquals("已领取", button.getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		assertEquals("已领取", FriendsTest.text(grid.getAdapter().getView(2, null, grid), R.id.sign_in_day));
		assertEquals("第4天", FriendsTest.text(grid.getAdapter().getView(3, null, grid), R.id.sign_in_day));
		assertEquals("签到成功，获得10麦秸", ShadowToast.getTextOfLatestToast());
		// User 1 starts with 300 straw, as the refusal test confirms, so the day's reward of 10
		// gives 310.
		assertEquals(310, server.state.user("1").getIntValue("straw"));
	}

	@Test
	public void theHiddenSpacerShowsAgainWhenReusedForADay() throws Exception {
		login("1");
		GridView grid = (GridView) openSignIn().findViewById(R.id.grid);
		// Position 6 yields a hidden spacer; passing it as the convertView for position 3 requires
		// the adapter to make it visible again.
		View spacer = grid.getAdapter().getView(6, null, grid);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(3, spacer, grid).getVisibility());
	}

	@Test
	public void aSecondSignInTheSameDayIsRefusedWithTheServersMessage() throws Exception {
		login("1");
		JSONObject record = signedIn(LocalDate.now().minusDays(1), 2);
		UserSignInActivity activity = openSignIn();
		// The date is changed after loading, so the screen still offers the button but the server
		// sees today as already signed. The refusal then shows as a toast, the latest dialog is
		// closed again, and straw stays at 300.
		record.put("date", LocalDate.now().toString());
		activity.findViewById(R.id.sign_in_btn).performClick();
		idleUntil(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(300, server.state.user("1").getIntValue("straw"));
	}

	@Test
	public void aGoldApplicationWithTwoProjectsIsRecordedAndShownPending() throws Exception {
		login("1");
		UserVIPActivity vip = Robolectric.buildActivity(UserVIPActivity.class, new Intent()).setup().get();
		// silver_img becomes visible once the level data has loaded.
		idleUntil(() -> vip.findViewById(R.id.silver_img).getVisibility() == View.VISIBLE);
		vip.findViewById(R.id.btn_vip_apply).performClick();
		// The screen starts for a result, and the same intent is passed back to receiveResult
		// later.
		Intent next = shadowOf(vip).getNextStartedActivityForResult().intent;

		GoldVipApplyActivity apply = Robolectric.buildActivity(GoldVipApplyActivity.class, next).setup().get();
		((EditText) apply.findViewById(R.id.apply_phone)).setText("13800000001");
		for (int project = 0; project < 2; project++) {
			apply.findViewById(R.id.apply_add_project).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Each pass opens the project picker, waits for its three items and picks item 0, then
			// item 1, giving the two names checked below.
			idleUntil(() -> dialog.getListView().getAdapter().getCount() == 3);
			shadowOf(dialog).clickOnItem(project);
		}
		ListView chosen = (ListView) apply.findViewById(R.id.apply_project_list);
		assertEquals(Arrays.asList("滨江花园", "翠湖天地"), FriendsTest.column(chosen.getAdapter(), R.id.txtProjectName));
		apply.findViewById(R.id.apply_submit).performClick();
		idleUntil(apply::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
		JSONObject application = server.state.list("vipApplications").getJSONObject(0);
		assertEquals("13800000001", application.getString("phone"));
		assertEquals(2, application.getJSONArray("projects").size());

		// Delivering RESULT_OK to the VIP screen makes it refresh, after which the button shows
		// the pending state and is disabled.
		shadowOf(vip).receiveResult(next, Activity.RESULT_OK, null);
		Button applyButton = (Button) vip.findViewById(R.id.btn_vip_apply);
		idleUntil(() -> !applyButton.isEnabled());
		assertEquals("金牌会员审核中", applyButton.getText().toString());
	}

	@Test
	public void anApplicationWithoutProjectsIsRefused() throws Exception {
		login("1");
		GoldVipApplyActivity apply = Robolectric.buildActivity(GoldVipApplyActivity.class, new Intent()).setup().get();
		((EditText) apply.findViewById(R.id.apply_phone)).setText("13800000001");
		// No project was added, so submit is refused and nothing is stored.
		apply.findViewById(R.id.apply_submit).performClick();
		idleUntil(() -> "请选择认购项目".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(apply.isFinishing());
		assertEquals(0, server.state.list("vipApplications").size());
	}
}
