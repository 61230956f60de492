/*
 * Base list adapter that keeps one mutable list of items behind getCount, getItem and getItemId,
 * and leaves getView to subclasses. Each mutator replaces or changes that list and then calls
 * notifyDataSetChanged, so the attached list view redraws.
 */
package com.quavanor.core.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类, 持有一个数据列表.
 */
public abstract class FddBaseAdapter<T> extends BaseAdapter {

	public Context mContext;

	protected List<T> items = new ArrayList<T>();

	public FddBaseAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Keeps the caller's list itself, so sorting it in place shows after notifyDataSetChanged.
	 */
	public void initItems(List<T> list) {
		items = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	/**
	 * Adds to whatever list is current. After initItems that is the caller's own list, which grows
	 * as well. A null list throws.
	 */
	public void appendItem(List<T> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * null empties the list.
	 */
	public void refreshItems(List<T> list) {
		items = new ArrayList<T>();
		if (list != null) {
			items.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
