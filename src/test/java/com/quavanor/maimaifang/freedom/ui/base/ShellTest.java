/*
 * Checks the launch screen, its slide menu and path menu, and that screens needing a login send a
 * logged-out user to LoginActivity. startHome asserts that the manifest's launcher is
 * PropertyActivity and builds it from the launch intent. clickMenuRow opens the slide menu and
 * clicks a row through a view taken from the adapter. Each getNextStartedActivity call takes one
 * started intent off the shadow's queue, so checks read the starts in order.
 */
package com.quavanor.maimaifang.freedom.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;
import com.quavanor.maimaifang.freedom.ui.customer.CustomerOperatorActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyTrendsActivity;
import com.quavanor.maimaifang.freedom.ui.square.SquareListActivity;
import com.quavanor.maimaifang.freedom.ui.user.LoginActivity;
import com.quavanor.maimaifang.freedom.ui.user.UserAccountActivity;
import com.quavanor.maimaifang.freedom.ui.user.UserInviteWithSlideMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start, its slide menu and path menu, and the login gates. */
public class ShellTest extends AppTestCase {

	private PropertyActivity startHome() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(PropertyActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so the views exist and can
		// be clicked.
		return Robolectric.buildActivity(PropertyActivity.class, launch).setup().get();
	}

	private void clickMenuRow(BaseSlideWithPathMenuActivity activity, int row) {
		activity.getSlidingMenu().showMenu();
		ListView menu = (ListView) activity.findViewById(R.id.menu_list);
		// The row view is built fresh from the adapter, and the click listener gets row as both
		// position and id.
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
	}

	@Test
	public void startsOnTheHomePageWithItsMenuRowMarked() {
		PropertyActivity home = startHome();
		assertEquals("首页", home.titleView.getText().toString());
		// The menu starts closed; tapping imgLeft opens it.
		assertFalse(home.findViewById(R.id.menu_list).isShown());
		home.findViewById(R.id.imgLeft).performClick();
		assertTrue(home.findViewById(R.id.menu_list).isShown());
		ListView menu = (ListView) home.findViewById(R.id.menu_list);
		assertEquals(5, menu.getAdapter().getCount());
		// Row 4 is the home page's own row, so its left indicator is visible.
		View homeRow = menu.getAdapter().getView(4, null, menu);
		assertEquals(View.VISIBLE, homeRow.findViewById(R.id.v_left_indicate).getVisibility());
	}

	@Test
	public void menuRowOpensItsScreenOrOnlyClosesTheMenu() {
		PropertyActivity home = startHome();
		// Clicking the row of the current page only closes the menu: no activity is started and
		// home does not finish.
		clickMenuRow(home, 4);
		assertFalse(home.findViewById(R.id.menu_list).isShown());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());

		// logged out, the invite screen has no code to show
		clickMenuRow(home, 2);
		UserInviteWithSlideMenuActivity invite = Robolectric.buildActivity(UserInviteWithSlideMenuActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals("我的邀请码：", ((TextView) invite.findViewById(R.id.invite_code)).getText().toString());

		// Row 1 starts SquareListActivity and also finishes home.
		clickMenuRow(home, 1);
		assertEquals(SquareListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void pathMenuNeedsALoggedInUser() throws Exception {
		PropertyActivity home = startHome();
		home.findViewById(R.id.path_menu_toggle).performClick();
		// Logged out, path-menu item 102 leads to LoginActivity. After login the same item opens
		// the recommend form.
		home.findViewById(102).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		login("1");
		// login() only stores the session and staffId, so the second click waits until the app
		// also holds user info.
		idleUntil(() -> home.getFddApplication().getUserInfo() != null);
		home.findViewById(102).performClick();
		assertEquals(CustomerOperatorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginGatesSendALoggedOutUserToLogin() {
		// a screen that finishes in onCreate goes no further (no onStart/onResume)
		UserAccountActivity account = Robolectric.buildActivity(UserAccountActivity.class).create().get();
		assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
		assertTrue(account.isFinishing());

		Intent intent = new Intent().putExtra("trend_id", 1);
		PropertyTrendsActivity trends = Robolectric.buildActivity(PropertyTrendsActivity.class, intent).setup().get();
		trends.findViewById(R.id.property_detail_records).performClick();
		// Commits the pending dialog transaction so findFragmentByTag can find bindstore_dialog.
		trends.getSupportFragmentManager().executePendingTransactions();
		QuavanorDailog dialog = (QuavanorDailog) trends.getSupportFragmentManager().findFragmentByTag("bindstore_dialog");
		// Confirming the dialog while logged out leads to LoginActivity.
		dialog.getDialog().findViewById(R.id.http_result_ok).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(trends).getNextStartedActivity().getComponent().getClassName());
	}
}
