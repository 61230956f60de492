/*
 * Binds post items for a topic list, using the same row layout as the post list but without the
 * image and like-click views. Post text is split on '#', and paired segments become tappable
 * spans. Each span is then replaced with a TopicLinkSpan that holds only this adapter. A tap
 * anywhere on the row goes to a TopicClickListener with the row's bean, and the like icon beside
 * the count follows the bean's isTopd flag.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.bean.RoastBean;

public class TopicAdapter extends FddBaseAdapter<RoastBean>{

	/**
	 * Hides the base adapter's field of the same name; the constructor sets both to the same
	 * context.
	 */
	Context mContext;

	TopicActionCallback actionCallBack = null;

	public TopicAdapter(Context context) {
		super(context);
		mContext=context;
	}

	final void uMengOnEvent(String event){    
		new EventTracker(mContext).onEvent(event);
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TopicHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.roast_list_item_layout, null);
			holder =new TopicHolder(this);
			holder.rootLayout = convertView.findViewById(R.id.roast_lay);
			holder.contentText = (TextView) convertView.findViewById(R.id.roast_content);
			
			holder.nameText = (TextView) convertView.findViewById(R.id.roast_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.roast_time);
			holder.zanText = (TextView) convertView.findViewById(R.id.roast_zan);
			holder.reviewText = (TextView) convertView.findViewById(R.id.roast_review);
			holder.divider = convertView.findViewById(R.id.roast_divider);
			convertView.setTag(holder);
		}else {
			holder =(TopicHolder)(convertView.getTag());
		}


		// Precondition: the item and its content are non-null, since both are dereferenced right
		// away.
		final RoastBean roastBean = getItem(position);
		String content=roastBean.getContent();
		// Odd indexes hold text between a pair of '#'. For "x#y#z#w" the pieces are [x, y, z, w].
		// y becomes the link "#y#". Because the content does not end with '#', the last piece w
		// has no closing '#' and is shown as plain "#w".
		String[] allContent=content.split("#");
		int pieceCount=allContent.length;
		holder.contentText.setText("");
		if(pieceCount>0){
			
			for(int j=0;j<pieceCount;j++){
				String piece=allContent[j];
				Logger.debug("devlog", "content:"+content+", piece:"+piece);
				if(j%2==1){
					if(TextUtils.isEmpty(piece)){
						holder.contentText.append("##");
						continue;
					}
					if(content.endsWith("#")){
						// The piece is HTML-escaped in both the href and the label; Html.fromHtml
						// turns the anchor into a URLSpan.
						holder.contentText.append(Html.fromHtml("<a href=\""+TextUtils.htmlEncode(piece)+"\" ><u>#"+ TextUtils.htmlEncode(piece) +"#</u></a>"));
					
					}else{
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
		CharSequence text = holder.contentText.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) holder.contentText.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);               
            SpannableStringBuilder style=new SpannableStringBuilder(text);
            // Offsets are read from the original text because clearSpans strips the copy; this
            // also drops the underline from the u tag.
            style.clearSpans();//should clear old spans
            for(URLSpan url : urls){
                // The new span gets only the adapter, so it does not carry the topic text.
                TopicLinkSpan myURLSpan = new TopicLinkSpan(this);
                style.setSpan(myURLSpan, sp.getSpanStart(url),sp.getSpanEnd(url),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.contentText.setText(style); 
        }
		holder.rootLayout.setOnClickListener(new TopicClickListener(this, roastBean));
		
		
		holder.nameText.setText(roastBean.getName());
		holder.timeText.setText(roastBean.getCreateTime());
		// Converted to String, because an int passed to setText is read as a resource id.
		holder.zanText.setText(roastBean.getTop() + "");
		holder.reviewText.setText(roastBean.getCommentNum() + "");
        //判断是否点过赞
        Drawable drawable =null;
        if(roastBean.isTopd()){
        	drawable = mContext.getResources().getDrawable(R.drawable.ic_topic_yizan);
        }else{
        	drawable = mContext.getResources().getDrawable(R.drawable.ic_topic_zan);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
 		holder.zanText.setCompoundDrawables(null, null, drawable, null);
        
     // 判断是否最后一个Item,是的话就隐藏分割线
     		if (position == getCount() - 1) {
     				holder.divider.setVisibility(View.GONE);
     			} else {
     				holder.divider.setVisibility(View.VISIBLE);
     			}
     		
     		
     			return convertView;
     	}

     	public void setActionCallBackListener(TopicActionCallback actionCallBack) {
     		this.actionCallBack =actionCallBack;
     	}

     	
     }
