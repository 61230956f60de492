/*
 * Touch handler that treats a press and release with little vertical movement as a tap on one
 * roast. On a tap it builds an intent for TopicDetailActivity that carries the roast bean, and
 * hands it to the adapter's action callback.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.ui.square.TopicDetailActivity;

class RoastTouchListener implements View.OnTouchListener{

	RoastTouchListener(RoastAdapter adapter,RoastBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	final RoastAdapter adapter;
	final RoastBean bean;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() ==MotionEvent.ACTION_DOWN){
			// The press y is kept on the adapter, so it is shared by every touch listener of that
			// adapter and read back on release.
			adapter.y = (int)event.getY();
		}else if(event.getAction() ==MotionEvent.ACTION_UP){
			// Counts as a tap only when vertical travel is under 10 dp in pixels. For example, if
			// that is 30 px, a press at y=100 with release at y=125 opens the topic, while release
			// at y=140 does not.
			if(Math.abs(event.getY()-adapter.y)<NetworkUtils.dpToPx(adapter.mContext, 10.0F)){
				adapter. uMengOnEvent("review_topic_entry");
				Intent intent =new Intent(adapter.mContext,TopicDetailActivity.class);
				intent.putExtra("roast", bean);
				
				// The intent is only passed on through the callback, with request code 2. It is
				// dropped when no callback is set.
				if(adapter.actionCallBack !=null){
					adapter.actionCallBack.onActionResult(intent, 2);
				}
				
			}
		}
		// Returning true consumes every event, moves and cancels included, so the view's own touch
		// and click handling never runs.
		return true;
	}
	
	
	
}
