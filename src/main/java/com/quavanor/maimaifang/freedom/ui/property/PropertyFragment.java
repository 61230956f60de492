/*
 * Configures one project list for BaseListFragment. The flag and type given to the constructor
 * choose the adapter in initWidgets and the URL and parameters in initData, and parseList turns a
 * JSON array into PropertyBeans.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.NewPropertyAdapter;
import com.quavanor.maimaifang.freedom.adapter.PropertyAdapter;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.ui.base.BaseListFragment;

import java.util.List;

/**
 * 楼盘列表. flag 为 true: 首页所选城市 ("city_code") 的楼盘, type 1 最新成交 (NewPropertyAdapter),
 * type 2 新房推荐 (PropertyAdapter); flag 为 false: 收藏的楼盘. 行内的点击由宿主 Activity 处理.
 */
public class PropertyFragment extends BaseListFragment<PropertyBean> {
	private final boolean flag;
	private final int type;

	public PropertyFragment(boolean flag) {
		// Without a type the list uses type 2, and therefore PropertyAdapter.
		this(flag, 2);
	}

	public PropertyFragment(boolean flag, int type) {
		this.flag = flag;
		this.type = type;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.property_list_layout;
	}

	@Override
	public void initWidgets() {
		// Any type other than 1 gets PropertyAdapter. The adapter is assigned before
		// super.initWidgets runs, so the base sees the chosen adapter.
		adapter = type == 1 ? new NewPropertyAdapter(activity, flag) : new PropertyAdapter(activity, flag);
		super.initWidgets();
	}

	@Override
	public void initData() {
		// A fresh map is built on each call, so page and size take the current pageIndex and
		// pageSize. type and cityId are added for the city list only.
		params = CommonParams.create();
		params.put("page", "" + pageIndex);
		params.put("size", "" + pageSize);
		if (!flag) {
			url = "/project/myFavorite";
			// The favourites list sends only page and size.
			return;
		}
		url = "/project/getProjectList";
		params.put("type", "" + type);
		int cityCode = PreferenceStore.getInstance(activity).getInt("city_code", 0);
		// 0 is the default when no city is stored, and cityId is then left out. A stored 5, for
		// example, is sent as cityId "5".
		if (cityCode != 0) {
			params.put("cityId", "" + cityCode);
		}
	}

	/**
	 * The list comes as data.list, which the base reads when this returns null.
	 */
	@Override
	public List<PropertyBean> parseResponse(RequestResultInfo response) {
		return null;
	}

	@Override
	public List<PropertyBean> parseList(String listJson) {
		// fastjson maps each array element to one PropertyBean.
		return JSON.parseArray(listJson, PropertyBean.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
	}
}
