/*
 * Binds property beans into compact list rows (new_property_item_layout) showing name, city,
 * distance, unit price, total price, tags, commission, counts and a picture. getView recycles or
 * inflates a row, sets the header and divider, then hands the bean to setItemView, which fills the
 * text fields, calls setTags and starts the image load. The device position is read once into
 * fields and used for every row's distance. Row clicks go to the hosting activity, which gets the
 * bean back from the clicked view's tag.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

public class NewPropertyAdapter extends FddBaseAdapter<PropertyBean> {

    /**
     * Set through the constructor. Only when it is true does a PropertyActivity host get row
     * clicks and the header on row 0; a UserStarActivity host gets row clicks whatever its value.
     */
    boolean flag;
    /**
     * The stored position is read when the adapter is built, after the base constructor has run,
     * so these field initializers see its mContext. A position saved later is not seen until a new
     * adapter is made.
     */
    double latitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(mContext).getString("Latitude",""));
    double longitude = LocationUtils.parseDoubleOrZero(PreferenceStore.getInstance(mContext).getString("Longitude",""));

    public NewPropertyAdapter(Context context,boolean flag){
        super(context);
        this.flag = flag;
    }

    private void setItemView(NewPropertyViewHolder holder, PropertyBean item){

        // The activity itself is the click listener. Storing the bean as the view's tag lets it
        // find which property was tapped. With a host of any other type, no listener is set here.
        if(flag && mContext instanceof PropertyActivity){
            holder.itemLayout.setOnClickListener((PropertyActivity)mContext);
            holder.itemLayout.setTag(item);
        }else if(mContext instanceof UserStarActivity){
            holder.itemLayout.setOnClickListener((UserStarActivity)mContext);
            holder.itemLayout.setTag(item);
        }

        holder.nameText.setText(item.getName());
        holder.areaText.setText(item.getCityName());
        // The item's point Y goes in beside the stored latitude, and its point X beside the
        // longitude.
        holder.distanceText.setText(LocationUtils.formatDistance(latitude,longitude,item.getPointY(),item.getPointX()));

        int textColor = mContext.getResources().getColor(R.color.property_red_color);
        // A price of exactly zero shows a fixed pending label. Any other value is styled with the
        // unit, with the number and the unit in sizes 14 and 12.
        if(item.getPrice()==0){
            holder.priceText.setText("售价待定");
        }else {
            holder.priceText.setText(SpanUtils.createStyledTextWithSize(item.getPrice()+"","元/平",textColor,14,12));
        }

        setTags(holder,item);

        // Totals above 10000 are shown in units of ten thousand, truncated by integer division.
        // For example, 2350000 gives 235 and 15999 gives 1. Exactly 10000 is not above the limit,
        // so it shows as 10000 with the plain unit.
        if(item.getMinTotalPrice()==0){
            holder.totalPriceText.setText("总价待定");
        }else if(item.getMinTotalPrice()>10000){
            int wan = item.getMinTotalPrice()/10000;
            holder.totalPriceText.setText(SpanUtils.createStyledTextWithSize(wan+"","万元起",textColor,14,12));
        }else {
            holder.totalPriceText.setText(SpanUtils.createStyledTextWithSize(item.getMinTotalPrice()+"","元起",textColor,14,12));
        }

        // Both bounds give a range with a dash after the min unit. A min alone gives one styled
        // value. A missing min shows the pending label even if a max exists.
        if(!TextUtils.isEmpty(item.getChengjiaoCommissionMin())){
            if(!TextUtils.isEmpty(item.getChengjiaoCommissionMax())){
                holder.commissionText.setText(SpanUtils.createFourPartText( item.getChengjiaoCommissionMin()+"", item.getChengjiaoCommissionMinUnit()+" — " , item.getChengjiaoCommissionMax()+"",item.getChengjiaoCommissionMaxUnit(),textColor,14));
            }else {
                holder.commissionText.setText(SpanUtils.createStyledText( item.getChengjiaoCommissionMin()+"", item.getChengjiaoCommissionMinUnit(),textColor,14));
            }
        }else {
            holder.commissionText.setText("奖金待定");
        }
        holder.brokerText.setText(""+item.getCooperationAgent());
        holder.customerText.setText(""+item.getIntentionCustomer());
        holder.dealText.setText(item.getDealNumber()+"套");

        boolean isWifiMode  = PreferenceStore.getInstance(mContext).getBoolean("wifi_mode_key",false);
        boolean isWifi = NetworkUtils.isWifi(mContext);
        int imageViewWidth = NetworkUtils.dpToPx(mContext,165.0F);
        int imageViewHeight = NetworkUtils.dpToPx(mContext,121.0F);
        // The suffix encodes the target size in pixels. If dpToPx returns 330 and 242, the result
        // is ".330x242". The stored wifi-mode preference and whether the device is off Wi-Fi are
        // passed to the helper along with it.
        String suffix = "."+imageViewWidth+"x"+imageViewHeight;
        Log.e("DEBUG","图片路径："+item.getDefPic());
        ImageLoaderHelper.displayImageWithSuffix(item.getDefPic(), holder.image, isWifiMode, R.drawable.icon_default_property,!isWifi,suffix,mContext);

    }

    private void setTags(NewPropertyViewHolder holder,PropertyBean item){

        // All three tags are hidden first, keeping their space, so a recycled row never shows a
        // previous bean's tags.
        holder.tag1Text.setVisibility(View.INVISIBLE);
        holder.tag2Text.setVisibility(View.INVISIBLE);
        holder.tag3Text.setVisibility(View.INVISIBLE);

        // Tags fill from the right. One tag goes to tag3, two go to tag2 and tag3, and three fill
        // all. Four or more match no branch and leave all three hidden.
        if(item.getTags().length >= 1){
            // 标签宽度
            int tagsWidth = (int) mContext.getResources().getDimension(R.dimen.property_tags_width);

            if(item.getTags().length==1){
                holder.tag3Text.setText(" "+item.getTags()[0]+" ");
                holder.tag3Text.setVisibility(View.VISIBLE);

                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if(item.getTags().length==2){
                holder.tag2Text.setText(" "+item.getTags()[0]+" ");
                holder.tag3Text.setText(" "+item.getTags()[1]+" ");
                holder.tag2Text.setVisibility(View.VISIBLE);
                holder.tag3Text.setVisibility(View.VISIBLE);
                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if(item.getTags().length==3){
                holder.tag1Text.setText(" "+item.getTags()[0]+" ");
                holder.tag2Text.setText(" "+item.getTags()[1]+" ");
                holder.tag3Text.setText(" "+item.getTags()[2]+" ");
                holder.tag1Text.setVisibility(View.VISIBLE);
                holder.tag2Text.setVisibility(View.VISIBLE);
                holder.tag3Text.setVisibility(View.VISIBLE);
                new LinearLayout.LayoutParams(tagsWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewPropertyViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_property_item_layout,null);
            holder = new NewPropertyViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (NewPropertyViewHolder)convertView.getTag();
        }
        PropertyBean propertyBean = getItem(position);


        // Only row 0 under a PropertyActivity with flag set shows the header. Every other row sets
        // it GONE, so a recycled first-row view doesn't carry it down the list.
        if(flag && position==0 && mContext instanceof PropertyActivity){
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setOnClickListener((PropertyActivity) mContext);
        }else {
            holder.headerView.setVisibility(View.GONE);
        }

        if(propertyBean!=null){
            setItemView(holder, propertyBean);
        }
        // The divider is hidden only when the list holds exactly one row.
        if(getCount()==1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Position must index an existing row. The list is redrawn straight after the removal.
     */
    public void remove(int position){
        items.remove(position);
        notifyDataSetChanged();
    }
}
