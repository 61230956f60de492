/*
 * Shows the customer list with four mutually exclusive state views: loading, content, empty and
 * failed. loadCustomers switches to loading, requests the list and picks the next state from the
 * reply; it runs on every onResume and from the reload button. Tapping a row opens
 * CustomerDetailActivity with that row's bean as the cinfo extra.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.CustomerAdapter;
import com.quavanor.maimaifang.freedom.bean.CustomerBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;

import java.util.List;

/**
 * 客户进度: 经纪人推荐的客户列表, 每次回到本页重新加载; 点一行看客户详情.
 */
public class CustomersActivity extends BaseSlideWithPathMenuActivity implements AdapterView.OnItemClickListener {

	private CustomerAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.customers_layout;
	}

	@Override
	public void initTitle() {
		super.initTitle();
		// Row 3 is 客户 in LeftMenuFragment's list.
		menuIndex = 3;
		titleView.setText("客户进度");
	}

	@Override
	public void initViews() {
		super.initViews();
		adapter = new CustomerAdapter(activity);
		// R.id.content is both the list and the content state view that showState toggles.
		ListView listView = (ListView) findViewById(R.id.content);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.btnReLoad).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume also refreshes the list after returning from a detail page.
		loadCustomers();
	}

	void loadCustomers() {
		showState(R.id.loading);
		ApiRequest.sendRequest("/customer/list", CommonParams.create(), new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo resultInfo) {
				if (resultInfo.getStatus() == 200) {
					List<CustomerBean> customers = JSON.parseArray(resultInfo.getJsonObj().optString("data"), CustomerBean.class);
					adapter.refreshItems(customers);
					// An empty array shows the noData view instead of an empty list.
					showState(customers.isEmpty() ? R.id.noData : R.id.content);
				} else {
					showToast(resultInfo.getMessage());
					showState(R.id.loadFailed);
				}
			}
		});
	}

	private void showState(int id) {
		// Exactly one of the four views ends up visible: the one whose id matches.
		for (int stateId : new int[] { R.id.content, R.id.noData, R.id.loading, R.id.loadFailed }) {
			findViewById(stateId).setVisibility(stateId == id ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CustomerDetailActivity.class);
		intent.putExtra("cinfo", adapter.getItem(position));
		startActivity(intent);
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() == R.id.btnReLoad) {
			loadCustomers();
		}
	}
}
