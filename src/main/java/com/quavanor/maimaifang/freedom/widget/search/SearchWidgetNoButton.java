/*
 * EditText that is its own editor-action listener and hands the trimmed text to a
 * SearchRequestListener when the keyboard's action key is pressed.
 */
package com.quavanor.maimaifang.freedom.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 没有搜索按钮的搜索框: 按键盘上的搜索 (或回车) 时把输入的文字交给 listener.
 */
public class SearchWidgetNoButton extends EditText implements TextView.OnEditorActionListener {

	private SearchRequestListener listener;

	public SearchWidgetNoButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnEditorActionListener(this);
	}

	public void setOnSearchRequestListener(SearchRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (listener != null) {
			// Sends the trimmed text, which may be empty; checking for an empty keyword is left to
			// the listener.
			listener.onRequestSearch(getText().toString().trim());
		}
		// Returning true marks every editor action as handled, whatever its actionId, so the
		// default action handling does not run.
		return true;
	}
}
