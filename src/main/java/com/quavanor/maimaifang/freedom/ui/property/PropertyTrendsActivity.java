/*
 * Shows one project news item fetched by its "trend_id" extra from /project/activity_info;
 * TrendListener parses the reply into a TrendBean and fills the title, time and content views. Two
 * buttons lead to customer screens and both require a logged-in user. The reload button repeats
 * the request after a failure.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.TrendBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.ui.customer.CustomerOperatorActivity;
import com.quavanor.maimaifang.freedom.ui.customer.CustomersActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 房源动态详情界面
 *
 */
public class PropertyTrendsActivity extends BaseActivity {
	private TextView titleView;
	private TextView timeView;
	private TextView trendContentView;
	private String propertyId;
	private String propertyName;
	private RequestListener trendListener = new TrendListener(this);

	private void showTrend(TrendBean trend) {
		titleView.setText(trend.getTitle());
		timeView.setText(trend.getAddTime());
		trendContentView.setText(trend.getContent());
	}

	/**
	 * TrendListener calls this to fill the three text views from a parsed TrendBean.
	 */
	static void fillTrend(PropertyTrendsActivity activity, TrendBean trend) {
		activity.showTrend(trend);
	}

	private void openCustomerPage(boolean isRecord) {
		// Without user info, requireLogin runs and no screen opens.
		if (getFddApplication().getUserInfo() == null) {
			requireLogin();
		} else {
			// True comes from the recommend button and opens CustomerOperatorActivity with the
			// property name and id; false comes from the records button and opens
			// CustomersActivity.
			if (isRecord) {
				Intent intent = new Intent(activity, CustomerOperatorActivity.class);
				intent.putExtra("property_name", propertyName);
				intent.putExtra("propertyId", propertyId);
				startActivity(intent);
			} else {
				Intent intent = new Intent(activity, CustomersActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.property_trends_layout;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// "pid" and "pname" are kept only for the recommend button and are null when absent.
			propertyId = intent.getStringExtra("pid");
			propertyName = intent.getStringExtra("pname");
		}
		super.initData();
		titleText.setText("最新动态");
		rightImage.setVisibility(View.GONE);
		titleView = ViewUtils.findViewInActivity(this, R.id.property_trends_title);
		timeView = ViewUtils.findViewInActivity(this, R.id.property_trends_time);
		trendContentView = ViewUtils.findViewInActivity(this, R.id.property_trends_content);
		requestTrend();
		showLoading();
		ViewUtils.findViewInActivity(this, R.id.property_detail_recommend).setOnClickListener(this);
		ViewUtils.findViewInActivity(this, R.id.property_detail_records).setOnClickListener(this);
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.property_detail_records:
			openCustomerPage(false);
			break;
		case R.id.property_detail_recommend:
			openCustomerPage(true);
			break;
		case R.id.btnReLoad:
			showLoading();
			requestTrend();
			break;
		}
	}

	private void requestTrend() {
		Intent intent = getIntent();
		Map<String, String> params = CommonParams.create();
		// A missing "trend_id" sends the id "0".
		params.put("id", "" + intent.getIntExtra("trend_id", 0));
		ApiRequest.sendRequest("/project/activity_info", params, trendListener);
	}

	static class TrendListener implements RequestListener {
		final PropertyTrendsActivity activity;

		TrendListener(PropertyTrendsActivity activity) {
			this.activity = activity;
		}

		@Override public void requestCallback(RequestResultInfo resultInfo) {
			LogUtils.debug("====resultInfo=====" + resultInfo.toString());
			// On status 200, a missing "data" key throws JSONException and shows the failure view;
			// any other status shows the failure view plus the server message.
			if (resultInfo.getStatus() == 200) {
				try {
					JSONObject jsonObject = resultInfo.getJsonObj();
					String data = jsonObject.getString("data");
					LogUtils.debug("====data===" + data);
					TrendBean trend = JSON.parseObject(data, TrendBean.class);
					this.activity.showContent();
					PropertyTrendsActivity.fillTrend(this.activity, trend);
				} catch (JSONException e) {
					e.printStackTrace();
					this.activity.showLoadFailed();
				}
			} else {
				this.activity.showLoadFailed();
				ViewUtils.showToast(this.activity, resultInfo.getMessage());
			}
		}
	}
}
