/*
 * Binds review beans into rows showing the sender's name, the reply text, the creation time and a
 * round head image. getView builds a holder by id lookups the first time a row is inflated, then
 * reuses it. The reply text is styled in one of three ways, depending on whether an addressee name
 * is present and how the text starts. setImageHeader shows a cached bitmap at once or hands the
 * URL to an ImageFetcher for loading.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.analytics.EventTracker;
import com.quavanor.maimaifang.freedom.bean.ReviewBean;
import com.quavanor.maimaifang.freedom.imagefetcher.ImageFetcher;
import com.quavanor.maimaifang.freedom.imagefetcher.ImageShape;
import com.quavanor.maimaifang.freedom.util.SpanUtils;

/**
 * Review rows: the sender, the reply (an addressee's name styled), the time and the head image.
 */
public class ReviewAdapter extends FddBaseAdapter<ReviewBean> {

    /**
     * Set from the constructor argument and used by every method here in place of the base class's
     * field of the same name.
     */
    private Context mContext;

    private AdapterMarker actionCallBack = null;

    public ReviewAdapter(Context context){
        super(context);
        this.mContext = context;
    }


    private void uMengOnEvent(String event){
        // 友盟统计评论发帖点击事件
        new EventTracker(mContext).onEvent("topic_submit_click");
    }


    private void updatePhoto(String imgUrl, ImageView header) {
        setImageHeader(imgUrl, header, R.drawable.ic_photo_menu);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewHolder holder;
        if(convertView==null){
            // The holder's views are looked up only when the row is first inflated. Recycled rows
            // fetch the holder from the view tag.
            holder  = new ReviewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.review_list_item_layout,null);
            holder.contentText = (TextView)convertView.findViewById(R.id.review_content);
            holder.nameText = (TextView)convertView.findViewById(R.id.review_name);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.review_image);
            holder.timeText = (TextView) convertView.findViewById(R.id.review_time);
            holder.divider = convertView.findViewById(R.id.review_divider);
            convertView.setTag(holder);
        }else {
            holder = (ReviewHolder)convertView.getTag();
        }
        ReviewBean bean = getItem(position);

        holder.nameText.setText(bean.getFromName());

        int color = mContext.getResources().getColor(R.color.comment_font);
        // With no addressee, the sender's name is styled only when the text already begins with
        // the reply word followed by that name. For example, a sender A with text beginning with
        // the reply word then "A:" gets the styled prefix. Any other text is shown as-is.
        if(TextUtils.isEmpty(bean.getToName())){
            if(bean.getReplyContent().startsWith("回复"+bean.getFromName())){
                holder.contentText.setText(SpanUtils.createPrefixStyledText(bean.getFromName(),bean.getReplyContent(),color,14));
            }else {
                holder.contentText.setText(bean.getReplyContent());
            }
        }else {
            // When there is a recipient the text becomes "回复" + name + ":" + content with the name
            // styled.
            holder.contentText.setText(SpanUtils.createPrefixThreePartText("回复",bean.getToName(),":"+bean.getReplyContent(),color,14));
        }
        holder.timeText.setText(bean.getCreateTime());
        // The head image is loaded with the menu photo drawable as the placeholder.
        updatePhoto(bean.getHeadImage(), holder.avatarImage);

        return convertView;
    }

    // 回调接口
    public void setActionCallBackListener(AdapterMarker listener) {
        actionCallBack = listener;
    }

    public void setImageHeader(String imgFullPath, ImageView imgView, int imageResIfLoading) {

        // A new fetcher sized to 50dp is made for each call. A bitmap already in its cache is set
        // at once, with no shape or placeholder applied.
        int imageViewWidth = NetworkUtils.dpToPx(mContext, 50.0F);
        ImageFetcher fetcher = new ImageFetcher(mContext, imageViewWidth);
        Bitmap bitmap = fetcher.getCachedBitmap(imgFullPath);

        if (bitmap != null) {
            imgView.setImageBitmap(bitmap);
        } else {
            // On a cache miss, the circle shape and the placeholder are set before display is
            // called, so the load uses them.
            fetcher.setShape(ImageShape.Circle);
            fetcher.setPlaceholder(imageResIfLoading);
            fetcher.display(imgFullPath, imgView);
        }
    }


}
