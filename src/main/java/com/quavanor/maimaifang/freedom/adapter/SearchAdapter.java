/*
 * Shows search entries as rows, with a history header on the first row while flag is true. The
 * context must be a PropertySearchActivity. It is cast to one on every bind and receives clicks on
 * each name and on the header's delete image.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SearchBean;
import com.quavanor.maimaifang.freedom.ui.property.PropertySearchActivity;

public class SearchAdapter extends FddBaseAdapter<SearchBean> {
	public SearchAdapter(Context context) {
		super(context);
	}

	private void setItemView(SearchBean bean, SearchHolder holder) {
		holder.nameText.setText(bean.getName());
		holder.nameText.setOnClickListener((PropertySearchActivity) mContext);
		// The bean is kept as the tag, so the activity's click handler can tell which entry was
		// tapped.
		holder.nameText.setTag(bean);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.search_item_layout, null);
			holder = new SearchHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SearchHolder) convertView.getTag();
		}
		
		// The header appears only at position 0 and only while flag is true; flag starts true.
		if(position == 0 && isFlag()){
			holder.historyLayout.setVisibility(View.VISIBLE);
			holder.deleteImage.setOnClickListener((PropertySearchActivity) mContext);
		}else{
			holder.historyLayout.setVisibility(View.GONE);
		}
		

		// 判断是否最后一个Item，若是则隐藏分割线
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		SearchBean searchBean = getItem(position);
		if (searchBean != null) {
			setItemView(searchBean, holder);
		}

		return convertView;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	private boolean flag = true;
	
}
