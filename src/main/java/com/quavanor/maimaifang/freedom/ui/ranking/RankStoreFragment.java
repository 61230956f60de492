/*
 * When its views are built, the fragment creates a SaleAdapter with its type, attaches it to the
 * rank list and fetches its path's ranking once. A subclass changes only path and type in its
 * constructor, and that runs before initViews reads them. A status-200 reply's data array fills
 * the adapter; any other status or a JSON error shows a toast and leaves the list empty.
 */
package com.quavanor.maimaifang.freedom.ui.ranking;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.ui.fragment.BaseFragment;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.SaleAdapter;
import com.quavanor.maimaifang.freedom.bean.SaleBean;

import org.json.JSONException;

/**
 * 门店排行: the agents of the user's store by friend count, the user's own row highlighted.
 */
public class RankStoreFragment extends BaseFragment {

	/** the ranking's path and SaleAdapter type (1 shows grain) */
	String path = "/rank/store";
	int type = 0;

	SaleAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.rank_list_layout;
	}

	@Override
	protected void initViews() {
		adapter = new SaleAdapter(context);
		// The adapter takes the type only here, so a later change to the field does not reach it.
		adapter.setType(type);
		((ListView) rootView.findViewById(R.id.rank_list)).setAdapter(adapter);
		ApiRequest.sendRequest(path, CommonParams.create(), new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				try {
					if (info.getStatus() == 200) {
						adapter.initItems(JSON.parseArray(info.getJsonObj().getString("data"), SaleBean.class));
					} else {
						NetworkUtils.showToast(context, info.getMessage());
					}
				} catch (JSONException e) {
					NetworkUtils.showToast(context, e.toString());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
	}
}
