package com.quavanor.maimaifang.freedom.widget.slidelist;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 滑动列表的行数据: 记着当前显示它的可滑动行 (不参与 JSON).
 */
@SuppressWarnings("serial")
public class SlideListItem implements Serializable {

	@JSONField(serialize = false, deserialize = false)
	public transient SlideView slideView;
}
