/*
 * Exercises the wallet screen against the test server. open logs in and passes the user's stored
 * straw and grain as extras, then waits for the card lookup. The text and type helpers read and
 * set fields by id. The tests cover straw-to-grain exchange at 100 straw per grain in multiples of
 * 100 within the balance. They also cover withdrawing grain, with a minimum of 100 and a limit of
 * the shown balance, binding a card when none is approved, and the exchange history.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The wallet screen, its exchange history, and the straw/grain rules against the API stand-in. */
public class WalletTest extends AppTestCase {

	private UserAccountActivity open(String userId) throws Exception {
		login(userId);
		JSONObject user = server.state.user(userId);
		// Balances come from the intent extras, taken from server state so the shown and stored
		// figures start equal.
		Intent intent = new Intent().putExtra("straw", user.getIntValue("straw")).putExtra("grain", user.getIntValue("grain"));
		UserAccountActivity wallet = Robolectric.buildActivity(UserAccountActivity.class, intent).setup().get();
		// card is set once the card lookup is answered, and the withdraw button's label depends on
		// it.
		idleUntil(() -> wallet.card != null);
		return wallet;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	@Test
	public void exchanging200StrawChangesBothBalances() throws Exception {
		UserAccountActivity wallet = open("1");
		type(wallet, R.id.account_straw_exchange_et, "200");
		// 200 straw shows as 2 grain, at 100 straw per grain.
		assertEquals("2", text(wallet, R.id.account_grain_et));
		wallet.findViewById(R.id.account_s2g_commit).performClick();
		idleUntil(() -> text(wallet, R.id.account_maijie_txt).equals("100"));

		// Straw 300 − 200 = 100 and grain 50 + 2 = 52, both on screen and on the server; the grain
		// preview field resets to 0.
		assertEquals("52", text(wallet, R.id.account_maili_txt));
		assertEquals("0", text(wallet, R.id.account_grain_et));
		assertEquals(100, server.state.user("1").getIntValue("straw"));
		assertEquals(52, server.state.user("1").getIntValue("grain"));
	}

	@Test
	public void strawMustBeAHundredfoldWithinTheBalance() throws Exception {
		UserAccountActivity wallet = open("1");
		// 150 is refused as not a multiple of 100; 400 is a multiple but above the 300 balance.
		// Neither sends a request.
		type(wallet, R.id.account_straw_exchange_et, "150");
		wallet.findViewById(R.id.account_s2g_commit).performClick();
		assertEquals("兑换麦秸只能是100的整数倍哟", ShadowToast.getTextOfLatestToast());
		type(wallet, R.id.account_straw_exchange_et, "400");
		wallet.findViewById(R.id.account_s2g_commit).performClick();
		assertEquals("输入数额超过可兑换麦秸", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("/strawGrainMoney/straw_grain"));
	}

	@Test
	public void withdrawingWithoutAnApprovedCardOffersBinding() throws Exception {
		UserAccountActivity wallet = open("1");
		// User 1 has no approved card, so the withdraw button offers binding instead.
		assertEquals("绑定提现账号", text(wallet, R.id.account_g2r_commit));
		wallet.findViewById(R.id.account_g2r_commit).performClick();
		// Runs posted tasks so the "card bind" dialog fragment is attached before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("card bind");
		dialog.getDialog().findViewById(R.id.http_result_ok).performClick();

		assertEquals(AccountCardManager.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
		assertNull(server.lastRequest("/strawGrainMoney/grain_money"));
	}

	@Test
	public void withdrawingChecksTheShownGrainThenPaysOut() throws Exception {
		// Set before open so the extras carry 300 grain.
		server.state.user("2").put("grain", 300);
		UserAccountActivity wallet = open("2");
		assertEquals("申请兑换", text(wallet, R.id.account_g2r_commit));
		type(wallet, R.id.account_grain_exchange_et, "80");
		// Grain converts one to one here: 80 grain previews as 80.
		assertEquals("80", text(wallet, R.id.account_rmb_et));
		wallet.findViewById(R.id.account_g2r_commit).performClick();
		// 80 is below the 100 minimum and refused locally.
		assertEquals("麦粒最少需100，才能兑换人民币哟", ShadowToast.getTextOfLatestToast());

		type(wallet, R.id.account_grain_exchange_et, "200");
		wallet.findViewById(R.id.account_g2r_commit).performClick();
		// 300 − 200 leaves 100 grain on screen.
		idleUntil(() -> text(wallet, R.id.account_maili_txt).equals("100"));
		// A second 200 exceeds the shown 100 and is refused locally. The stored grain stays 100,
		// and the last withdrawal request is the first, with card id "1".
		type(wallet, R.id.account_grain_exchange_et, "200");
		wallet.findViewById(R.id.account_g2r_commit).performClick();
		assertEquals("输入数额超过可兑换麦粒", ShadowToast.getTextOfLatestToast());
		assertEquals(100, server.state.user("2").getIntValue("grain"));
		assertEquals("1", server.lastRequest("/strawGrainMoney/grain_money").get("cardId"));
	}

	@Test
	public void detailListsTheExchanges() throws Exception {
		login("1");
		ConvertDetailActivity detail = Robolectric.buildActivity(ConvertDetailActivity.class, new Intent()).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.content);
		// User 1 has one exchange record.
		idleUntil(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("麦秸兑换麦粒", text(row, R.id.convert_type));
		assertEquals("+3麦粒", text(row, R.id.convert_amount));
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	/**
	 * Overload for row views; Java picks it by the argument's static type, so text(wallet, …)
	 * still uses the Activity version.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
