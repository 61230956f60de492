/*
 * Lists visit records for one project in a paged list built on BaseListActivity. initViews reads
 * the user id, project id and name from the launching intent, which VisitItemClickListener sends
 * as uid, pid and pname; it then titles the screen with the name and hides the right icon.
 * initData installs a VisitDetailAdapter and a header view. prepareRequest turns the ids and
 * current page into parameters for "/microShop/visitorLogsByProject", and both parse methods
 * produce VisitDetailBean lists.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.VisitDetailAdapter;
import com.quavanor.maimaifang.freedom.bean.VisitDetailBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseListActivity;

import java.util.List;

import org.json.JSONException;

public class VisitDetailsActivity extends BaseListActivity<VisitDetailBean> {

    private String userId;
    private String projectId;
    private String projectName;


    @Override
    public List<VisitDetailBean> parseResponse(RequestResultInfo resp) {
        // Returns null when the response has no "data" key, because the JSONException is caught.
        List<VisitDetailBean> list = null;
        try {
            list = JSON.parseArray(resp.getJsonObj().getString("data"), VisitDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.visit_details_layout;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Without an intent, the three fields stay null, and prepareRequest puts null ids into the
        // parameters.
        if (intent != null){
            userId = intent.getStringExtra("uid");
            projectId = intent.getStringExtra("pid");
            projectName = intent.getStringExtra("pname");
        }
        super.initViews();
        titleText.setText(projectName);
        rightImage.setVisibility(View.GONE);

    }

	@Override
	public void initData() {
		adapter = new VisitDetailAdapter(activity);
		super.initData();
		LayoutInflater inflater = LayoutInflater.from(activity);
		View headerView = inflater.inflate(R.layout.header_visit_detail_view, null);
		// The header is added only after the base setup has run.
		listView.getRefreshableView().addHeaderView(headerView);
	}

	@Override
	public List<VisitDetailBean> parseJson(String source) {
		return JSON.parseArray(source, VisitDetailBean.class);
	}

	@Override
	public void prepareRequest() {
		requestUrl = "/microShop/visitorLogsByProject";
		// A new parameter map is built on every call, and pageIndex is read each time, so the
		// request always carries the current page; for example, pageIndex 2 sends page "2".
		requestParams = CommonParams.create();

		requestParams.put("userId", userId);
		requestParams.put("projectId", projectId);
		requestParams.put("page", pageIndex + "");
		requestParams.put("size", AppConfig.PAGE_SIZE + "");
	}

	@Override
	public void onClickListener(View view) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
		
	}

}
