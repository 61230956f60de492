/*
 * Drives the customer screens as user 1 against the ApiServer and checks both the UI and
 * server.state. It covers a recommendation made from a given property and one made from the
 * spinner, the list and detail that follow, the detail's path-menu actions, the call confirmation,
 * back-key handling and the one-time guide dialogs. submit fills in the form and waits for a
 * toast, so it returns only after the reply has been shown. detail builds the detail screen from
 * the customer record held in server.state, parsed into a CustomerBean, so changes made by earlier
 * requests in the same test appear on it.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CustomerBean;
import com.quavanor.maimaifang.freedom.dialog.DaoFangGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.JieShouGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.QiangKeGuideDialog;
import com.quavanor.maimaifang.freedom.dialog.QuavanorDailog;
import com.quavanor.maimaifang.freedom.dialog.RenGouGuideDialog;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;
import com.quavanor.maimaifang.freedom.widget.pathmenu.VerticalMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer list, a customer's detail and the recommend form against the API stand-in. */
public class CustomersTest extends AppTestCase {

	private void submit(CustomerOperatorActivity form, String name, String phone) throws Exception {
		((EditText) form.findViewById(R.id.edtName)).setText(name);
		((EditText) form.findViewById(R.id.edtPhone)).setText(phone);
		form.findViewById(R.id.btnSubmit).performClick();
		// Any toast ends the wait, whether success or error, so callers assert its text.
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	private CustomerDetailActivity detail(String id) {
		CustomerBean customer = JSON.parseObject(server.state.find("customers", "id", id).toJSONString(), CustomerBean.class);
		return Robolectric.buildActivity(CustomerDetailActivity.class,
				new Intent().putExtra("cinfo", customer)).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void recommendedCustomerIsListedAndItsDetailShowsTheRecommendStage() throws Exception {
		login("1");
		CustomerOperatorActivity form = Robolectric.buildActivity(CustomerOperatorActivity.class, new Intent()
				.putExtra("property_name", "静安新天地").putExtra("propertyId", "2")).setup().get();
		submit(form, "周先生", "13911112222");
		assertEquals("成功推荐客户", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		// The propertyId from the intent reaches the server as projectId.
		assertEquals("2", server.lastRequest("/customer/recommend").get("projectId"));

		CustomersActivity list = Robolectric.buildActivity(CustomersActivity.class).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.content);
		idleUntil(() -> listView.getVisibility() == View.VISIBLE);
		// The newly recommended customer is row 0.
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("周先生", ((TextView) row.findViewById(R.id.txtUserName)).getText().toString());
		assertEquals("已报备", ((TextView) row.findViewById(R.id.txtStatu)).getText().toString());
		assertEquals(4, listView.getAdapter().getCount());

		// Clicking the row starts the detail screen with the intent the list builds, and that
		// intent is then used to create it.
		listView.performItemClick(row, 0, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, next).setup().get();
		assertEquals("13911112222", text(detail, R.id.txtPhone));
		assertFalse(text(detail, R.id.txtQiankeTime).isEmpty());
		// t1 uses the colour 0xFF333333 once the recommend stage is reached, while the visit time
		// stays empty.
		assertEquals(0xFF333333, ((TextView) detail.findViewById(R.id.t1)).getCurrentTextColor());
		assertEquals("", text(detail, R.id.txtVisitTime));
	}

	@Test
	public void duplicateRecommendIsRefusedWithTheServersMessage() throws Exception {
		login("1");
		// no property given: chosen from the list of all properties
		CustomerOperatorActivity form = Robolectric.buildActivity(CustomerOperatorActivity.class).setup().get();
		Spinner spinner = (Spinner) form.findViewById(R.id.spnProject);
		// The spinner is filled from the server, so the test waits for its five entries before
		// choosing entry 1.
		idleUntil(() -> spinner.getCount() == 5);
		spinner.setSelection(1);
		submit(form, "钱女士", "13900000012");
		assertEquals("该客户已推荐过此楼盘", ShadowToast.getTextOfLatestToast());
		// The server refuses the duplicate, the form stays open for correction, and server.state
		// still holds 4 customers.
		assertFalse(form.isFinishing());
		assertEquals(4, server.state.list("customers").size());
	}

	@Test
	public void detailPathMenuRecommendsAndVisitsThisCustomer() throws Exception {
		login("1");
		// 孙先生 came through the micro-shop: not yet recommended, so not yet visitable
		CustomerDetailActivity detail = detail("3");
		VerticalMenuLayout menu = (VerticalMenuLayout) detail.findViewById(R.id.pathMenu);
		menu.open();
		detail.findViewById(R.id.customer_visit).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("客户尚未接收，不能带看", ShadowToast.getTextOfLatestToast());
		// The menu closes after a tap even when the server refuses the action.
		assertFalse(menu.isOpened());

		detail.findViewById(R.id.customer_recommend).performClick();
		// Toast counts add up within a test, so each step waits for the next count: 1 after the
		// refused visit, 2 after the recommend, 3 after the visit.
		idleUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("成功推荐客户", ShadowToast.getTextOfLatestToast());
		// The recommend moves this customer to status 1 on the server.
		assertEquals(1, server.state.find("customers", "id", "3").getIntValue("status"));

		// 钱女士 was accepted: the visit is recorded once
		detail = detail("2");
		detail.findViewById(R.id.customer_visit).performClick();
		idleUntil(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("成功带看客户", ShadowToast.getTextOfLatestToast());
		assertNotNull(server.state.find("customers", "id", "2").getString("daoFangTime"));
	}

	@Test
	public void callIconConfirmsThenDialsAndBackClosesTheOpenMenuFirst() throws Exception {
		login("1");
		CustomerDetailActivity detail = detail("1");
		detail.findViewById(R.id.imgTel).performClick();
		// Runs pending work so the confirmation dialog fragment is attached before it is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		QuavanorDailog dialog = (QuavanorDailog) detail.getSupportFragmentManager().findFragmentByTag("dialog_bind_project");
		dialog.getDialog().findViewById(R.id.http_result_ok).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number filled in; it does not place a call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000011", dial.getDataString());

		VerticalMenuLayout menu = (VerticalMenuLayout) detail.findViewById(R.id.pathMenu);
		menu.open();
		// While the path menu is open, BACK is consumed (onKeyDown returns true) and only closes
		// the menu; the activity keeps running.
		assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(menu.isOpened());
		assertFalse(detail.isFinishing());
	}

	@Test
	public void guidesShowOnceInOrder() throws Exception {
		login("1");
		detail("1");
		// The guides must show in this order. Each one appears after the previous guide's text is
		// tapped and the looper is idled.
		Class<?>[] chain = { QiangKeGuideDialog.class, JieShouGuideDialog.class, DaoFangGuideDialog.class, RenGouGuideDialog.class };
		for (Class<?> type : chain) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(type, dialog.getClass());
			dialog.findViewById(R.id.guide_text).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		GuidePrefs prefs = GuidePrefs.getInstance(RuntimeEnvironment.getApplication());
		// Finished guides are recorded in GuidePrefs; the first and last keys are checked.
		assertTrue(prefs.getBoolean("guide_qiangke_key", false) && prefs.getBoolean("guide_rengou_key", false));

		// reset clears Robolectric's record of the latest dialog, so a null result afterwards
		// shows that the second detail screen opened no guide.
		ShadowDialog.reset();
		detail("1");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
