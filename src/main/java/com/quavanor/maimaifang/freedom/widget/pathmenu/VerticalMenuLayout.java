/*
 * Vertical LinearLayout that keeps its own toggle button as the last child. Children added later,
 * such as from XML, are placed above the button and hidden until the menu is open. A tap on the
 * button flips every other child between visible and gone, and switches the button text between
 * "+" and "×".
 */
package com.quavanor.maimaifang.freedom.widget.pathmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavanor.maimaifang.freedom.R;

/**
 * 竖向展开的快捷菜单: 最下面的按钮展开或收起其上的菜单项.
 */
public class VerticalMenuLayout extends LinearLayout implements View.OnClickListener {
	private final Button toggleButton;
	private boolean opened;

	public VerticalMenuLayout(Context context) {
		this(context, null);
	}

	public VerticalMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		toggleButton = new Button(context);
		toggleButton.setId(R.id.path_menu_toggle);
		toggleButton.setText("+");
		toggleButton.setOnClickListener(this);
		// Calls super.addView directly to skip the override below, so the button is the only child
		// at construction and every later child is inserted before it.
		super.addView(toggleButton, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Menu items go above the toggle button and stay hidden until the menu opens.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// A child added while the menu is open is shown at once; otherwise it starts hidden.
		child.setVisibility(opened ? VISIBLE : GONE);
		// The requested index is ignored: each new child goes just before the toggle, so the
		// button always stays last.
		super.addView(child, getChildCount() - 1, params);
	}

	public boolean isOpened() {
		return opened;
	}

	public void open() {
		setOpened(true);
	}

	public void close() {
		setOpened(false);
	}

	private void setOpened(boolean opened) {
		this.opened = opened;
		// Loops to getChildCount() - 1 so the toggle button itself is never hidden.
		for (int i = 0; i < getChildCount() - 1; i++) {
			getChildAt(i).setVisibility(opened ? VISIBLE : GONE);
		}
		toggleButton.setText(opened ? "×" : "+");
	}

	@Override
	public void onClick(View v) {
		setOpened(!opened);
	}
}
