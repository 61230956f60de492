/*
 * Shows the user's friends and their earnings in a pull-to-refresh list. initData builds the
 * adapter, wires the reload and retry buttons, and shows the rules dialog while a guide flag is
 * unset. It then calls loadFriends, which requests /staff/getFriendList and parses the data into
 * the friends field. showFriends reads that field and either fills the list or shows the no-data
 * view.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Friend;
import com.quavanor.maimaifang.freedom.dialog.FriendRuleDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseLoginedActivity;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;

import java.util.List;

public class UserFriendActivity extends BaseLoginedActivity {

	static final String TAG = UserFriendActivity.class.getSimpleName();

	PullToRefreshListView listView;

	private FriendAdapter adapter;

	List<Friend> friends;

	@Override
	public int getLayoutId() {
		return R.layout.user_friend_layout;
	}

	@Override
	public void initViews() {
		super.initViews();

		titleText.setText("收益列表");
		rightImage.setImageResource(R.drawable.ic_title_indictor);
		rightImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		super.initData();

		adapter = new FriendAdapter(this, this);
		
		// reloadButton and noDataView come from the base activity and are wired only when present.
		if (reloadButton != null) {
			reloadButton.setOnClickListener(new FriendReloadClickListener(this));
		}
		if (noDataView != null) {
			Button reBtn = (Button) noDataView.findViewById(R.id.btn_nodata);
			reBtn.setVisibility(View.VISIBLE);
			reBtn.setOnClickListener(new FriendRetryClickListener(this));
		}

		GuidePrefs prefs = GuidePrefs.getInstance(this);
		FriendRuleDialog dialog = FriendRuleDialog.newInstance();
		// The dialog is created on every start but shown only while guide_friend_rule_key is
		// false. The title-bar image reopens it on demand in onClickListener.
		if (!prefs.getBoolean("guide_friend_rule_key", false)) {
			dialog.show(getSupportFragmentManager(), "friend rule");
		}

		listView = (PullToRefreshListView) findViewById(R.id.ptrListView);
		// Pull gestures are disabled. onRefreshComplete is still called on each outcome of
		// loadFriends so the list's refresh state is reset.
		listView.setMode(Mode.DISABLED);
		listView.setOnRefreshListener(new FriendRefreshListener(this));
		
		loadFriends();

	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.imgRight:
			FriendRuleDialog.newInstance().show(getSupportFragmentManager(), "friend rule");
			break;
		default:
			break;
		}

	}

	final void loadFriends() {
		// Offline, no request is sent and the failure view appears at once.
		if (!isNetworkAvailable()) {
			listView.onRefreshComplete();
			showLoadFailed();
			return;
		}
		ApiRequest.sendRequest("/staff/getFriendList", CommonParams.create(), new RequestListener() {

			@Override
			public void requestCallback(RequestResultInfo resultInfo) {
				listView.onRefreshComplete();
				if (resultInfo.getStatus() == 200) {
					try {
						// A response without a "data" key throws JSONException, which is logged
						// and handled as a load failure.
						friends = JSON.parseArray(resultInfo.getJsonObj().getString("data"), Friend.class);
						showFriends();
					} catch (JSONException e) {
						Logger.error(TAG, e.toString());
						showLoadFailed();
					}
				} else {
					// Any status other than 200 shows the server's message as a toast, then the
					// failure view.
					showToast(resultInfo.getMessage());
					showLoadFailed();
				}
			}
		});
		showLoading();
	}

	final void showFriends() {
		// A null or empty list shows the no-data view with a friend-specific image and text
		// instead of an empty list.
		if (friends == null || friends.size() == 0) {
			// 空数据
			showNoData();
			ImageView imgNoData = (ImageView) noDataView.findViewById(R.id.img_nodata);
			imgNoData.setImageResource(R.drawable.icon_nocustomer);
			TextView infoText =(TextView) noDataView.findViewById(R.id.txt_nodata);
			infoText.setText("您还没有好友哦, 好友越多收益越多");
		}
		else{
			// The adapter is filled before it is attached, and then the list view is made the
			// visible state.
			adapter.initItems(friends);
			listView.setAdapter(adapter);
			showStateView(listView);
		}
		
	}
	

}
