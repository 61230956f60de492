/*
 * Handles the praise request result. On status 200 it flips the roast's praise flag, moves its
 * count by one and updates the count text and icon; otherwise it toasts the server message.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;

/**
 * 点赞的回调
 */
class TopicDetailPraiseCallback implements RequestListener{
	TopicDetailActivity activity;
	
	@Override
	public void requestCallback(RequestResultInfo resultInfo) {
		if (resultInfo.getStatus() == 200) {
			//成功，切换点赞状态
			if(activity.roast.isTopd()){
				activity.showToast("取消点赞");
				activity.roast.setTopd(false);
				activity.roast.setTop(activity.roast.getTop() -1);
				activity.praiseCountView.setText(""+ activity.roast.getTop());
				activity.praiseIconView.setImageResource(R.drawable.ic_topic_zan);
			}
			else{
				activity.showToast("成功点赞");
				activity.roast.setTopd(true);
				activity.roast.setTop(activity.roast.getTop()+1);
				activity.praiseCountView.setText(""+ activity.roast.getTop());
				activity.praiseIconView.setImageResource(R.drawable.ic_topic_yizan);
			}
		} else {
			activity.showToast(resultInfo.getMessage());
		}
	}
	
}
