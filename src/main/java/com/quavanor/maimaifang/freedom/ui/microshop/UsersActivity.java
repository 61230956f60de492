/*
 * Lists the users who checked in at one project by reusing the visit-detail list screen. It
 * replaces the request URL, turns each check-in user into a VisitDetailBean row, and adds an
 * export action. The intent extras "uid" and "pid" identify the user and the project for the
 * export request.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CheckinProjectBean;
import com.quavanor.maimaifang.freedom.bean.CheckinUserBean;
import com.quavanor.maimaifang.freedom.bean.VisitDetailBean;
import com.quavanor.maimaifang.freedom.dialog.SendEmailDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 在一个楼盘签到的用户 (分页), 与访客明细同一个列表: 姓名, 电话, 签到时间;
 * "导出"把这个楼盘的签到名单发到邮箱.
 */
public class UsersActivity extends VisitDetailsActivity {

    @Override
    public List<VisitDetailBean> parseResponse(RequestResultInfo resp) {
        List<VisitDetailBean> list = new ArrayList<VisitDetailBean>();
        try {
            // "data" is parsed as a CheckinProjectBean, and only its users list is read. A missing
            // "data" field throws JSONException, which is printed, and the rows collected so far
            // (none) are returned.
            for (CheckinUserBean user : JSON.parseObject(resp.getJsonObj().getString("data"), CheckinProjectBean.class).users) {
                VisitDetailBean row = new VisitDetailBean();
                row.setNickName(user.name);
                // The phone number is carried in the count slot of the reused row bean.
                row.setCount(user.phone);
                row.setCreateTime(user.time);
                list.add(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The operator text only gets its label here; clicks on it reach onClickListener below.
        operatorText.setText("导出");
    }

    @Override
    public void prepareRequest() {
        super.prepareRequest();
        // Set after super.prepareRequest so that this URL replaces the one the parent assigned.
        requestUrl = "/microShop/checkInUsers";
    }

    @Override
    public void onClickListener(View view) {
        // Same dialog flow as IndexActivity, but the listener hands the address back to this
        // activity's sendEmail.
        if (view.getId() == R.id.txtOperator) {
            SendEmailDialog dialog = new SendEmailDialog();
            dialog.setListener(new UsersSendEmailListener(this, dialog));
            dialog.show(getSupportFragmentManager(), "send_email");
        }
    }

    void sendEmail(String address) {
        if (isNetworkAvailable()) {
            Map<String, String> params = CommonParams.create();
            // Unlike IndexActivity, the user id comes from the "uid" extra rather than the
            // logged-in staff, and "pid" narrows the export to one project.
            params.put("userId", getIntent().getStringExtra("uid"));
            params.put("projectId", getIntent().getStringExtra("pid"));
            params.put("email", address);
            ApiRequest.sendRequest("/microShop/sendEmail", params, new SendEmailRequestListener(this));
        }
    }
}
