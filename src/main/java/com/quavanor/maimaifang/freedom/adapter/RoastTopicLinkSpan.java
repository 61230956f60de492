/*
 * Clickable span that stands in for a URLSpan in roast text. The span's URL is treated as a topic:
 * on click it starts TopicListActivity from the adapter's context, with the URL in the
 * search_topic extra.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.quavanor.maimaifang.freedom.ui.square.TopicListActivity;

class RoastTopicLinkSpan extends ClickableSpan {
	
	final RoastAdapter adapter;
	final URLSpan span;
	
	RoastTopicLinkSpan(RoastAdapter adapter,URLSpan span){
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public void onClick(View view) {
		// TextUtils.isEmpty covers both null and "", so a span without a URL does nothing when
		// clicked.
		if (!TextUtils.isEmpty(span.getURL())) {
			Intent i = new Intent(adapter.mContext, TopicListActivity.class);

			i.putExtra("search_topic", span.getURL());

			adapter.mContext.startActivity(i);
		}
	}
}
