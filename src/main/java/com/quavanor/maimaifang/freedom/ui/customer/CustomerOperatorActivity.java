/*
 * Fills a project spinner either from the propertyId and property_name extras or, without them,
 * from the project search, then sends name, phone and the chosen project's id to the recommend
 * endpoint. projectIds and projectNames are parallel lists, and the spinner shows projectNames, so
 * a spinner position indexes straight into projectIds. Success closes the page; any failure only
 * shows the server's message.
 */
package com.quavanor.maimaifang.freedom.ui.customer;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐客户: 姓名, 手机号和楼盘 (带入的楼盘, 或从楼盘列表中选) 提交给服务器.
 */
public class CustomerOperatorActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText phoneEdit;
	private Spinner projectSpinner;
	/**
	 * Index i here and in projectNames describe the same project, since both lists are only
	 * appended to together.
	 */
	private List<String> projectIds = new ArrayList<String>();
	private List<String> projectNames = new ArrayList<String>();

	@Override
	public int getLayoutId() {
		return R.layout.customer_operator_layout;
	}

	@Override
	public void initData() {
		super.initData();
		titleText.setText("推荐客户");
		nameEdit = (EditText) findViewById(R.id.edtName);
		phoneEdit = (EditText) findViewById(R.id.edtPhone);
		projectSpinner = (Spinner) findViewById(R.id.spnProject);
		findViewById(R.id.btnSubmit).setOnClickListener(this);
		Intent intent = getIntent();
		// With a preset project the spinner holds just that one entry and no search request is
		// made.
		if (intent.getStringExtra("propertyId") != null) {
			projectIds.add(intent.getStringExtra("propertyId"));
			projectNames.add(intent.getStringExtra("property_name"));
			showProjects();
		} else {
			// 楼盘名称为空的搜索: 全部楼盘
			Map<String, String> params = CommonParams.create();
			params.put("projectName", "");
			ApiRequest.sendRequest("/project/getSearchProject", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					// On failure the lists stay empty and the spinner gets no adapter.
					if (resultInfo.getStatus() != 200) {
						showToast(resultInfo.getMessage());
						return;
					}
					JSONArray projects = resultInfo.getJsonObj().optJSONArray("data");
					// optString yields an empty string for a missing id or name, so each row still
					// keeps the two lists aligned.
					for (int i = 0; i < projects.length(); i++) {
						projectIds.add(projects.optJSONObject(i).optString("id"));
						projectNames.add(projects.optJSONObject(i).optString("name"));
					}
					showProjects();
				}
			});
		}
	}

	private void showProjects() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, projectNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		projectSpinner.setAdapter(adapter);
	}

	@Override
	public void onClickListener(View v) {
		if (v.getId() == R.id.btnSubmit) {
			int position = projectSpinner.getSelectedItemPosition();
			Map<String, String> params = CommonParams.create();
			// Name and phone are sent as typed, without trimming.
			params.put("name", nameEdit.getText().toString());
			params.put("phone", phoneEdit.getText().toString());
			// getSelectedItemPosition is -1 when the spinner has no items, for example after a
			// failed project load, and then an empty projectId is sent.
			params.put("projectId", position < 0 ? "" : projectIds.get(position));
			// The progress dialog is closed in the callback for both outcomes.
			showProgress("正在提交");
			ApiRequest.sendRequest("/customer/recommend", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo resultInfo) {
					dismissProgress();
					if (resultInfo.getStatus() == 200) {
						showToast("成功推荐客户");
						finish();
					} else {
						showToast(resultInfo.getMessage());
					}
				}
			});
		}
	}
}
