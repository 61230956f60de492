/*
 * Handles the server reply to a like or unlike request for one post. On status 200 it reads the
 * bean's isFirstClick flag. False means the post was liked, so it is unliked: the flag is set true
 * and the count drops by one. Otherwise the reverse happens, and the list is then redrawn. Any
 * other status shows the server's message and leaves the bean unchanged.
 */
package com.quavanor.maimaifang.freedom.adapter;

import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;

class RoastLikeRequestListener implements RequestListener {
	final RoastLikeClickListener clickListener;
	RoastLikeRequestListener(RoastLikeClickListener clickListener){
		this.clickListener=clickListener;
	}
	@Override
	public void requestCallback(RequestResultInfo resultInfo) {
		
		if (resultInfo.getStatus() == 200) {
			if(!this.clickListener.bean.isFirstClick()){
				NetworkUtils.showToast(this.clickListener.adapter.mContext, "取消点赞");
				this.clickListener.bean.setFirstClick(true);
				clickListener.bean.setTop(clickListener.bean.getTop()-1);
			}else{
				NetworkUtils.showToast(this.clickListener.adapter.mContext, "成功点赞");
				this.clickListener.bean.setFirstClick(false);
				clickListener.bean.setTop(clickListener.bean.getTop()+1);
			}
			this.clickListener.adapter.notifyDataSetChanged();
		}else {
			NetworkUtils.showToast(this.clickListener.adapter.mContext, resultInfo.getMessage());
		}
	}

}
