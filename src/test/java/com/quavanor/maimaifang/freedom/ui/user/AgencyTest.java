/*
 * Tests for AgentStoreChangeActivity and AgentStoreListActivity. The first screen is where a user
 * applies to attach to an agency store, cancels a pending application or detaches; the second is a
 * searchable, paged list of agencies and their stores. The change screen shows one of three
 * panels, chosen by the user's attachment in server.state: apply, checking or attached. loaded
 * waits until one panel is visible and the agency list has arrived. Company and store are chosen
 * through picker dialogs found by tag. Submitting finishes the screen with RESULT_OK, after which
 * the server's attachments are checked.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Company;
import com.quavanor.maimaifang.freedom.bean.Store;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attaching to an agency store, cancelling and detaching, and the store list picker. */
public class AgencyTest extends AppTestCase {

	/** Opens the attachment screen and waits until its state and the agency list arrived. */
	private AgentStoreChangeActivity open() throws Exception {
		return loaded(Robolectric.buildActivity(AgentStoreChangeActivity.class, new Intent()).setup().get());
	}

	/**
	 * Waits for the agency list and for whichever of the three panels the user's state selects,
	 * since both are set asynchronously after setup.
	 */
	private static AgentStoreChangeActivity loaded(AgentStoreChangeActivity screen) throws Exception {
		idleUntil(() -> screen.companies != null && (shown(screen, R.id.bind_store_lay)
				|| shown(screen, R.id.store_checking) || shown(screen, R.id.remove_binding)));
		return screen;
	}

