/*
 * Exercises the registration screen. open fills the phone and nickname, type sets any other field,
 * and dialogMessage waits for a tagged dialog and returns its message view. The tests cover a full
 * registration with a shared reward, a share and the move to gesture setup. They also cover the
 * agreement link, local refusals, and server refusals after which the form can be corrected and
 * sent again. The @After method destroys the screen through the controller that open keeps.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.gesture.LockSetupActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestCase {
	/**
	 * Unregistered at the start, unlike 13800000001, which the refusal test uses as an existing
	 * account.
	 */
	private static final String PHONE = "13900000009";

	private ActivityController<RegisterActivity> controller;

	/** Ends the countdown timer with the screen. */
	@After
	public void destroy() {
		controller.destroy();
	}

	private RegisterActivity open(String phone) {
		RegisterActivity register = (controller = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup()).get();
		register.phoneInput.setText(phone);
		((TextView) register.findViewById(R.id.register_name)).setText("小周");
		return register;
	}

	private static void type(RegisterActivity register, int id, String text) {
		((TextView) register.findViewById(id)).setText(text);
	}

	/** The dialog with the tag, once shown, and its message. */
	private static TextView dialogMessage(RegisterActivity register, String tag) throws Exception {
		idleUntil(() -> register.getSupportFragmentManager().findFragmentByTag(tag) != null);
		DialogFragment dialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag(tag);
		// The message is read from the fragment's own dialog, so that dialog's layout must contain
		// http_result_msg.
		return (TextView) dialog.getDialog().findViewById(R.id.http_result_msg);
	}

	@Test
	public void registerSharesTheRewardThenSetsTheGesture() throws Exception {
		// Sets a reward of 5 under the key "1", the user whose invite code 100001 is typed below.
		server.state.db.getJSONObject("rewards").put("1", 5);
		RegisterActivity register = open(PHONE);
		// The agreement box starts checked, so the button is enabled as soon as phone and nickname
		// are filled.
		assertTrue(register.registerButton.isEnabled());
		register.getCodeButton.performClick();
		// The reward reaches the screen with the code request; waiting for 5 makes sure the share
		// text uses it.
		idleUntil(() -> register.sharedReward == 5);
		type(register, R.id.register_code, server.state.codes.get(PHONE));
		type(register, R.id.register_invite_code, "100001");
		register.registerButton.performClick();

		// both amounts are "5元": each gets its own colour span
		Spanned message = (Spanned) dialogMessage(register, "share").getText();
		ForegroundColorSpan[] spans = message.getSpans(0, message.length(), ForegroundColorSpan.class);
		// Finding the text "5元" by its first occurrence would give both spans the same start,
		// which this assertion rejects.
		assertTrue(message.getSpanStart(spans[0]) != message.getSpanStart(spans[1]));
		DialogFragment share = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("share");
		// Cancelling the share dialog opens a menu; picking item 1 completes the share and leads
		// on to gesture setup.
		share.getDialog().findViewById(R.id.http_result_cancel).performClick();
		AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(menu).clickOnItem(1);
		idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		JSONObject user = server.state.find("users", "phone", PHONE);
		// The new user is linked to inviter 1, whose code was typed.
		assertEquals(1, user.getIntValue("inviterId"));
		assertEquals(10, user.getIntValue("straw"));
	}

	@Test
	public void agreementLinkOpensTheAgreement() {
		// An empty phone is enough, since the agreement link needs no form data.
		RegisterActivity register = open("");
		register.findViewById(R.id.regXieYi).performClick();
		Intent intent = shadowOf(register).getNextStartedActivity();
		// Building the agreement screen from the started intent checks that the intent loads the
		// agreement text.
		XieYiActivity xieyi = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
		assertTrue(((TextView) xieyi.findViewById(R.id.xieyiContent)).getText().toString().contains("服务内容"));
	}

	@Test
	public void uncheckedAgreementIsRefusedBeforeAnyRequest() {
		RegisterActivity register = open(PHONE);
		// Eleven characters, refused as too long before any request.
		type(register, R.id.register_name, "周周周周周周周周周周周");
		register.getCodeButton.performClick();
		assertEquals("昵称过长", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_name, "小周");
		((CheckBox) register.findViewById(R.id.isAgree)).setChecked(false);
		assertFalse(register.registerButton.isEnabled());
		register.getCodeButton.performClick();
		// The refusal toast appears only after the posted tasks run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("/get_reg_captcha"));
	}

	@Test
	public void registeredPhoneAndWrongCodeAreRefusedWithTheServersMessage() throws Exception {
		RegisterActivity register = open("13800000001");
		register.getCodeButton.performClick();
		// The server's refusal appears in the "register" dialog, and the code button keeps its
		// idle label, so no countdown was started.
		assertEquals("该手机号已注册，请直接登录", dialogMessage(register, "register").getText().toString());
		assertEquals("获取验证码", register.getCodeButton.getText().toString());

		register.phoneInput.setText(PHONE);
		type(register, R.id.register_code, "123456");
		register.registerButton.performClick();
		// A re-enabled button after the request means the reply has been handled.
		idleUntil(() -> server.lastRequest("/reg_v2") != null && register.registerButton.isEnabled());
		assertEquals("验证码错误", dialogMessage(register, "register").getText().toString());

		// a wrong invite code leaves the SMS code good for the corrected form
		register.getCodeButton.performClick();
		idleUntil(() -> server.state.codes.get(PHONE) != null);
		type(register, R.id.register_code, server.state.codes.get(PHONE));
		type(register, R.id.register_invite_code, "999999");
		register.registerButton.performClick();
		// Waits for the request carrying 999999 to be answered. The same SMS code is then sent
		// again with 100001, and only that corrected submit creates the user.
		idleUntil(() -> "999999".equals(server.lastRequest("/reg_v2").get("registerCode")) && register.registerButton.isEnabled());
		type(register, R.id.register_invite_code, "100001");
		register.registerButton.performClick();
		idleUntil(() -> server.state.find("users", "phone", PHONE) != null);
	}
}
