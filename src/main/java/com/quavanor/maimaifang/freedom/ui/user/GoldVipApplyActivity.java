/*
 * Two adapters share the application's state. dialogAdapter holds every project fetched from the
 * project list, and projectAdapter shows projects, the list that is submitted. Picking a dialog
 * row marks it in dialogAdapter and appends it to projects if it is absent. submit serialises the
 * phone and projects as one JSON string under apply, and the screen closes only on status 200.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.ProjectDailogAdapter;
import com.quavanor.maimaifang.freedom.adapter.SimpleProjectAdapter;
import com.quavanor.maimaifang.freedom.bean.SimpleProjectBean;
import com.quavanor.maimaifang.freedom.bean.VipApplyBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 金牌会员申请: the agent's phone and the projects picked from a dialog; success returns RESULT_OK.
 */
public class GoldVipApplyActivity extends BaseActivity implements DialogInterface.OnClickListener {

	private EditText phoneEdit;
	private SimpleProjectAdapter projectAdapter;
	private ProjectDailogAdapter dialogAdapter;
	/**
	 * projectAdapter is initialised from this list before any project is added, and onClick
	 * notifies it after each addition.
	 */
	private List<SimpleProjectBean> projects = new ArrayList<SimpleProjectBean>();

	@Override
	public int getLayoutId() {
		return R.layout.gold_vip_apply_layout;
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText("申请金牌会员");
	}

	@Override
	public void initData() {
		super.initData();

		phoneEdit = (EditText) findViewById(R.id.apply_phone);
		projectAdapter = new SimpleProjectAdapter(this);
		projectAdapter.initItems(projects);
		((ListView) findViewById(R.id.apply_project_list)).setAdapter(projectAdapter);
		dialogAdapter = new ProjectDailogAdapter(this);
		findViewById(R.id.apply_add_project).setOnClickListener(this);
		findViewById(R.id.apply_submit).setOnClickListener(this);

		// Loaded once per screen. A non-200 status or a JSON error only shows a toast, and
		// dialogAdapter keeps whatever rows it already had.
		ApiRequest.sendRequest("/staff/projectList", CommonParams.create(), new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				try {
					if (info.getStatus() == 200) {
						dialogAdapter.initItems(JSON.parseArray(info.getJsonObj().getString("data"), SimpleProjectBean.class));
					} else {
						showToast(info.getMessage());
					}
				} catch (JSONException e) {
					showToast(e.toString());
				}
			}
		});
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.apply_add_project:
			// The same dialogAdapter serves each opening, so its rows and the mark set by setPid
			// carry over between dialogs.
			new AlertDialog.Builder(this).setTitle("选择项目").setAdapter(dialogAdapter, this).show();
			break;
		case R.id.apply_submit:
			submit();
			break;
		default:
			break;
		}
	}

	/** A project picked in the dialog gets the tick and joins the application once. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SimpleProjectBean project = dialogAdapter.getItem(which);
		dialogAdapter.setPid(project.getId());
		// contains uses SimpleProjectBean's equals, so a duplicate pick leaves both the list and
		// its adapter unchanged.
		if (!projects.contains(project)) {
			projects.add(project);
			projectAdapter.notifyDataSetChanged();
		}
	}

	private void submit() {
		VipApplyBean apply = new VipApplyBean();
		apply.setPhone(phoneEdit.getText().toString().trim());
		apply.setProjects(projects);
		Map<String, String> params = CommonParams.create();
		// Example: a phone and two picked projects become one JSON object string in the apply
		// parameter, not separate form fields.
		params.put("apply", JSON.toJSONString(apply));
		ApiRequest.sendRequest("/staff/levelApply", params, new RequestListener() {
			@Override
			public void requestCallback(RequestResultInfo info) {
				dismissProgress();
				if (info.getStatus() == 200) {
					showToast("申请已提交，请等待审核");
					setResult(RESULT_OK);
					finish();
				} else {
					showToast(info.getMessage());
				}
			}
		});
		// Shown after the request is queued; the callback dismisses it on every reply, success or
		// not.
		showProgress("正在提交...");
	}
}
