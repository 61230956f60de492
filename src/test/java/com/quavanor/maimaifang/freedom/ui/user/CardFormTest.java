/*
 * Tests for AccountCardManager, a two-page form for a withdrawal account. On page one, which fill
 * completes, the user chooses a card type from a popup list and enters the bank branch, name, card
 * number and ID number. The next button moves the ViewFlipper to page two only when the numbers
 * pass the form's checks. Page two takes two photos, each picked from the album by pickPhoto and
 * passed through CropImageActivity. Submitting uploads both photos to server.state.files and
 * records the card under the user. One test rebuilds the form from saved state after clearing a
 * static field, to check that a camera photo still reaches it.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.widget.imagecrop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal-account form: its checks, the photos through the crop screen and the upload. */
public class CardFormTest extends AppTestCase {

	/** Opens the form, picks the bank-card type and fills page one with the given card number. */
	private AccountCardManager fill(String cardNo) throws Exception {
		AccountCardManager form = Robolectric.buildActivity(AccountCardManager.class, new Intent()).setup().get();
		// Card types load asynchronously, and the type popup has nothing to show before they
		// arrive.
		idleUntil(() -> form.cardTypes != null);
		form.findViewById(R.id.card_type_selected).performClick();
		ListView types = (ListView) form.typePopupWindow.getContentView().findViewById(R.id.pop_list);
		// Position 1 of the popup is the type later stored as "2".
		types.performItemClick(null, 1, 1);
		type(form, R.id.card_open, "杭州西湖支行");
		type(form, R.id.card_name, "张敏");
		type(form, R.id.card_no, cardNo);
		type(form, R.id.card_id, "11010519491231002X");
		// On a failed check the form stays on page 0 with a toast; otherwise it moves to page 1.
		form.findViewById(R.id.card_next).performClick();
		return form;
	}

	/**
	 * Displayed child 0 is page one; 1 is the photo page.
	 */
	private static int page(AccountCardManager form) {
		return ((ViewFlipper) form.findViewById(R.id.page_container)).getDisplayedChild();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps a photo, picks a file from the album, confirms the crop and hands the result back. */
	private void pickPhoto(AccountCardManager form, int viewId) throws Exception {
		form.findViewById(viewId).performClick();
		// Idling lets the source dialog fragment commit before the tag lookup.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment source = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_getimagetype");
		source.getDialog().findViewById(R.id.btnFromAlbum).performClick();
		ShadowActivity shadow = shadowOf(form);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The file name includes the view id, so the two photos of one form do not overwrite each
		// other.
		File photo = new File(form.getCacheDir(), "photo" + viewId + ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The album result returns a file URI, which the form turns into the "path" extra of the
		// crop intent.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
		assertEquals(photo.getPath(), cropIntent.getStringExtra("path"));
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.crop_ok).performClick();
		assertTrue(crop.isFinishing());
		// The crop result is handed back to the form here, since no activity stack links the two
		// screens.
		shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	@Test
	public void badNumbersAreRefusedOnTheForm() throws Exception {
		login("1");
		// This number fails the card-number check; the next one differs only in its last digit and
		// passes.
		AccountCardManager form = fill("6222020200112233445");
		assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
		type(form, R.id.card_no, "6222020200112233446");
		// This ID number differs from the one in fill only in its final character, and it fails
		// the ID check.
		type(form, R.id.card_id, "110105194912310021");
		form.findViewById(R.id.card_next).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		// a right check digit on a day that does not exist (30 February)
		ShadowToast.reset();
		type(form, R.id.card_id, "110105194902300028");
		form.findViewById(R.id.card_next).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		// None of the failures lets the form leave page one.
		assertEquals(0, page(form));
	}

	@Test
	public void aCompleteFormUploadsBothPhotos() throws Exception {
		login("1");
		AccountCardManager form = fill("6222020200112233446");
		assertEquals(1, page(form));
		pickPhoto(form, R.id.card_img);
		pickPhoto(form, R.id.bank_img);
		form.findViewById(R.id.card_submit).performClick();
		idleUntil(form::isFinishing);

		assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
		JSONObject card = server.state.find("cards", "userId", 1);
		// The card record holds status 1 after the upload, type "2" from popup position 1, and the
		// name typed on page one.
		assertEquals(1, card.getIntValue("status"));
		assertEquals("2", card.getString("type"));
		assertEquals("张敏", card.getString("name"));
		// Each image field holds a file key whose bytes were uploaded.
		assertTrue(server.state.files.get(card.getString("cdiImg")).length > 0);
		assertTrue(server.state.files.get(card.getString("bankImg")).length > 0);
	}

	@Test
	public void aRefusedUploadShowsWhyAndAllowsAnotherTry() throws Exception {
		// User 2 already has a card in the server state, so the submit is refused.
		login("2");
		AccountCardManager form = fill("6222020200112233446");
		pickPhoto(form, R.id.card_img);
		form.findViewById(R.id.card_submit).performClick();
		// After the refusal the submit button is enabled again, allowing another try.
		idleUntil(() -> form.submitButton.isEnabled());

		assertEquals("您已绑定提现账号", ShadowToast.getTextOfLatestToast());
		// The existing record is given no image.
		assertNull(server.state.find("cards", "userId", 2).getString("cdiImg"));
	}

	@Test
	public void aPhotoTakenWhileTheAppWasKilledReachesTheForm() throws Exception {
		login("1");
		// With external storage mounted, the camera option asks for an output file in
		// EXTRA_OUTPUT.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<AccountCardManager> controller = Robolectric.buildActivity(AccountCardManager.class, new Intent()).setup();
		controller.get().findViewById(R.id.card_img).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment source = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fragment_getimagetype");
		source.getDialog().findViewById(R.id.btnFromCamera).performClick();
		Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes the photo to the path the camera was given.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bundle saved = new Bundle();
		// Pausing, stopping and saving state are the steps taken before a backgrounded app is
		// killed; the bundle keeps what the form saved.
		controller.pause().stop().saveInstanceState(saved);
		// the process is killed while the camera is in front: statics start over
		Field name = AccountCardManager.class.getDeclaredField("photoFileName");
		name.setAccessible(true);
		name.set(null, "");

		// The new instance is built from the saved bundle, so the output path must come from it
		// rather than from the cleared static.
		AccountCardManager form = Robolectric.buildActivity(AccountCardManager.class, new Intent()).setup(saved).get();
		// The result arrives with request code 6 and no data, as a camera that wrote to
		// EXTRA_OUTPUT returns it; the form answers by starting the crop screen.
		form.onActivityResult(6, Activity.RESULT_OK, null);
		Intent cropIntent = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(output.getPath(), cropIntent.getStringExtra("path"));
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.crop_ok).performClick();
		// Request code 7 carries the crop result, after which the photo view holds a drawable.
		form.onActivityResult(7, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		assertNotNull(((ImageView) form.findViewById(R.id.card_img)).getDrawable());
	}

	@Test
	public void backArrowOnPageTwoReturnsToPageOne() throws Exception {
		login("1");
		AccountCardManager form = fill("6222020200112233446");
		// On page two the back arrow flips to page one without finishing the activity.
		form.findViewById(R.id.imgLeft).performClick();
		assertEquals(0, page(form));
		assertFalse(form.isFinishing());
	}
}
