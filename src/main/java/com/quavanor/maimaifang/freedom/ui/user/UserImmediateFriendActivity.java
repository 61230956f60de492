/*
 * Lists the user's friends under three sort tabs and opens a friend's own friend list when a row
 * is clicked. initData finds the tab, list, loading and no-data views, selects tab 1 and calls
 * loadFriends. The request callback parses /staff/getLevelFriendList into friends, sorts it by the
 * current rankType and passes it to showFriends. A tab click changes rankType, recolors the tabs,
 * re-sorts friends in place and notifies the adapter. The ListView's empty view is swapped between
 * the loading and no-data views to show progress or the empty state.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.ErJiFriend;
import com.quavanor.maimaifang.freedom.bean.Friend;
import com.quavanor.maimaifang.freedom.dialog.FriendGuideDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.util.GuidePrefs;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserImmediateFriendActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private View totalView;
	private TextView totalText;
	private ImageView totalImage;

	private View rankView;
	private TextView rankText;
	private ImageView rankImage;

	private View countRankView;
	private TextView countRankText;
	private ImageView countRankImage;

	private ListView listView;

	private View listLoadingView;

	private View listNoDataView;
	private TextView listNoDataText;
	private ImageView listNoDataImage;

	private ImmediateFriendAdapter adapter;

	/**
	 * The selected sort tab: 1 is total (TotalMaiLiComparator), 2 is rank (RankComparator), 3 is
	 * count rank (CountRankComparator). Any other value selects no tab and leaves the order as it
	 * is.
	 */
	int rankType;

	GuidePrefs preferenceHelper = null;
	
	/**
	 * Replaced by each parsed response. sortFriends and showFriends both check it for null before
	 * use.
	 */
	List<Friend> friends = new ArrayList<Friend>();

	@Override
	public int getLayoutId() {
		return R.layout.user_immediate_friend_layout;
	}

	@Override
	public void initViews() {
		super.initViews();

		titleText.setText("好友列表");
	}

	@Override
	public void initData() {
		super.initData();

		totalView = this.findViewById(R.id.ifriend_imme_total);
		totalText = (TextView) findViewById(R.id.ifriend_imme_total_txt);
		totalImage = (ImageView) findViewById(R.id.ifriend_imme_total_img);

		rankView = findViewById(R.id.ifriend_imme_rank);
		rankText = (TextView) findViewById(R.id.ifriend_imme_rank_txt);
		rankImage = (ImageView) findViewById(R.id.ifriend_imme_rank_img);

		countRankView = findViewById(R.id.ifriend_count_rank);
		countRankText = (TextView) findViewById(R.id.ifriend_count_rank_txt);
		countRankImage = (ImageView) findViewById(R.id.ifriend_count_rank_img);

		listView = (ListView) findViewById(R.id.ifriend_list);

		listNoDataView = findViewById(R.id.noData);
		listNoDataText = (TextView) listNoDataView.findViewById(R.id.txt_nodata);
		listNoDataText.setText("您还没有好友哦, 好友越多收益越多");
		listNoDataText.setVisibility(View.VISIBLE);

		listNoDataImage = (ImageView) listNoDataView.findViewById(R.id.img_nodata);

		// The retry button on the no-data view runs a fresh load.
		Button reBtn = (Button) listNoDataView.findViewById(R.id.btn_nodata);
		reBtn.setVisibility(View.VISIBLE);
		reBtn.setOnClickListener(new ImmediateRetryClickListener(this));

		listLoadingView = this.findViewById(R.id.loading);

		totalView.setOnClickListener(this);
		rankView.setOnClickListener(this);
		countRankView.setOnClickListener(this);

		listView.setOnItemClickListener(this);
		adapter = new ImmediateFriendAdapter(this, activity);
		// Tab 1 is selected before the first load, so the highlighted tab and the sort used in the
		// callback agree.
		rankType = 1;
		updateRankTabs(rankType);
		loadFriends();
	}

	/**
	 * The three tab views registered this activity as their listener in initData. R.id.btnReLoad
	 * starts a new load.
	 */
	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.btnReLoad:
			loadFriends();
			break;
		// Each tab sets rankType, recolors the tabs, sorts friends in place and calls
		// notifyDataSetChanged so the rows redraw in the new order.
		case R.id.ifriend_imme_total:
			rankType = 1;
			updateRankTabs(rankType);
			sortFriends(rankType);
			adapter.notifyDataSetChanged();
			break;
		case R.id.ifriend_imme_rank:
			rankType = 2;
			updateRankTabs(rankType);
			sortFriends(rankType);
			adapter.notifyDataSetChanged();
			break;
		case R.id.ifriend_count_rank:
			rankType = 3;
			updateRankTabs(rankType);
			sortFriends(rankType);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Friend friend = adapter.getItem(position);
		// The cast requires getFriendList() to hold an ArrayList at run time, because
		// putParcelableArrayListExtra accepts only an ArrayList of Parcelable items. Any other
		// list type throws ClassCastException.
		ArrayList<ErJiFriend> list = (ArrayList<ErJiFriend>) friend.getFriendList();

		Intent intent = new Intent(activity, UserErJiFriendActivity.class);
		intent.putParcelableArrayListExtra("ErJiFriend", list);
		startActivity(intent);
	}

	/**
	 * Gives the chosen tab #ed5552 and the pressed icon, and resets the other two to #999999 and
	 * the normal icon. An index outside 1 to 3 changes nothing.
	 */
	private void updateRankTabs(int rankIndex) {
		switch (rankIndex) {
		case 1:
			totalText.setTextColor(Color.parseColor("#ed5552"));
			totalImage.setImageResource(R.drawable.ic_friend_rank_pressed);

			rankText.setTextColor(Color.parseColor("#999999"));
			rankImage.setImageResource(R.drawable.ic_friend_rank_nor);

			countRankText.setTextColor(Color.parseColor("#999999"));
			countRankImage.setImageResource(R.drawable.ic_friend_rank_nor);
			break;
		case 2:
			totalText.setTextColor(Color.parseColor("#999999"));
			totalImage.setImageResource(R.drawable.ic_friend_rank_nor);

			rankText.setTextColor(Color.parseColor("#ed5552"));
			rankImage.setImageResource(R.drawable.ic_friend_rank_pressed);

			countRankText.setTextColor(Color.parseColor("#999999"));
			countRankImage.setImageResource(R.drawable.ic_friend_rank_nor);
			break;
		case 3:
			totalText.setTextColor(Color.parseColor("#999999"));
			totalImage.setImageResource(R.drawable.ic_friend_rank_nor);

			rankText.setTextColor(Color.parseColor("#999999"));
			rankImage.setImageResource(R.drawable.ic_friend_rank_nor);

			countRankText.setTextColor(Color.parseColor("#ed5552"));
			countRankImage.setImageResource(R.drawable.ic_friend_rank_pressed);
			break;

		default:
			break;
		}
	}

	private void sortFriends(int rankIndex) {
		if (friends == null) {
			return;
		}
		switch (rankIndex) {
		case 1:
			// Collections.sort is stable, so friends the comparator ranks equal keep their
			// previous relative order.
			Collections.sort(friends, new TotalMaiLiComparator(this));
			break;
		case 2:
			Collections.sort(friends, new RankComparator(this));
			break;
		case 3:
			Collections.sort(friends, new CountRankComparator(this));
			break;
		default:
			break;
		}

	}

	private void showListLoading() {
		// A ListView shows its empty view only while its adapter is missing or empty, so the
		// loading view appears only when no rows are on screen.
		listNoDataView.setVisibility(View.GONE);
		listView.setEmptyView(listLoadingView);
	}

	final void showEmptyView() {
		listLoadingView.setVisibility(View.GONE);
		listNoDataText.setText("您还没有好友哦, 好友越多收益越多");
		listNoDataImage.setImageResource(R.drawable.icon_nocustomer);
		// For the same reason, a failed reload keeps any rows already on screen visible. The
		// no-data view appears only when the adapter has no items.
		listView.setEmptyView(listNoDataView);
	}
	

	void loadFriends() {
		// Offline, no request is sent and the no-data view with its retry button appears.
		if (!isNetworkAvailable()) {
			showEmptyView();
			return;
		}
		ApiRequest.sendRequest("/staff/getLevelFriendList", CommonParams.create(), new RequestListener() {

			@Override
			public void requestCallback(RequestResultInfo resultInfo) {
				if (resultInfo.getStatus() == 200) {
					try {
						// 好友列表
						friends = JSON.parseArray(resultInfo.getJsonObj().getString("data"), Friend.class);
						// Sorting by the current rankType keeps a reloaded list in the order of
						// the highlighted tab.
						sortFriends(rankType);
						showFriends();
					} catch (JSONException e) {
						Logger.error("UserImmediateFriendActivity", e.toString());
						showEmptyView();
					}
				} else {
					// Any status other than 200 shows the server's message as a toast before the
					// no-data view.
					showToast(resultInfo.getMessage());
					showEmptyView();
				}
			}
		});
		showListLoading();
	}
	
	final void showFriends() {
		if(friends != null && friends.size() != 0){
			adapter.initItems(friends);
			listView.setAdapter(adapter);
			
			// The guide dialog is created on every non-empty load but shown only while
			// guide_friend_key is false. The dismiss listener is attached whether or not the
			// dialog was shown.
			preferenceHelper = GuidePrefs.getInstance(activity);

			FriendGuideDialog guideDialog = FriendGuideDialog.create(activity);
			if(!preferenceHelper.getBoolean("guide_friend_key", false)){
				guideDialog.show();
			}

			guideDialog.setOnDismissListener(new GuideDismissListener(this));
		}
		else{
			showEmptyView();
		}
	}

}
