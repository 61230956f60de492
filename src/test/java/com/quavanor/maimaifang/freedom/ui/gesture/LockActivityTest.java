/*
 * Checks the gesture lock. LockSetupActivity sets a pattern that must be drawn twice the same way,
 * LockActivity unlocks with it, and the app marks itself as needing a lock only when its last
 * started screen stops. draw turns a list of cell numbers into one touch gesture over the 3×3 grid
 * of LockPatternView, and tip reads the prompt text. Both activities are made visible so the
 * pattern view has a real size to touch.
 */
package com.quavanor.maimaifang.freedom.ui.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.FddApplication;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.user.XieYiActivity;
import com.quavanor.maimaifang.freedom.widget.LockPatternView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class LockActivityTest extends AppTestCase {

	/** Draws a pattern through the cells' centres, as a finger would. */
	private static void draw(Activity activity, int... cells) {
		LockPatternView view = (LockPatternView) activity.findViewById(R.id.lock_pattern);
		// Cells are numbered 0–8 row by row. Cell 5 is column 5%3=2 and row 5/3=1, so its centre
		// is at (2.5w, 1.5h).
		float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		// The loop runs one step past the last cell. Step 0 is DOWN, the middle steps are MOVE,
		// and the last step is UP at the last cell again, because Math.min clamps the index. For
		// cells 0,1,2,5 the events are DOWN@0, MOVE@1, MOVE@2, MOVE@5, UP@5.
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The view needs a layout (visible() in the tests), otherwise w and h are 0 and every
			// point falls at the origin.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (cell % 3 + .5f) * w, (cell / 3 + .5f) * h, 0));
		}
	}

	private static String tip(Activity activity) {
		return ((TextView) activity.findViewById(R.id.lock_tip)).getText().toString();
	}

	@Test
	public void setPatternLaterUnlocksAndWrongOneDoesNot() {
		Intent intent = new Intent().putExtra("lock_action_key", 0);
		Activity setup = Robolectric.buildActivity(LockSetupActivity.class, intent).setup().visible().get();
		draw(setup, 0, 1, 2, 5);
		// A second drawing that differs from the first is rejected with the mismatch tip, and the
		// two drawings that follow start the pattern again.
		draw(setup, 0, 3, 6);
		assertEquals("两次绘制的图案不一致，请重新绘制", tip(setup));
		draw(setup, 0, 1, 2, 5);
		draw(setup, 0, 1, 2, 5);
		assertTrue(setup.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
		// A finished setup stores gesture_key as true in the gesture_lock_file preferences.
		assertTrue(setup.getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE).getBoolean("gesture_key", false));

		FddApplication app = (FddApplication) RuntimeEnvironment.getApplication();
		app.setNeedLock(true);
		Activity lock = Robolectric.buildActivity(LockActivity.class, new Intent()).setup().visible().get();
		// A wrong pattern keeps the lock screen open; the saved pattern finishes it and clears
		// needLock.
		draw(lock, 0, 3, 6, 7);
		assertEquals("图案错误，请重新绘制", tip(lock));
		assertFalse(lock.isFinishing());
		draw(lock, 0, 1, 2, 5);
		assertTrue(lock.isFinishing());
		assertFalse(app.isNeedLock());
	}

	@Test
	public void leavingTheAppLocksItButMovingBetweenScreensDoesNot() {
		FddApplication app = (FddApplication) RuntimeEnvironment.getApplication();
		app.getSharedPreferences("gesture_lock_file", Context.MODE_PRIVATE).edit().putBoolean("gesture_key", true).commit();
		ActivityController<XieYiActivity> first = Robolectric.buildActivity(XieYiActivity.class, new Intent()).setup();
		ActivityController<XieYiActivity> second = Robolectric.buildActivity(XieYiActivity.class, new Intent()).setup();
		// second is still started, so stopping first counts as a move between screens and needLock
		// stays false.
		first.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.isNeedLock());

		// Stopping the last started screen counts as leaving the app and sets needLock. The lock
		// screen is started only when a screen comes back to the foreground.
		second.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.isNeedLock());
		assertNull(shadowOf(second.get()).getNextStartedActivity());
		second.restart().start().resume();
		ShadowActivity.IntentForResult next = shadowOf(second.get()).getNextStartedActivityForResult();
		assertEquals(LockActivity.class.getName(), next.intent.getComponent().getClassName());
		// LockActivity is started for a result with request code 2.
		assertEquals(2, next.requestCode);
	}
}
