package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.HouseTypeBean;

/**
 * 户型
 */
public class DoorsAdapter extends FddBaseAdapter<HouseTypeBean> {

	public DoorsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SaleItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.doors_item_layout, null);
			holder = new SaleItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SaleItemViewHolder) convertView.getTag();
		}
		HouseTypeBean houseType = getItem(position);
		ImageLoader.getInstance().displayImage(houseType.getImgMinUrl(), holder.saleImage);
		holder.nameText.setText(houseType.getName());
		holder.areaText.setText(houseType.getAcreage());
		holder.typeText.setText(houseType.getJiegou());
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
