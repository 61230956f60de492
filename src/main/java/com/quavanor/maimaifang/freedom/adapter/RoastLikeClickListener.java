package com.quavanor.maimaifang.freedom.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.NetworkHandler;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.RoastBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends a like or unlike request for one roast and updates the like counter only after the server
 * reports success.
 */
class RoastLikeClickListener implements View.OnClickListener{
	
	RoastLikeClickListener(RoastAdapter adapter,RoastBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	final RoastAdapter adapter;
	final RoastBean bean;

	@Override
	public void onClick(View v) {
		if (adapter.toCheckNetWorkValid()) {
			Map<String, String> params = CommonParams.create();
			params.put("roastId", bean.getId() + "");
			params.put("type", "1");
			// The operateType sent is the opposite of isFirstClick: "1" when it is false, "0" when
			// it is true.
			if (!bean.isFirstClick()) {
				params.put("operateType", "1");
			} else {
				params.put("operateType", "0");
			}
			ApiRequest.sendRequest("/roast/roastOperate", params, new NetworkHandler(adapter.mContext, true) {

				@Override
				public void onEntityResponse(boolean success, String data, String message, JSONObject t) {
					if (success) {
						// The event name is chosen from the flag before it is flipped, so it
						// describes the action that just succeeded.
						adapter.uMengOnEvent(bean.isFirstClick()?"review_be_liked":"review_revoke_likes");
						
						// The flag is flipped first, and the branch below reads the new value. A
						// count of 5 becomes 6 with the red heart when the flag ends up false, and
						// 4 with the plain heart when it ends up true.
						bean.setFirstClick(!bean.isFirstClick());
						int count = bean.getLikeCount();
						if (!bean.isFirstClick()) {
							count++;
							// This writes to the adapter's shared likeText rather than to the
							// clicked view v.
							adapter.likeText.setTextColor(adapter.mContext.getResources().getColor(R.color.theme_color_red));
							Drawable drawable = adapter.mContext.getResources().getDrawable(R.drawable.like_heart_hollow_icon_red);
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
							adapter.likeText.setCompoundDrawables(drawable, null, null, null);
						} else {
							count--;
							adapter.likeText.setTextColor(adapter.mContext.getResources().getColor(R.color.text_light_color));
							Drawable drawable = adapter.mContext.getResources().getDrawable(R.drawable.like_heart_hollow_icon);
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
							adapter.likeText.setCompoundDrawables(drawable, null, null, null);
							
						}
						bean.setLikeCount(count);
						adapter.likeText.setText(count + "");
					} else {
						Toast.makeText(adapter.mContext, message, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
}
