/*
 * Registers a contacts provider that returns three fixed rows and grants READ_CONTACTS. It then
 * opens the invite screen with a registration code and checks the code line and each contact's
 * registration status. Finally it checks all three contacts and sends. The screen is read through
 * FriendsTest's helpers, and the invitations the test server stored are counted.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.quavanor.maimaifang.freedom.AppTestCase;
import com.quavanor.maimaifang.freedom.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 20: inviting the phone's contacts. */
public class InviteTest extends AppTestCase {

	/** The phone's contacts: one of them (王芳) is a registered user. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// The columns are whatever projection the caller asks for. Each row supplies two
			// values, so the query must project exactly two columns, name then number, or
			// MatrixCursor.addRow throws IllegalArgumentException.
			MatrixCursor cursor = new MatrixCursor(projection);
			// The only number written with spaces, and the only contact expected to show as
			// registered.
			cursor.addRow(new Object[] { "王芳", "138 0000 0003" });
			cursor.addRow(new Object[] { "刘洋", "13900000001" });
			cursor.addRow(new Object[] { "马超", "13900000002" });
			return cursor;
		}

		/**
		 * onCreate returns true so the provider counts as started; only query is used, and the
		 * other operations change nothing.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void invitingTwoCheckedContactsRecordsTwoInvitations() throws Exception {
		// Binding the provider to ContactsContract.AUTHORITY routes the screen's contact queries
		// to it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		login("1");
		UserInviteWithSlideMenuActivity activity = Robolectric.buildActivity(UserInviteWithSlideMenuActivity.class,
				new Intent().putExtra("regCode", "100001")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		idleUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("我的邀请码：100001", FriendsTest.text(activity.getWindow().getDecorView(), R.id.invite_code));
		// The registered contact is listed last, after the two unregistered ones, although the
		// provider returns it first.
		assertEquals(Arrays.asList("未注册", "未注册", "已注册"), FriendsTest.column(list.getAdapter(), R.id.contact_status));

		// Clicking positions 0 to 2 checks all three contacts, yet two invitations are expected,
		// so the registered contact is not invited.
		for (int i = 0; i < 3; i++) {
			list.performItemClick(null, i, i);
		}
		activity.findViewById(R.id.invite_send).performClick();
		idleUntil(() -> "已邀请2人".equals(FriendsTest.text(activity.getWindow().getDecorView(), R.id.invite_count)));
		assertEquals(2, server.state.list("invitations").size());
		// Index 1 holding 13900000002 shows the invitations are stored in list order, with
		// 13900000001 first.
		assertEquals("13900000002", server.state.list("invitations").getJSONObject(1).getString("phone"));
	}
}
