/*
 * Binds property beans into full list rows (property_item_layout) with price, totals, opening and
 * handover times, offer, commission, latest activity, tags and a square picture. getView inflates
 * or reuses a row, sets the search view and divider, and passes the bean to setItemView, which
 * fills the fields and calls setTags. The device position is cached in fields when the adapter is
 * built and is used for every row's distance. Taps on the three clickable areas reach the hosting
 * activity with the bean as the view tag.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.PropertyBean;
import com.quavanor.maimaifang.freedom.ui.property.PropertyActivity;
import com.quavanor.maimaifang.freedom.ui.user.UserStarActivity;
import com.quavanor.maimaifang.freedom.util.ImageLoaderHelper;
import com.quavanor.maimaifang.freedom.util.LocationUtils;
import com.quavanor.maimaifang.freedom.util.SpanUtils;

public class PropertyAdapter extends FddBaseAdapter<PropertyBean>{

    /**
     * When true and the host is a PropertyActivity, rows forward clicks and row 0 shows the search
     * view. A UserStarActivity host gets clicks regardless.
     */
    boolean flag;
    /**
     * These initializers run after super(context), so they see the base's mContext. The values are
     * not refreshed if a new position is stored later.
     */
    double latitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(mContext).getString("Latitude", ""));
    double longitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(mContext).getString("Longitude", ""));

    public PropertyAdapter(Context context,boolean flag){
        super(context);
        this.flag = flag;
    }

    private void setItemView(PropertyItemHolder holder, PropertyBean item){

        // Each of the three areas gets the same listener and the same bean tag, so the activity
        // can tell which area was tapped by the view and which property by the tag.
        if(flag && mContext instanceof PropertyActivity){
            holder.trendsLayout.setOnClickListener((PropertyActivity) mContext);
            holder.trendsLayout.setTag(item);
            holder.bodyLayout.setOnClickListener((PropertyActivity)mContext);
            holder.bodyLayout.setTag(item);
            holder.imageLayout.setOnClickListener((PropertyActivity)mContext);
            holder.imageLayout.setTag(item);
        }else if(mContext instanceof UserStarActivity){
            holder.trendsLayout.setOnClickListener((UserStarActivity) mContext);
            holder.trendsLayout.setTag(item);
            holder.bodyLayout.setOnClickListener((UserStarActivity)mContext);
            holder.bodyLayout.setTag(item);
            holder.imageLayout.setOnClickListener((UserStarActivity)mContext);
            holder.imageLayout.setTag(item);
        }

        holder.nameText.setText(item.getName());
        holder.areaText.setText(item.getCityName());
        // The item's point Y is paired with the stored latitude, and its point X with the
        // longitude.
        holder.distanceText.setText(LocationUtils.formatDistance(latitude, longitude, item.getPointY(), item.getPointX()));

        int textColor = mContext.getResources().getColor(R.color.property_orange_color);
        if(item.getPrice()==0){
            holder.priceText.setText("售价待定");
        }else {
            // A price of zero shows a pending label. Otherwise one styled span at size 18 is built
            // with the per-square-metre unit.
            holder.priceText.setText(SpanUtils.createStyledText(item.getPrice() + "", "元/平米", textColor, 18));
        }

        setTags(holder,item);

        if(item.getMinTotalPrice()==0){
            holder.totalPriceText.setText("总价待定");
        }else if(item.getMinTotalPrice()>10000){
            int wan = item.getMinTotalPrice()/10000;
            holder.totalPriceText.setText(SpanUtils.createStyledText(wan+"","万元起",textColor,16));
        }else {
            holder.totalPriceText.setText(SpanUtils.createStyledText(item.getMinTotalPrice()+"","元起",textColor,16));
        }

        // An empty or null time string falls back to a fixed pending label. The handover time and
        // the offer field below follow the same rule.
        if(!TextUtils.isEmpty(item.getKaipanTime())){
            holder.openText.setText(item.getKaipanTime());
        }else {
            holder.openText.setText("时间待定");
        }

        if(!TextUtils.isEmpty(item.getJiaofangTime())){
            holder.getRoomText.setText(item.getJiaofangTime());
        }else {
            holder.getRoomText.setText("时间待定");
        }

        if(!TextUtils.isEmpty(item.getZhuanxiangyouhui())){
            holder.discountText.setText(item.getZhuanxiangyouhui());
        }else {
            holder.discountText.setText("暂无优惠");
        }

        // With both bounds set, the dash is joined to the max value here, not to the min unit. A
        // missing min shows the pending label even when a max exists.
        if(!TextUtils.isEmpty(item.getChengjiaoCommissionMin())){
            if(!TextUtils.isEmpty(item.getChengjiaoCommissionMax())){
                holder.commissionText.setText(SpanUtils.createFourPartText( item.getChengjiaoCommissionMin()+"", item.getChengjiaoCommissionMinUnit(),  " — " +item.getChengjiaoCommissionMax(),item.getChengjiaoCommissionMaxUnit(),textColor,16));
            }else {
                holder.commissionText.setText(SpanUtils.createStyledText( item.getChengjiaoCommissionMin()+"", item.getChengjiaoCommissionMinUnit(),textColor,16));
            }
        }else {
            holder.commissionText.setText("奖金待定");
        }

        // The activity area is disabled when there is no title, so it cannot be tapped while
        // showing the no-activity text.
        if(!TextUtils.isEmpty(item.getNewActivityTitle())){
            holder.trendsLayout.setEnabled(true);
            holder.activityText.setText("最新动态："+item.getNewActivityTitle());
        }else {
            holder.trendsLayout.setEnabled(false);
            holder.activityText.setText("最新动态：暂无动态");
        }


        boolean isWifiMode  = PreferenceStore.getInstance(mContext).getBoolean("wifi_mode_key",false);
        boolean isWifi = NetworkUtils.isWifi(mContext);
        int imageViewWidth = NetworkUtils.dpToPx(mContext,100.0F);
        int imageViewHeight = NetworkUtils.dpToPx(mContext,100.0F);
        // The suffix carries the 100dp-square size in pixels. For example, it is ".200x200" if
        // dpToPx returns 200.
        String suffix = "."+imageViewWidth+"x"+imageViewHeight;

        ImageLoaderHelper.displayImageWithSuffix(item.getDefPic(), holder.image, isWifiMode, R.drawable.icon_default_property,!isWifi,suffix,mContext);

        // The commission icon follows the bean's isIsYong flag and is set both ways, so recycled
        // rows stay correct.
        if(item.isIsYong()){
            holder.commissionIcon.setVisibility(View.VISIBLE);
        }else {
            holder.commissionIcon.setVisibility(View.GONE);
        }


    }

    private void setTags(PropertyItemHolder holder,PropertyBean item){

        // All three labels are reset to INVISIBLE before filling, so a reused row drops labels
        // from its last bean.
        holder.label1Text.setVisibility(View.INVISIBLE);
        holder.label2Text.setVisibility(View.INVISIBLE);
        holder.label3Text.setVisibility(View.INVISIBLE);

        // With no tags, the whole label row is removed from layout. Otherwise it is shown again,
        // which a reused row needs after being hidden.
        if(item.getTags().length<1){
            holder.labelLayout.setVisibility(View.GONE);
        }else {
            // 标签宽度
            int tagsWidth = (int) mContext.getResources().getDimension(R.dimen.property_tags_width);

            holder.labelLayout.setVisibility(View.VISIBLE);

            // Labels fill from the right: one tag uses label3, two use label2 and label3, three
            // use all. Four or more leave every label hidden.
            if(item.getTags().length==1){
                holder.label3Text.setText(item.getTags()[0]);
                holder.label3Text.setVisibility(View.VISIBLE);
                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if(item.getTags().length==2){
                holder.label2Text.setText(item.getTags()[0]);
                holder.label3Text.setText(item.getTags()[1]);
                holder.label2Text.setVisibility(View.VISIBLE);
                holder.label3Text.setVisibility(View.VISIBLE);
                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if(item.getTags().length==3){
                holder.label1Text.setText(item.getTags()[0]);
                holder.label2Text.setText(item.getTags()[1]);
                holder.label3Text.setText(item.getTags()[2]);
                holder.label1Text.setVisibility(View.VISIBLE);
                holder.label2Text.setVisibility(View.VISIBLE);
                holder.label3Text.setVisibility(View.VISIBLE);
                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertyItemHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.property_item_layout,null);
            holder = new PropertyItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (PropertyItemHolder)convertView.getTag();
        }
        PropertyBean bean = getItem(position);

        // The search view shows only on row 0 in a flagged PropertyActivity. It is set GONE
        // elsewhere so a reused first-row view doesn't repeat it.
        if(flag && position==0 && mContext instanceof PropertyActivity){
            holder.searchView.setVisibility(View.VISIBLE);
            holder.searchView.setOnClickListener((PropertyActivity) mContext);
        }else {
            holder.searchView.setVisibility(View.GONE);
        }

        if(bean!=null){
            setItemView(holder, bean);
        }
        // Here the divider is shown only when the list has exactly one row, and hidden otherwise.
        if(getCount()==1){
            holder.dividerView.setVisibility(View.VISIBLE);
        }else {
            holder.dividerView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Position must be an existing index. notifyDataSetChanged redraws the list straight after.
     */
    public void remove(int position){
        items.remove(position);
        notifyDataSetChanged();
    }
}
