/*
 * Exercises the SMS-code login screen. open builds it and keeps the controller so the @After
 * method can destroy it. requestCode types the phone, asks for a code and returns the code the
 * test server stored; submit types a code and presses login. The tests cover the full path through
 * gesture setup to the property screen, local refusals that send no request, and a server error
 * shown in a dialog.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.gesture.LockSetupActivity;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {
	private static final String PHONE = "13800000001";

	/**
	 * Set by open; destroy calls it after each test, so every test must call open first or destroy
	 * throws NullPointerException.
	 */
	private ActivityController<LoginActivity> controller;

	/** Ends the countdown timer with the screen. */
	@After
	public void destroy() {
		controller.destroy();
	}

	private LoginActivity open() {
		// The assignment inside the expression stores the controller and returns its activity in
		// one step.
		return (controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup()).get();
	}

	/** Types the phone, asks for a code and waits until the server issued it. */
	private String requestCode(LoginActivity login) throws Exception {
		login.phoneEdit.setText(PHONE);
		login.getCodeButton.performClick();
		// The server keys issued codes by phone, so a non-null entry means the request has arrived
		// and been answered.
		idleUntil(() -> server.state.codes.get(PHONE) != null);
		return server.state.codes.get(PHONE);
	}

	private void submit(LoginActivity login, String code) {
		((TextView) login.findViewById(R.id.login_code)).setText(code);
		login.loginButton.performClick();
	}

	@Test
	public void loginReachesGestureSetupThenHome() throws Exception {
		LoginActivity login = open();
		assertFalse(login.loginButton.isEnabled());
		String code = requestCode(login);
		assertTrue(login.loginButton.isEnabled());
		submit(login, code);
		// Login moves on only after the server replies, so the test waits for a started activity
		// before taking it.
		idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

		Intent setup = shadowOf(login).getNextStartedActivity();
		assertEquals(LockSetupActivity.class.getName(), setup.getComponent().getClassName());
		assertEquals(0, setup.getIntExtra("lock_action_key", -1));
		// The logged-in staff id is stored in preferences, and the session is set for later API
		// calls.
		assertEquals("1", PreferenceStore.getInstance(login).getString("staffId", ""));
		assertTrue(!ApiRequest.getSession().isEmpty());

		// With a city code stored, returning OK from gesture setup leads to the property screen,
		// and login finishes itself.
		PreferenceStore.getInstance(login).putInt("city_code", 1);
		shadowOf(login).receiveResult(setup, Activity.RESULT_OK, null);
		assertEquals(PropertyActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void badPhoneAndEmptyCodeAreRefusedBeforeAnyRequest() throws Exception {
		LoginActivity login = open();
		// Seven digits, refused locally with a toast.
		login.phoneEdit.setText("1380000");
		login.getCodeButton.performClick();
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

		login.phoneEdit.setText(PHONE);
		submit(login, "");
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// A local refusal leaves the login button enabled for another try.
		assertTrue(login.loginButton.isEnabled());
		// Neither endpoint received a request, so both checks run before any HTTP call.
		assertNull(server.lastRequest("/get_login_captcha"));
		assertNull(server.lastRequest("/login_v2"));
	}

	@Test
	public void wrongCodeShowsTheServersMessage() throws Exception {
		LoginActivity login = open();
		String code = requestCode(login);
		// Picks a six-digit code that is sure to differ from the issued one.
		submit(login, code.equals("000000") ? "111111" : "000000");
		idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("login") != null);

		DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login");
		TextView message = (TextView) dialog.getDialog().findViewById(R.id.http_result_msg);
		assertEquals("验证码错误", message.getText().toString());
		// After a server refusal the button is usable again and no screen was started.
		assertTrue(login.loginButton.isEnabled());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