	/**
	 * Compares the view's own visibility, so a panel counts as shown even while a parent is
	 * hidden.
	 */
	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * The same position value is passed as both the list position and the row id.
	 */
	private static void pick(AgentStoreChangeActivity screen, int layId, String tag, int position) {
		screen.findViewById(layId).performClick();
		// The click adds the picker dialog fragment through a posted transaction; idling the
		// looper commits it so the tag lookup finds it.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
		((ListView) dialog.getDialog().findViewById(R.id.pick_list)).performItemClick(null, position, position);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void clickAndWait(AgentStoreChangeActivity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		// The screen finishes only once the server has answered, and it must report RESULT_OK.
		idleUntil(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void applyingShowsTheReviewPanel() throws Exception {
		login("1");
		ActivityController<AgentStoreChangeActivity> controller = Robolectric.buildActivity(AgentStoreChangeActivity.class, new Intent()).setup();
		loaded(controller.get()).findViewById(R.id.company_lay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// the device turns while the picker is open: it closes, and picking goes on
		AgentStoreChangeActivity screen = loaded(controller.recreate().get());
		assertNull(screen.getSupportFragmentManager().findFragmentByTag("company pick"));
		pick(screen, R.id.company_lay, "company pick", 0);
		// Store position 1 of the first agency is 滨江店.
		pick(screen, R.id.store_lay, "store pick", 1);
		assertEquals("滨江店", text(screen, R.id.bind_store_txt));
		clickAndWait(screen, R.id.store_commit);
		// A new application is stored with status 2, and that status brings up the checking panel
		// when the screen reopens.
		assertEquals(2, server.state.find("attachments", "userId", 1).getIntValue("status"));

		AgentStoreChangeActivity again = open();
		assertTrue(shown(again, R.id.store_checking));
		assertEquals("审核中", again.titleText.getText().toString());
		assertEquals("安居地产", text(again, R.id.etBelongToCom));
		assertEquals("滨江店", text(again, R.id.etBelongToStore));
	}

	@Test
	public void choosingAnotherAgencyClearsTheStore() throws Exception {
		login("1");
		AgentStoreChangeActivity screen = open();
		pick(screen, R.id.company_lay, "company pick", 0);
		pick(screen, R.id.store_lay, "store pick", 0);
		// Switching to the second agency must empty the chosen store, so an earlier store is never
		// sent with a different agency.
		pick(screen, R.id.company_lay, "company pick", 1);
		assertEquals("", text(screen, R.id.bind_store_txt));
		screen.findViewById(R.id.store_commit).performClick();
		assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
		// The refusal happens before /attachApply/save is requested.
		assertNull(server.lastRequest("/attachApply/save"));
	}

	@Test
	public void withoutAnAttachmentSubmitAsksForTheAgency() throws Exception {
		login("1");
		AgentStoreChangeActivity screen = open();
		// Waits for the latest dialog to close before tapping, so the submit reaches the screen's
		// own check.
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		screen.findViewById(R.id.store_commit).performClick();
		assertEquals("请选择经纪公司", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancellingReturnsToTheApplyPanel() throws Exception {
		// A pending application with id 7 and status 2 opens user 1 on the checking panel, whose
		// button cancels it.
		server.state.list("attachments").add(new JSONObject().fluentPut("id", 7).fluentPut("userId", 1)
				.fluentPut("firmName", "宏达置业").fluentPut("store", "城西店").fluentPut("status", 2));
		login("1");
		clickAndWait(open(), R.id.remove_apply_btn);
		// The cancel request carries the application's id.
		assertEquals("7", server.lastRequest("/attachApply/cancelAttach").get("id"));
		AgentStoreChangeActivity again = open();
		assertTrue(shown(again, R.id.bind_store_lay));
		assertEquals("挂靠经纪公司", again.titleText.getText().toString());
	}

	@Test
	public void detachingRemovesTheAttachment() throws Exception {
		// User 2 is already attached in the server state, so the screen opens on the attached
		// panel.
		login("2");
		AgentStoreChangeActivity screen = open();
		assertEquals("安居地产", text(screen, R.id.agent_company));
		clickAndWait(screen, R.id.remove_binder_btn);
		assertNull(server.state.find("attachments", "userId", 2));
	}

	private AgentStoreListActivity openList() throws Exception {
		AgentStoreListActivity list = Robolectric.buildActivity(AgentStoreListActivity.class, new Intent()).setup().get();
		// The list's adapter is set only after the first page arrives.
		idleUntil(() -> list.getExpandableListAdapter() != null);
		return list;
	}

	@Test
	public void searchingFiltersTheAgencies() throws Exception {
		AgentStoreListActivity list = openList();
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		TextView search = (TextView) list.findViewById(R.id.store_search);
		search.setText("宏达");
		// onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
		assertEquals("宏达置业", ((Company) list.getExpandableListAdapter().getGroup(0)).getFirmName());
		// A search restarts at page 1.
		assertEquals("1", server.lastRequest("/attachApply/firm_store_list").get("page"));
	}

	@Test
	public void afterAFullPageOnlyPullUpLoadsAndAnEmptyPageStopsIt() throws Exception {
		// Adds 13 agencies, ids 3 to 15. With the 2 already there, the first page holds 15 groups,
		// which this test treats as a full page.
		for (int i = 3; i <= 15; i++) {
			server.state.list("companies").add(new JSONObject().fluentPut("firmId", i).fluentPut("firmName", "公司" + i).fluentPut("stores", new JSONArray()));
		}
		AgentStoreListActivity list = openList();
		// After a full first page, only pulling from the end is offered.
		assertEquals(Mode.PULL_FROM_END, list.listView.getMode());
		// the pull up as the list's touch handling does it: refreshing, then the listener
		list.listView.setRefreshing(false);
		list.new RefreshListener().onRefresh(list.listView);
		// Waits for the page 2 request and for refreshing to end; page 2 is empty, so the group
		// count stays at 15.
		idleUntil(() -> "2".equals(server.lastRequest("/attachApply/firm_store_list").get("page")) && !list.listView.isRefreshing());
		assertEquals(15, list.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void tappingAStoreReturnsIt() throws Exception {
		AgentStoreListActivity list = openList();
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Child 1 of group 0 is the second store of the first agency; clicking its view sets the
		// result and the "store" extra.
		adapter.getChildView(0, 1, true, null, null).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		Store store = (Store) shadowOf(list).getResultIntent().getSerializableExtra("store");
		assertEquals("安居地产", store.getFirmName());
		// The returned store carries the agency name, the store id 12 and the store name.
		assertEquals(12, store.getStoreId());
		assertEquals("滨江店", store.getStore());
	}
}
