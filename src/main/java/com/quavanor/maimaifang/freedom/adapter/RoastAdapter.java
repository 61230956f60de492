/*
 * Binds post items to list rows, sorting each incoming batch before the base adapter stores it.
 * Each getView call fills a new or recycled row with the like state, an optional image, the post
 * text, the author, the time and the counts. In the post text, segments between pairs of '#'
 * become tappable spans. Click, touch and span objects are created on every bind with this adapter
 * and the row's bean, so they can reach the context and the registered listeners. The holder field
 * is overwritten on every bind, so it refers to the row bound most recently.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.bean.RoastBean;
import com.quavanor.maimaifang.freedom.util.ImageLoaderHelper;

import java.util.Collections;
import java.util.List;

public class RoastAdapter extends FddBaseAdapter<RoastBean>{

	Context mContext;
	private RoastHolder holder=null;
	ActionCallBack actionCallBack =null;
	RoastImageListener roastImageListener;
	int roastType;
	int y;
	public RoastAdapter(Context context) {
		super(context);
		mContext=context;
	}
	
	final void uMengOnEvent(String event){    
		new EventTracker(mContext).onEvent(event);
	}

	@Override
	public void initItems(List<RoastBean> data) {
		// Sorts the caller's list in place using RoastBean's natural order before it is stored.
		Collections.sort(data);
		super.initItems(data);
	}
	@Override
	public void appendItem(List<RoastBean> data) {
		// Only the new batch is sorted here; items already held are not re-sorted together with
		// it.
		Collections.sort(data);
		super.appendItem(data);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RoastBean roastBean = getItem(position);
		// A new row inflates the layout and caches its views in a holder kept as the tag; a
		// recycled row reads that holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.roast_list_item_layout, null);
			holder =new RoastHolder(this);
			holder.rootLayout = convertView.findViewById(R.id.roast_lay);
			holder.contentText = (TextView) convertView.findViewById(R.id.roast_content);
			holder.nameText = (TextView) convertView.findViewById(R.id.roast_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.roast_time);
			holder.zanText = (TextView) convertView.findViewById(R.id.roast_zan);
			holder.reviewText = (TextView) convertView.findViewById(R.id.roast_review);
			holder.divider = convertView.findViewById(R.id.roast_divider);
			holder.zanLayout = (LinearLayout) convertView.findViewById(R.id.zuan_layout);
			holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.huifu_layout);
			holder.zanImage=(ImageView) convertView.findViewById(R.id.zan_imageview);
			holder.roastImage=(ImageView) convertView.findViewById(R.id.roast_imageview);
			convertView.setTag(holder);
		}else {
			holder =(RoastHolder)(convertView.getTag());
		}
		
		
		
			// Replaced on every bind, because a recycled row would otherwise act on the item it
			// showed before.
			holder.zanLayout.setOnClickListener(new RoastLikeClickListener(this, roastBean));
		
		
		//判断是否为点过赞
			if(!roastBean.isFirstClick()){
				holder.zanImage.setImageResource(R.drawable.zan_hover);
				holder.zanText.setTextColor(mContext.getResources().getColor(R.color.zan_hover_color));
			}else{
				holder.zanImage.setImageResource(R.drawable.zan);
				holder.zanText.setTextColor(mContext.getResources().getColor(R.color.zan_color));
			}
		//判断是否有图片
		String imageUrl=roastBean.getImageUrl();
		// The preference defaults to false here; it and whether the device is on Wi-Fi are both
		// handed to ImageLoaderHelper, which decides how to load.
		boolean isWifiMode = PreferenceStore.getInstance(mContext).getBoolean("wifi_mode_key", false);
		boolean isWifi = NetworkUtils.isWifi(mContext);
		if(TextUtils.isEmpty(imageUrl)){
			holder.roastImage.setVisibility(View.GONE);
			android.view.ViewGroup.LayoutParams param =holder.contentText.getLayoutParams();
			param.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.contentText.setLayoutParams(param);
		}else{
			holder.roastImage.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayImage(roastBean.getImageUrl(), holder.roastImage, isWifiMode, R.drawable.suolue,!isWifi);
			holder.roastImage.setOnClickListener(new RoastImageClickListener(this, roastBean));
		}
		
		
		//更新帖子内容
		String content=roastBean.getContent();
		// Text between a pair of '#' lands at odd indexes. Java drops trailing empty strings, so
		// "a#b#" and "a#b" both give [a, b]. The endsWith check tells them apart: in the first, b
		// shows as the link "#b#"; in the second, as plain "#b". "a##b" gives [a, , b], and the
		// empty odd piece is shown as "##".
		String[] allContent=content.split("#");
		int pieceCount=allContent.length;
		holder.contentText.setText("");
		// Content made only of '#' splits into an empty array and is shown unchanged; an empty
		// string splits into one empty piece.
		if(pieceCount>0){
			
			for(int j=0;j<pieceCount;j++){
				String piece=allContent[j];
				if(j%2==1){
					if(TextUtils.isEmpty(piece)){
						holder.contentText.append("##");
						continue;
					}
					if(content.endsWith("#")){
						
						// The topic is HTML-escaped in both the href and the label, so characters
						// such as < or & stay literal; Html.fromHtml turns the anchor into a
						// URLSpan.
						holder.contentText.append(Html.fromHtml("<a href=\""+TextUtils.htmlEncode(piece)+"\" ><u>#"+ TextUtils.htmlEncode(piece) +"#</u></a>"));
						
					}else{
						// With no closing '#', the final odd piece is an unpaired topic and stays
						// plain text.
						if(j==(pieceCount-1)){
							holder.contentText.append("#"+ piece);
						}else{
							holder.contentText.append(Html.fromHtml("<a href=\""+TextUtils.htmlEncode(piece)+"\" ><u>#"+ TextUtils.htmlEncode(piece) +"#</u></a>"));
						}
					}
					
				}else{
					holder.contentText.append(piece);
				}
				
			}
			
		}else{
			holder.contentText.setText(content);
		}
		//设置点击事件
		holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
		// Replaces each URLSpan from Html.fromHtml with a RoastTopicLinkSpan over the same range, so a
		// tap is handled by this adapter rather than opened as a URL. clearSpans also removes the
		// underline spans.
		CharSequence text = holder.contentText.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) holder.contentText.getText();
            // Offsets are read from the original text, since the copy has the same characters but
            // loses its spans in clearSpans.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);               
            SpannableStringBuilder style=new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for(URLSpan url : urls){
                RoastTopicLinkSpan myURLSpan = new RoastTopicLinkSpan(this,url);
                style.setSpan(myURLSpan, sp.getSpanStart(url),sp.getSpanEnd(url),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.contentText.setText(style); 
        }
		holder.rootLayout.setOnTouchListener(new RoastTouchListener(this, roastBean));
		holder.nameText.setText(roastBean.getName());
		holder.timeText.setText(roastBean.getCreateTime());
		// Counts are made into strings, because an int passed to setText is taken as a string
		// resource id.
		holder.zanText.setText(roastBean.getTop() + "");
		holder.reviewText.setText(roastBean.getCommentNum() + "");
		// 判断是否最后一个Item,是的话就隐藏分割线
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void setActionCallBackListener(ActionCallBack actionCallBack) {
		this.actionCallBack =actionCallBack;
	}

	/**
	 * Returns false and shows a toast when NetworkUtils reports no network; the caller decides
	 * whether to go on.
	 */
	public boolean toCheckNetWorkValid() {
		boolean netWorkValid = true;
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			netWorkValid = false;
			NetworkUtils.showToast(mContext, "网络不给力");
		}
		return netWorkValid;
	}
	public void setRoastImageListener(RoastImageListener roastImageListener){
		this.roastImageListener=roastImageListener;
	}
	public RoastImageListener getRoastImageListener(){
		return roastImageListener;
	}
	
}
