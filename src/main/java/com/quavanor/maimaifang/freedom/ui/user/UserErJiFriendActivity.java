/*
 * Activity that turns the parcelable ErJiFriend list from its intent into map rows for a
 * SimpleAdapter, with one list item per friend. If the list is missing or empty, it shows the base
 * activity's no-data view instead.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.ErJiFriend;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级好友: the friends of one friend, handed over as the "ErJiFriend" extra.
 */
public class UserErJiFriendActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.user_erji_friend_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("二级好友");
	}

	@Override
	public void initData() {
		super.initData();

		// A null extra means nothing was passed, and an empty one means the friend has no friends;
		// both go to the no-data branch.
		ArrayList<ErJiFriend> friends = getIntent().getParcelableArrayListExtra("ErJiFriend");
		if (friends == null || friends.isEmpty()) {
			noDataText.setText("他还没有好友哦");
			showNoData();
			return;
		}
		// Each row map uses the keys "name", "phone", "renGou" and "maiLi". These keys pair by
		// position with the view ids given to the SimpleAdapter below, so the key array and the id
		// array must stay in the same order.
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (ErJiFriend friend : friends) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", friend.getName());
			row.put("phone", friend.getPhone());
			row.put("renGou", "完成认购" + friend.getRenGou() + "笔");
			row.put("maiLi", "共收益" + friend.getMaiLi() + "麦粒");
			rows.add(row);
		}
		ListView listView = (ListView) findViewById(R.id.content);
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.friend_list_item,
				new String[] { "name", "phone", "renGou", "maiLi" },
				new int[] { R.id.friend_name, R.id.friend_phone, R.id.friend_rengou, R.id.friend_maili }));
		// Called only after the adapter is set, so the content view never appears empty.
		showContent();
	}

	@Override
	public void onClickListener(View v) {
	}
}
