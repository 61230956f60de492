/*
 * Callback that carries the keyword a search field submits.
 */
package com.quavanor.maimaifang.freedom.widget.search;

/**
 * 搜索框提交搜索时回调.
 */
public interface SearchRequestListener {
	void onRequestSearch(String keyword);
}
