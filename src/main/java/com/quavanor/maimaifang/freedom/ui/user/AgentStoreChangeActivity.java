/*
 * Shows and changes which brokerage firm and store an agent is attached to. On start it asks the
 * server for the current attachment and, without waiting for it, for the firm list with each
 * firm's stores. The attachment reply picks one of three panels: attached with an unbind button,
 * application under review with a withdraw button, or a firm and store picker with a submit
 * button. The field store is shared across these steps: the loaded record replaces it, the two
 * pickers fill it, and submit and withdraw read it. Submit, withdraw and unbind each post one
 * request and then close the activity with RESULT_OK.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Company;
import com.quavanor.maimaifang.freedom.bean.Store;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.quavanor.maimaifang.freedom.widget.timepicker.CompanyPickDialog;
import com.quavanor.maimaifang.freedom.widget.timepicker.StorePickDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class AgentStoreChangeActivity extends BaseActivity{
	static final String TAG = AgentStoreChangeActivity.class.getSimpleName();
	
	private RelativeLayout companyLay, storeLay;
	private Button commitButton;
	
	private LinearLayout checkingLay = null;	//申请后等待审核
	private TextView checkingCompanyText= null;
	private TextView checkingStoreText = null;
	private Button removeApplyButton = null;

	private LinearLayout removeBindingLay = null;	//已挂靠界面
	private Button removeBinderButton = null;
	private TextView agentCompanyText = null;	//经纪公司
	private TextView agentStoreText = null;	//门店
	
	private LinearLayout bindStoreLay = null;	//未挂靠或申请未通过时显示选择界面
	
	/**
	 * Firms with their stores, filled asynchronously by loadFirmStoreList; it stays null until
	 * that reply arrives, and the company picker treats null as an empty list.
	 */
	List<Company> companies = null;
	/**
	 * Stores of the firm last chosen in the company picker; null until a firm is chosen.
	 */
	List<Store> stores = null;
	
	TextView bindCompanyText, bindStoreText;
	/**
	 * Starts as an empty record so the pickers and the submit checks have something to write to
	 * and read when no attachment has been loaded.
	 */
	Store store = new Store();
	
	
	
	/**
	 * 根据接口返回的参数更新界面
	 * @param storeIn
	 */
	private void updateStatusView(Store storeIn){
		// Status 1 shows the attached panel and 2 the review panel; null or any other status, for
		// example 0, falls back to the picker panel. Each show method sets the visibility of all
		// three panels, so exactly one is visible afterwards.
		if(storeIn==null){
			showUnboundState();
		}else{
			if(storeIn.getStatus()==1){		
				showBoundState(storeIn);	//经纪人已被绑定
			}else if(storeIn.getStatus()==2){
				showCheckingState(storeIn);
			}else{
				showUnboundState();
			}
		}
	}
	
	/**
	 * Fills the attached panel from the loaded firm and store names and switches the title to the
	 * unbind wording.
	 */
	private void showBoundState(Store storeIn){
		removeBindingLay.setVisibility(View.VISIBLE);
		
		agentCompanyText.setText(storeIn.getFirmName());
		agentStoreText.setText(storeIn.getStore());
		
		bindStoreLay.setVisibility(View.GONE);
		checkingLay.setVisibility(View.GONE);
		titleText.setText("解除挂靠");
	}
	
	private void showCheckingState(Store storeIn){
		removeBindingLay.setVisibility(View.GONE);
		bindStoreLay.setVisibility(View.GONE);
		checkingLay.setVisibility(View.VISIBLE);
		
		checkingCompanyText.setText(storeIn.getFirmName());
		checkingStoreText.setText(storeIn.getStore());

		titleText.setText("审核中");
	}
	
	private void showUnboundState(){
		removeBindingLay.setVisibility(View.GONE);
		bindStoreLay.setVisibility(View.VISIBLE);
		checkingLay.setVisibility(View.GONE);
		
		titleText.setText("挂靠经纪公司");
	}
	
	
	/**
	 * Withdraws a pending application, identified by the id of the record that checkApply loaded
	 * into store. The progress dialog is shown after the request is handed off, and the callback
	 * dismisses it first.
	 */
	final void cancelBinding(){
		if(isNetworkAvailable()){
			Map params = CommonParams.create();
			params.put("id", "" + store.getId());	

			ApiRequest.sendRequest("/attachApply/cancelAttach", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo requestResultInfo) {
					dismissProgress();
					if (requestResultInfo.getStatus() == 200) {
						try {
							JSONObject obj = requestResultInfo.getJsonObj();
							showToast(obj.getString("data").toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						showToast(requestResultInfo.getMessage());
					}
					
					// Whatever the outcome, including a server error or an unreadable reply, the
					// caller gets RESULT_OK and the activity closes, so the screen is not left
					// open for a retry.
					setResult(RESULT_OK);
					finish();
				}
			});

			showProgress("正在提交");
		}
	}
	
	
	
	final void removeBinding(){
		if(isNetworkAvailable()){
			// Sends only the common parameters; unlike the withdraw request, no record id is
			// added.
			Map params = CommonParams.create();

			ApiRequest.sendRequest("/attachApply/removeAttach", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo requestResultInfo) {
					dismissProgress();
					if (requestResultInfo.getStatus() == 200) {
						try {
							JSONObject obj = requestResultInfo.getJsonObj();
							showToast(obj.getString("data").toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						showToast(requestResultInfo.getMessage());
					}
					
					setResult(RESULT_OK);
					finish();
				}
			});

			showProgress("正在提交");
		}
	}
	
	
	final void submitApply() {
		if (isNetworkAvailable()) {
			// The names are checked rather than the ids because the pickers set name and id
			// together, and choosing a firm clears the store name.
			if (TextUtils.isEmpty(store.getFirmName())) {
				showToast("请选择经纪公司");
				return;
			}

			if (TextUtils.isEmpty(store.getStore())) {
				showToast("请选择门店");
				return;
			}

			Map params = CommonParams.create();
			// Ids go out as strings; storeId is whatever the store picker last set for the current
			// firm.
			params.put("firmId", "" + store.getFirmId());
			params.put("storeId", "" + store.getStoreId());

			ApiRequest.sendRequest("/attachApply/save", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo requestResultInfo) {
					dismissProgress();
					if (requestResultInfo.getStatus() == 200) {
						try {
							JSONObject obj = requestResultInfo.getJsonObj();
							showToast(obj.getString("data").toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						showToast(requestResultInfo.getMessage());
					}
					
					setResult(RESULT_OK);
					finish();
				}
			});

			showProgress("正在提交");
		}
	}
	
	/**
	 * Looks up the controls of the three panels and wires their click listeners, then starts the
	 * attachment check and the firm list load. Both replies arrive later, so the panels keep their
	 * layout visibility until checkApply answers.
	 */
	private void initStoreViews(){
		removeBindingLay = (LinearLayout)findViewById(R.id.remove_binding);
		removeBinderButton = (Button)removeBindingLay.findViewById(R.id.remove_binder_btn);
		agentCompanyText = (TextView)removeBindingLay.findViewById(R.id.agent_company);
		agentStoreText = (TextView)removeBindingLay.findViewById(R.id.agent_store);
		removeBinderButton.setOnClickListener(removeBinderClickListener);
		
		bindStoreLay = (LinearLayout)findViewById(R.id.bind_store_lay);
		companyLay = (RelativeLayout)findViewById(R.id.company_lay);
		storeLay = (RelativeLayout)findViewById(R.id.store_lay);
		
		bindCompanyText = (TextView)bindStoreLay.findViewById(R.id.bind_company_txt);
		bindStoreText = (TextView)bindStoreLay.findViewById(R.id.bind_store_txt);
		
		commitButton = (Button)bindStoreLay.findViewById(R.id.store_commit);
		
		companyLay.setOnClickListener(companyClickListener);
		storeLay.setOnClickListener(storeClickListener);
		commitButton.setOnClickListener(commitClickListener);
		
		checkingLay = (LinearLayout)findViewById(R.id.store_checking);
		checkingCompanyText = (TextView)checkingLay.findViewById(R.id.etBelongToCom);
		checkingStoreText = (TextView)checkingLay.findViewById(R.id.etBelongToStore);
		removeApplyButton = (Button)checkingLay.findViewById(R.id.remove_apply_btn);
		removeApplyButton.setOnClickListener(removeApplyClickListener);
		
		checkApply();
		loadFirmStoreList();
	}
	
	
	private void checkApply(){
		if(isNetworkAvailable()){
			Map params = CommonParams.create();

			ApiRequest.sendRequest("/attachApply/checkAttach", params, new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo requestResultInfo) {
					dismissProgress();
					if (requestResultInfo.getStatus() == 200) {
						try {
							JSONObject obj = requestResultInfo.getJsonObj();
							
							// Replaces the field with the loaded record. A null "data" (no
							// attachment yet) yields null here: store keeps its empty default for
							// the picks and submit, and updateStatusView shows the picker panel.
							Store loaded = JSON.parseObject(obj.getString("data"), Store.class);
							if (loaded != null) {
								store = loaded;
							}
							
							updateStatusView(loaded);
						} catch (JSONException e) {
							// An unreadable reply and a failed request both fall back to the
							// picker panel, so the agent can still apply.
							Logger.error(TAG, e.toString());
							updateStatusView(null);
						}
					} else {
						showToast(requestResultInfo.getMessage());
						updateStatusView(null);
					}
				}
			});

			showProgress("正在加载");
		}
	}
	
	private void loadFirmStoreList(){
		if(isNetworkAvailable()){
			// Fetched with only the common parameters and no progress dialog; a failed request
			// leaves companies unchanged, which is null on first load.
			ApiRequest.sendRequest("/attachApply/firm_store_list", CommonParams.create(), new RequestListener() {
				@Override
				public void requestCallback(RequestResultInfo requestResultInfo) {
					if (requestResultInfo.getStatus() == 200) {
						try {
							JSONObject obj = requestResultInfo.getJsonObj();
							companies = JSON.parseObject(obj.getString("data"), new TypeReference<List<Company>>() {});
						} catch (JSONException e) {
							Logger.error(TAG, e.toString());
						}
					} else {
						showToast(requestResultInfo.getMessage());
					}
				}
			});
		}
	}
	
	
	final void showCompanyPicker(){
		if(companies==null||companies.size()==0){
			showToast("公司列表为空");
			return;
		}
		
		CompanyPickDialog companyPickDialog = CompanyPickDialog.newInstance(companies);
		companyPickDialog.show(getSupportFragmentManager(), "company pick");
		companyPickDialog.setOnSelectListener(new CompanyPickDialog.OnSelectListener() {
			@Override
			public void OnSelectCallback(Company company) {
				if(company!=null){
					// The stores come from the entry in the loaded list that matches by firmId,
					// not from the object the dialog returned. The loop stops at the first match,
					// and a company with no match changes nothing.
					for(int i=0; i<companies.size(); i++){
						if(company.getFirmId()==companies.get(i).getFirmId()){
							// Choosing a firm clears a store picked earlier, so no storeId from a
							// different firm is sent.
							store.setFirmId(company.getFirmId());
							store.setFirmName(company.getFirmName());
							store.setStoreId(0);
							store.setStore(null);
							bindCompanyText.setText(company.getFirmName());
							bindStoreText.setText("");
							
							stores = companies.get(i).getStores();
							
							break;
						}
					}
				}
			}
		});
	}
	
	final void showStorePicker(){
		// A firm must be chosen first, since stores is only set by the company picker.
		if(TextUtils.isEmpty(store.getFirmName())){
			showToast("请先选择经纪公司");
			return;
		}
		
		if(stores==null||stores.size()==0){
			showToast("该经纪公司下面没有门店");
			return;
		}
		
		StorePickDialog storePickDialog = StorePickDialog.newInstance(stores);
		storePickDialog.show(getSupportFragmentManager(), "store pick");
		storePickDialog.setOnSelectListener(new StorePickDialog.OnSelectListener() {
			@Override
			public void OnSelectCallback(Store storeIn) {
				if(storeIn!=null){
					// Only the store name and id are copied; the firm fields that the company
					// picker set stay in store.
					store.setStore(storeIn.getStore());
					store.setStoreId(storeIn.getStoreId());
					bindStoreText.setText(store.getStore());
				}
			}
		});
	}
	
	
	
	/**
	 * These listeners only forward: the company and store rows open the pickers, commit submits,
	 * the remove-binder button unbinds and the remove-apply button withdraws the pending
	 * application.
	 */
	private OnClickListener companyClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			showCompanyPicker();
		}
	};
	
	private OnClickListener storeClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			showStorePicker();
		}
	};
	
	private OnClickListener commitClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			submitApply();
		}
	};
	
	private OnClickListener removeBinderClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			removeBinding();
		}
	};
	
	private OnClickListener removeApplyClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			cancelBinding();
		}
	};
	
	
	@Override
	public int getLayoutId() {
		return R.layout.agent_store_change_layout;
	}
	
	
	@Override
	public void initViews() {
		super.initViews();
		// Default title; updateStatusView replaces it once the attachment check answers.
		titleText.setText("挂靠经纪公司");
	}

	@Override
	public void initData() {
		super.initData();
		
		// Building the panels here also starts both requests.
		initStoreViews();
	}

	@Override
	public void onClickListener(View v) {

	}

}
