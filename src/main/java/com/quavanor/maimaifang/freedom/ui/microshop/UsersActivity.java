package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.config.AppConfig;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.CheckinUserAdapter;
import com.quavanor.maimaifang.freedom.bean.CheckinProjectBean;
import com.quavanor.maimaifang.freedom.bean.CheckinUserBean;
import com.quavanor.maimaifang.freedom.dialog.SendEmailDialog;
import com.quavanor.maimaifang.freedom.ui.base.BaseListActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 在一个楼盘签到的用户 (分页), 标题是楼盘名; "导出"把这个楼盘的签到名单发到邮箱.
 */
public class UsersActivity extends BaseListActivity<CheckinUserBean> {

    private String userId;
    private String projectId;
    private String projectName;

    @Override
    public List<CheckinUserBean> parseResponse(RequestResultInfo resp) {
        try {
            return parseJson(resp.getJsonObj().getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<CheckinUserBean> parseJson(String json) {
        return JSON.parseObject(json, CheckinProjectBean.class).users;
    }

    @Override
    public int getLayoutId() {
        return R.layout.visit_details_layout;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("uid");
        projectId = intent.getStringExtra("pid");
        projectName = intent.getStringExtra("pname");
        super.initViews();
        titleText.setText(projectName);
        rightImage.setVisibility(View.GONE);
        operatorText.setText("导出");
    }

    @Override
    public void initData() {
        adapter = new CheckinUserAdapter(activity);
        super.initData();
    }

    @Override
    public void prepareRequest() {
        requestUrl = "/microShop/checkInUsers";
        requestParams = CommonParams.create();
        requestParams.put("userId", userId);
        requestParams.put("projectId", projectId);
        requestParams.put("page", pageIndex + "");
        requestParams.put("size", AppConfig.PAGE_SIZE + "");
    }

    @Override
    public void onClickListener(View view) {
        if (view.getId() == R.id.txtOperator) {
            SendEmailDialog dialog = new SendEmailDialog();
            dialog.setListener(new UsersSendEmailListener(this, dialog));
            dialog.show(getSupportFragmentManager(), "send_email");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
    }

    void sendEmail(String address) {
        if (isNetworkAvailable()) {
            Map<String, String> params = CommonParams.create();
            params.put("userId", userId);
            params.put("projectId", projectId);
            params.put("email", address);
            ApiRequest.sendRequest("/microShop/sendEmail", params, new SendEmailRequestListener(this));
        }
    }
}
