/*
 * Backs an expandable list where each group is a Company and its children are that company's
 * stores, reusing inflated rows through holders kept as view tags. A tap on a store row builds a
 * Store from both levels, and StoreClickListener returns it as the result of the activity held
 * here.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.Company;
import com.quavanor.maimaifang.freedom.bean.Store;

import java.util.ArrayList;
import java.util.List;

public class CompanyStoreAdapter extends BaseExpandableListAdapter {
	/**
	 * Used to inflate rows; StoreClickListener reads it to set the result and finish.
	 */
	protected Activity activity;

	protected List<Company> companies;

	public CompanyStoreAdapter(Activity activity) {
		this.activity = activity;
		// Starts empty, not null, so addCompanies can append before setCompanies is ever called.
		this.companies = new ArrayList<Company>();
	}

	public Company getCompany(int groupPosition) {
		return companies.get(groupPosition);
	}

	public Store getStore(int groupPosition, int childPosition) {
		return companies.get(groupPosition).getStores().get(childPosition);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getStore(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within the group, so the first store of every company has id 0.
		return childPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		StoreViewHolder holder;

		// A new row looks up its TextView once; a recycled row reuses the holder in its tag.
		if (convertView == null) {
			holder = new StoreViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.store_list_item, null);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.store_name);
			convertView.setTag(holder);
		} else {
			holder = (StoreViewHolder) convertView.getTag();
		}

		holder.storeNameText.setText(getStore(groupPosition, childPosition).getStore());

		// The firm id and name come from the group and the store name and id from the child, so
		// the result carries both levels.
		Store store = new Store();
		store.setFirmId(getCompany(groupPosition).getFirmId());
		store.setFirmName(getCompany(groupPosition).getFirmName());
		store.setStore(getStore(groupPosition, childPosition).getStore());
		store.setStoreId(getStore(groupPosition, childPosition).getStoreId());
		// Replaced on every bind, so a recycled row reports the store it now shows.
		convertView.setOnClickListener(new StoreClickListener(this, store));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Gives 0 when the company list or that company's store list is null.
		return ((companies != null) && (companies.get(groupPosition).getStores() != null)) ? companies.get(groupPosition).getStores().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getCompany(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return (companies == null) ? 0 : companies.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		CompanyViewHolder holder;

		if (convertView == null) {
			holder = new CompanyViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.company_list_item, null);
			holder.companyNameText = (TextView) convertView.findViewById(R.id.company_name);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}

		holder.companyNameText.setText(getCompany(groupPosition).getFirmName());

		return convertView;
	}

	public void setCompanies(List<Company> companies) {
		// Keeps the caller's list object itself and does not notify; a later addCompanies appends
		// to that same list.
		this.companies = companies;
	}

	public void addCompanies(List<Company> companies) {
		this.companies.addAll(companies);
		notifyDataSetChanged();
	}
}
