/*
 * Builds the message-type grid and the message list: initData requests the types for the grid and,
 * in parallel, loads type 1's messages. Each load marks its type as selected, shows the loading
 * state and, on reply, fills a fresh SystemMessageAdapter or shows the empty or failed state.
 * Clicking a grid cell reloads for that cell's type; clicking a share icon builds ShareContent
 * from the message in the icon's tag.
 */
package com.quavanor.maimaifang.freedom.ui.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.MessageTypeAdapter;
import com.quavanor.maimaifang.freedom.adapter.SystemMessageAdapter;
import com.quavanor.maimaifang.freedom.bean.MainMessageBean;
import com.quavanor.maimaifang.freedom.bean.ShareContent;
import com.quavanor.maimaifang.freedom.bean.SystemMessageBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONException;

import java.util.List;
import java.util.Map;

/**
 * 消息中心: the message types as tabs (unread ones marked) and the selected type's messages; the
 * share icon of a shareable message shares it.
 */
public class MainMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private MessageTypeAdapter typeAdapter;
	private ListView listView;

	@Override
	public int getLayoutId() {
		return R.layout.main_message_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("消息中心");
	}

	@Override
	public void initData() {
		super.initData();

		// Created before loadMessages(1) runs, since that call marks the selected type on it.
		typeAdapter = new MessageTypeAdapter(this);
		GridView typeGrid = (GridView) findViewById(R.id.msg_types);
		typeGrid.setAdapter(typeAdapter);
		typeGrid.setOnItemClickListener(this);
		listView = (ListView) findViewById(R.id.content);

		ApiRequest.sendRequest("/message/main", CommonParams.create(), new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				try {
					if (info.getStatus() == 200) {
						// getString throws JSONException when data is missing, which ends in a
						// toast of the exception.
						typeAdapter.initItems(JSON.parseArray(info.getJsonObj().getString("data"), MainMessageBean.class));
					} else {
						showToast(info.getMessage());
					}
				} catch (JSONException e) {
					showToast(e.toString());
				}
			}
		});
		// Type 1 is the initial tab; its request does not wait for the type list.
		loadMessages(1);
	}

	private void loadMessages(final int type) {
		// The tab selection moves at once, before the reply arrives.
		typeAdapter.setSelectedType(type);
		showLoading();
		Map<String, String> params = CommonParams.create();
		params.put("type", String.valueOf(type));
		ApiRequest.sendRequest("/message/list", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				try {
					if (info.getStatus() != 200) {
						showToast(info.getMessage());
						showLoadFailed();
						return;
					}
					List<SystemMessageBean> messages = JSON.parseArray(info.getJsonObj().getString("data"), SystemMessageBean.class);
					// An empty result keeps the previous adapter on the list but switches to the
					// no-data view.
					if (messages.isEmpty()) {
						noDataText.setText("暂无消息");
						showNoData();
						return;
					}
					// A new adapter per reply carries the type it was loaded for.
					SystemMessageAdapter adapter = new SystemMessageAdapter(MainMessageActivity.this, type);
					adapter.initItems(messages);
					listView.setAdapter(adapter);
					showContent();
				} catch (JSONException e) {
					showToast(e.toString());
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		loadMessages(typeAdapter.getItem(position).getType());
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() == R.id.imgShare) {
			// The clicked view's tag must hold its SystemMessageBean.
			SystemMessageBean message = (SystemMessageBean) v.getTag();
			ShareContent content = new ShareContent();
			content.setTitle(message.getTitle());
			content.setContent(message.getContent());
			share(content, "share_message");
		}
	}
}
