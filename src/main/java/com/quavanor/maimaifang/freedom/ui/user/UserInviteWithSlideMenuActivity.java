/*
 * Invite screen inside the slide menu. It shows the invite code from the intent, reads the phone's
 * contacts once READ_CONTACTS is available, asks /staff/contactInfo which numbers are registered,
 * and lists them through ContactAdapter. Tapping an unregistered row toggles its tick, and the
 * send button posts the ticked numbers to /staff/invite. The contacts list is the shared state:
 * the loader fills it, and the click handlers and phones() read and change it.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.ContactAdapter;
import com.quavanor.maimaifang.freedom.bean.ContactBean;
import com.quavanor.maimaifang.freedom.bean.ContactInfo;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 邀请用户 (left-menu row 2): the agent's invite code ("regCode") and the phone's contacts; the
 * ticked ones are sent invitations. Contacts already registered are marked and sorted last.
 */
public class UserInviteWithSlideMenuActivity extends BaseSlideWithPathMenuActivity implements AdapterView.OnItemClickListener {

	/**
	 * Shows the invited count. Both the contactInfo reply and the invite reply update it.
	 */
	private TextView invitedText;
	private ContactAdapter adapter;
	/**
	 * The only store of contacts; the adapter is handed this same list and is refreshed after it
	 * changes.
	 */
	private List<ContactBean> contacts = new ArrayList<ContactBean>();

	@Override
	public int getLayoutId() {
		return R.layout.user_invite_layout;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		// Marks this screen as row 2 of the slide menu.
		menuIndex = 2;
		titleView.setText("邀请用户");
	}

	@Override
	public void initData() {
		super.initData();

		// 未登录时菜单不带邀请码
		String regCode = getIntent().getStringExtra("regCode");
		((TextView) findViewById(R.id.invite_code)).setText("我的邀请码：" + (regCode == null ? "" : regCode));
		invitedText = (TextView) findViewById(R.id.invite_count);
		adapter = new ContactAdapter(this);
		ListView listView = (ListView) findViewById(R.id.contact_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.invite_send).setOnClickListener(this);

		// Runtime permission checks exist only from Android M onward; on older versions the
		// install-time grant is assumed and contacts load at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			// The result comes back in onRequestPermissionsResult, which loads contacts if the
			// permission was granted.
			requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 1);
		} else {
			loadContacts();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code is not checked, and only the first result is looked at. An empty
		// grantResults array, which can happen when the request is interrupted, is treated as a
		// denial.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		} else {
			showToast("请允许读取通讯录，才能邀请联系人");
		}
	}

	/** The phone's contacts, marked registered as the server knows them. */
	private void loadContacts() {
		// Sorting by the primary sort key keeps the device's own contact order until
		// Collections.sort reorders the list after the server reply.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.SORT_KEY_PRIMARY);
		while (cursor != null && cursor.moveToNext()) {
			ContactBean contact = new ContactBean();
			contact.setName(cursor.getString(0));
			// Everything but digits is removed, so "(555) 010-1234" becomes "5550101234". This is
			// the form sent to the server and matched against registered numbers.
			contact.setPhone(cursor.getString(1).replaceAll("[^0-9]", ""));
			contacts.add(contact);
		}
		if (cursor != null) {
			cursor.close();
		}
		Map<String, String> params = CommonParams.create();
		// Every contact's number goes in one comma-joined parameter, whether or not it is ticked.
		params.put("phones", TextUtils.join(",", phones(false)));
		ApiRequest.sendRequest("/staff/contactInfo", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				try {
					if (info.getStatus() != 200) {
						showToast(info.getMessage());
						return;
					}
					ContactInfo contactInfo = JSON.parseObject(info.getJsonObj().getString("data"), ContactInfo.class);
					for (ContactBean contact : contacts) {
						// A contact counts as registered only if its digit-only number appears
						// exactly in the server's registerStaff collection.
						contact.setReg(contactInfo.getRegisterStaff().contains(contact.getPhone()));
					}
					Collections.sort(contacts);
					// The adapter is filled only after the server reply, so if the request fails
					// the list stays empty.
					adapter.initItems(contacts);
					showInvited(contactInfo.getInvitedCount());
				} catch (JSONException e) {
					showToast(e.toString());
				}
			}
		});
	}

	private List<String> phones(boolean checkedOnly) {
		List<String> phones = new ArrayList<String>();
		for (ContactBean contact : contacts) {
			if (!checkedOnly || contact.isChecked()) {
				phones.add(contact.getPhone());
			}
		}
		return phones;
	}

	private void showInvited(int count) {
		invitedText.setText("已邀请" + count + "人");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContactBean contact = adapter.getItem(position);
		// Registered contacts ignore taps, so they can never be ticked and are never sent an
		// invitation.
		if (!contact.isReg()) {
			contact.setChecked(!contact.isChecked());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() != R.id.invite_send) {
			return;
		}
		Map<String, String> params = CommonParams.create();
		// Only ticked numbers are sent; with none ticked, an empty string is posted.
		params.put("phones", TextUtils.join(",", phones(true)));
		ApiRequest.sendRequest("/staff/invite", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				// The progress dialog is dismissed first, so it closes on success, on a server
				// error and on a JSON failure alike.
				dismissProgress();
				try {
					if (info.getStatus() != 200) {
						showToast(info.getMessage());
						return;
					}
					// The reply's data is the new total invited count, which replaces the shown
					// number.
					showInvited(info.getJsonObj().getInt("data"));
					showToast("邀请已发送");
					// All ticks are cleared after a successful send, so the next send does not
					// repeat these numbers.
					for (ContactBean contact : contacts) {
						contact.setChecked(false);
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					showToast(e.toString());
				}
			}
		});
		// The progress dialog is shown while the invite request is out; the callback above
		// dismisses it.
		showProgress("正在发送...");
	}
}
