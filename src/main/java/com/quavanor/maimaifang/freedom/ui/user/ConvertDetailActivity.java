/*
 * Fetches the exchange records when the data phase starts and on each reload-button press, and
 * shows them through an inner adapter. loadConverts drives the base state views: failed without
 * network, loading while the request runs, then empty, content or failed depending on the reply.
 * Each row is built from its Convert fields alone.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Convert;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONException;

import java.util.List;

/**
 * 兑换明细: 麦秸兑换麦粒 (type 1) 和麦粒兑换人民币 (type 2) 的记录.
 */
public class ConvertDetailActivity extends BaseActivity {

	private ConvertAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.convert_detail_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("兑换明细");
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new ConvertAdapter();
		((ListView) contentView).setAdapter(adapter);
		loadConverts();
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() == R.id.btnReLoad) {
			loadConverts();
		}
	}

	private void loadConverts() {
		if (!isNetworkAvailable()) {
			showLoadFailed();
			return;
		}
		showLoading();
		ApiRequest.sendRequest("/strawGrainMoney/convert_list", CommonParams.create(), new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo result) {
				// Only a 200 reply with parseable data returns early. A parse error is logged and,
				// like a non-200 reply, falls through to the failed view.
				if (result.getStatus() == 200) {
					try {
						List<Convert> converts = JSON.parseArray(result.getJsonObj().getString("data"), Convert.class);
						adapter.initItems(converts);
						if (converts.isEmpty()) {
							showNoData();
						} else {
							showContent();
						}
						return;
					} catch (JSONException e) {
						Logger.error("ConvertDetailActivity", e.toString());
					}
				} else {
					showToast(result.getMessage());
				}
				showLoadFailed();
			}
		});
	}

	/**
	 * Binds one Convert per row: type 1 is shown as straw-to-grain, and any other type as
	 * grain-to-cash.
	 */
	private class ConvertAdapter extends FddBaseAdapter<Convert> {

		ConvertAdapter() {
			super(activity);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when the list passes one back. Otherwise a new row is
			// inflated without attaching it to parent.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.convert_detail_item, parent, false);
			}
			Convert convert = getItem(position);
			((TextView) convertView.findViewById(R.id.convert_type)).setText(convert.type == 1 ? "麦秸兑换麦粒" : "麦粒兑换人民币");
			((TextView) convertView.findViewById(R.id.convert_amount)).setText(convert.type == 1 ? "+" + convert.grainOrMoney + "麦粒" : convert.grainOrMoney + "元");
			((TextView) convertView.findViewById(R.id.convert_time)).setText(convert.expenditureTime);
			return convertView;
		}
	}
}
