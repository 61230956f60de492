package com.quavanor.maimaifang.freedom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavanor.apistub.ApiServer;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.db.DatabaseHelper;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: a fresh API stand-in per test, the app pointed at it, and the app's
 * static caches (preferences, database, session) emptied, since Robolectric keeps statics
 * between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes a free port, so baseUrl is read only after start.
		server = new ApiServer(0).start();
		AppConfig.baseUrl = server.baseUrl();
		clearStatic(PreferenceStore.class, "preferences");
		clearStatic(DatabaseHelper.class, "instance");
		clearStatic(GuidePrefs.class, "prefs");
		ApiRequest.setSession("");
	}

	/** Also cleared after each test, so the next test's app does not start with this one's session. */
	@After
	public void stopServer() throws Exception {
		server.stop();
		clearStatic(PreferenceStore.class, "preferences");
		clearStatic(DatabaseHelper.class, "instance");
		clearStatic(GuidePrefs.class, "prefs");
		ApiRequest.setSession("");
	}

	/**
	 * Nulls a private static by reflection. If the field is renamed this throws
	 * NoSuchFieldException in every test.
	 */
	private static void clearStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Logs a seeded user in as LoginActivity does: session and staffId stored, app logged in. */
	protected void login(String userId) {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		PreferenceStore.getInstance(app).putString("staffId", userId);
		// The session comes from the server's openSession, so the server accepts it on later
		// requests.
		PreferenceStore.getInstance(app).putString("session", server.openSession(userId));
		((FddApplication) app).setLoggedIn(true);
	}

	/** Runs the main looper until the condition holds (HTTP replies arrive through it). */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// The condition is checked before each idle, so one that already holds returns at once.
		// Otherwise the limit is 10 s of wall time.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not met within 10 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			// The pause lets HTTP threads post their replies to the looper between idles.
			Thread.sleep(10);
		}
	}
}
