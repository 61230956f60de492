/*
 * On a topic tap, logs the review_topic_entry event and builds an Intent to TopicDetailActivity
 * that carries the RoastBean under "roast".
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Intent;
import android.view.View;

import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.square.TopicDetailActivity;

class TopicClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	final RoastBean bean;
	
	TopicClickListener(TopicAdapter adapter, RoastBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.uMengOnEvent("review_topic_entry");
		Intent intent = new Intent(adapter.mContext,TopicDetailActivity.class);
		intent.putExtra("roast",bean);
		
		// The Intent goes out with request code 2; with no callback set, the tap only logs the
		// event.
		if(adapter.actionCallBack != null) {
			adapter.actionCallBack.onAction(intent,2);
		}
	}

}
