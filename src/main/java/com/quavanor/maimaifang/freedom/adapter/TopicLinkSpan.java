/*
 * Clickable text span that keeps a reference to its TopicAdapter.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.view.View;

import com.quavanor.maimaifang.freedom.widget.ClickSpan;

class TopicLinkSpan extends ClickSpan {
	final TopicAdapter adapter;

	TopicLinkSpan(TopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
	}
}
