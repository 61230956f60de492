package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CityBean;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the city list; building it also fills the owner's letter index used by the side bar.
 */
public class PropertySelectCityActivity$CityAdapter extends BaseAdapter {
	final PropertySelectCityActivity owner;
	private LayoutInflater inflater;
	private List<CityBean> list;

	public PropertySelectCityActivity$CityAdapter(PropertySelectCityActivity owner, Context context, List list) {
		super();
		this.owner = owner;
		inflater = LayoutInflater.from(context);
		this.list = list;
		// Rebuilt on every construction, so an old index never outlives a list reload.
		this.owner.letterPositions = new HashMap<>();
		this.owner.sectionTitles = new String[this.list.size()];
		// Assumes cities arrive grouped by letter; an entry is indexed only where its letter
		// differs from the one before, e.g. letters A,A,B map A to 0 and B to 2.
		for (int i = 0; i < this.list.size(); i++) {
			// 当前汉语拼音首字母
			String currentStr = this.list.get(i).getLetter();
			// 上一个汉语拼音首字母，如果不存在为空格
			String previewStr = (i - 1) >= 0 ? this.list.get(i - 1).getLetter() : " ";
			if (!previewStr.equals(currentStr)) {
				String name = this.list.get(i).getLetter();
				this.owner.letterPositions.put(name, i);
				this.owner.sectionTitles[i] = name;
			}
		}
	}

	private void setHolderItem(CityViewHolder holder, CityBean city, int position) {
		String currentLetter = city.getLetter();
		// 上一个cityName的首字母，如果不存在设为""
		String previousLetter = position - 1 >= 0 ? list.get(position - 1).getLetter() : "";
		// 下一个cityName的首字母，如果不存在设为""
		String nextLetter = position + 1 <= getCount() - 1 ? list.get(position + 1).getLetter() : "";
		// Only the first row shows the hot-cities header; section headers are always hidden here.
		if (position == 0) {
			holder.hotCityHeader.setVisibility(View.VISIBLE);
			holder.sectionHeader.setVisibility(View.GONE);
			holder.hotCityTitle.setVisibility(View.VISIBLE);
			holder.hotCityTitle.setText("热门城市");
		} else {
			holder.hotCityHeader.setVisibility(View.GONE);
			holder.sectionHeader.setVisibility(View.GONE);
			holder.hotCityTitle.setVisibility(View.GONE);
		}
		// The last row swaps the normal divider for the closing one; both are set each time
		// because rows are recycled.
		if (position == getCount() - 1) {
			holder.lastDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.GONE);
		} else {
			holder.bottomDivider.setVisibility(View.VISIBLE);
			holder.lastDivider.setVisibility(View.GONE);
		}
		holder.nameText.setText(city.getValue());
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.select_city_item_layout, null, false);
			holder = new CityViewHolder(this);
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		CityBean city = list.get(position);
		setHolderItem(holder, city, position);
		return convertView;
	}
}
