/*
 * Shows messages of one category fixed at construction. The context must be a MainMessageActivity:
 * the constructor casts it, and the activity handles share taps by reading the bean from the share
 * image's tag. The category picks the icon, whether title and content are swapped, and which share
 * icon is used. Each message's status and share flag decide the unread dot and the share area.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SystemMessageBean;
import com.quavanor.maimaifang.freedom.ui.message.MainMessageActivity;

public class SystemMessageAdapter extends FddBaseAdapter<SystemMessageBean> {
	// 自定义的变量
	private MainMessageActivity activity;
	private int type;

	public SystemMessageAdapter(Context context, int type) {
		super(context);
		activity = (MainMessageActivity) context;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.message_item, null);
			holder = new SystemMessageHolder(this, convertView);

			convertView.setTag(holder);
		} else {
			holder = (SystemMessageHolder) convertView.getTag();
		}

		SystemMessageBean systemMessageBean = getItem(position);
		if (systemMessageBean != null) {
			// Hidden first, so a recycled row shows sharing only when this message asks for it.
			holder.shareLayout.setVisibility(View.GONE);

			// 设置未读的小圆点，若为已读则需要隐藏掉
			if (systemMessageBean.getStatus() == 0) {
				holder.unreadDot.setVisibility(View.VISIBLE);
			} else {
				holder.unreadDot.setVisibility(View.INVISIBLE);
			}
			
			// Category 3 puts the content in the title view and the title in the content view.
			if(type == 3){
				holder.titleText.setText(systemMessageBean.getContent());
				holder.contentText.setText(systemMessageBean.getTitle());
			}else{
				holder.contentText.setText(systemMessageBean.getContent());
				holder.titleText.setText(systemMessageBean.getTitle());
			}
			
			holder.timeText.setText(systemMessageBean.getTime());

			// 设置系统消息的图标
			switch (type) {
			case 1:
				holder.iconImage.setImageResource(R.drawable.icon_msg_sys);
				break;
			case 2:
				holder.iconImage.setImageResource(R.drawable.icon_msg_push);
				break;
			case 3:
				holder.iconImage.setImageResource(R.drawable.icon_msg_award);
				break;
			case 4:
				holder.iconImage.setImageResource(R.drawable.icon_msg_activity);
				break;
			}

			// 判断是否需要分享。需要分享的话就显示
			if (systemMessageBean.getShare() == 1) {
				holder.shareLayout.setVisibility(View.VISIBLE);

				holder.shareImage.setImageResource(R.drawable.icon_msg_share);
				
				if(type == 2 || type == 3){
					holder.shareImage.setImageResource(R.drawable.icon_share_wechat);
					// Falls back to a share prompt when the title view is empty, as with a
					// category 3 message that has no content.
					if(TextUtils.isEmpty(holder.titleText.getText())){
						holder.titleText.setText("分享到朋友圈");
					}
				}

				holder.shareImage.setOnClickListener(activity);
				holder.shareImage.setTag(systemMessageBean);
			}

			// 设置外边距
			if (position == 0) {
				ViewUtils.setMargins(holder.itemLayout,
						NetworkUtils.dpToPx(mContext, 15),
						NetworkUtils.dpToPx(mContext, 20),
						NetworkUtils.dpToPx(mContext, 20),
						NetworkUtils.dpToPx(mContext, 20));
			} else {
				ViewUtils.setMargins(holder.itemLayout,
						NetworkUtils.dpToPx(mContext, 15), 0,
						NetworkUtils.dpToPx(mContext, 20),
						NetworkUtils.dpToPx(mContext, 20));
			}
		}

		return convertView;
	}
}
