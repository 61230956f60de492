/*
 * Serializable base for row data that keeps a reference to the SlideView currently showing it.
 */
package com.quavanor.maimaifang.freedom.widget.slidelist;

import java.io.Serializable;

/**
 * 滑动列表的行数据: 记着当前显示它的可滑动行 (不随对象序列化).
 */
@SuppressWarnings("serial")
public class SlideListItem implements Serializable {

	/**
	 * Transient, so the view reference is skipped when the item is serialized and is null after it
	 * is read back.
	 */
	public transient SlideView slideView;
}
