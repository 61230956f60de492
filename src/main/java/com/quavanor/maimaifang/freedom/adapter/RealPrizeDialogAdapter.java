/*
 * Lists deal prizes in a dialog, one row per member tier, with the tier name as the title and that
 * tier's commission as the content.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.DealPrizeBean;
import com.quavanor.maimaifang.freedom.util.SpanUtils;

public class RealPrizeDialogAdapter extends FddBaseAdapter<DealPrizeBean> {

    public RealPrizeDialogAdapter(Context context){
        super(context);
    }

    /**
     * Picks the commission fields matching the member tier named in type. Any other non-empty type
     * sets the title only, and an empty type neither; a recycled row is blanked first.
     */
    private void setItemView(TitleContentHolder holder, DealPrizeBean item){
        // The colour is read for every row and used for both the range and the single-value spans.
        int textColor = mContext.getResources().getColor(R.color.property_red_color);
        String type = item.getType();
        // Both texts are cleared first because the view may be recycled and not every branch below
        // sets them.
        holder.titleText.setText("");
        holder.contentText.setText("");
        if(!TextUtils.isEmpty(type)) {
            holder.titleText.setText(item.getType());

            // Only exact, case-sensitive matches on the three tier names choose a field set. Each
            // tier reads its own getters but follows the same rule: with min and max, the result
            // is min + min unit + dash + max + max unit; with min only, it is one styled value;
            // with no min, the pending label.
            if (type.equals("金牌会员")) {

                if (!TextUtils.isEmpty(item.getGoldCommissionMin())) {
                    if (!TextUtils.isEmpty(item.getGoldCommissionMax())) {
                        holder.contentText.setText(SpanUtils.createFourPartText(item.getGoldCommissionMin() + "", item.getGoldsCommissionsMinUnit() + " — ", item.getGoldCommissionMax(), item.getGoldsCommissionsMaxUnit(), textColor, 14));
                    } else {
                        holder.contentText.setText(SpanUtils.createStyledText(item.getGoldCommissionMin(), item.getGoldsCommissionsMinUnit(), textColor, 14));
                    }
                } else {
                    holder.contentText.setText("奖金待定");
                }
            } else if (type.equals("银牌会员")) {

                if (!TextUtils.isEmpty(item.getSilversCommissionsMin())) {
                    if (!TextUtils.isEmpty(item.getSilversCommissionMax())) {
                        holder.contentText.setText(SpanUtils.createFourPartText(item.getSilversCommissionsMin() + "", item.getSilversCommissionsMinUnit() + " — ", item.getSilversCommissionMax(), item.getSilversCommissionsMaxUnit(), textColor, 14));
                    } else {
                        holder.contentText.setText(SpanUtils.createStyledText(item.getSilversCommissionsMin(), item.getSilversCommissionsMinUnit(), textColor, 14));
                    }
                } else {
                    holder.contentText.setText("奖金待定");
                }
            } else if (type.equals("铜牌会员")) {

                if (!TextUtils.isEmpty(item.getCoppersCommissionsMin())) {
                    if (!TextUtils.isEmpty(item.getCoppersCommissionMax())) {
                        holder.contentText.setText(SpanUtils.createFourPartText(item.getCoppersCommissionsMin() + "", item.getCoppersCommissionsMinUnit() + " — ", item.getCoppersCommissionMax(), item.getCoppersCommissionsMaxUnit(), textColor, 14));
                    } else {
                        holder.contentText.setText(SpanUtils.createStyledText(item.getCoppersCommissionsMin(), item.getCoppersCommissionsMinUnit(), textColor, 14));
                    }
                } else {
                    holder.contentText.setText("奖金待定");
                }
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleContentHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.real_item_layout,null);
            holder = new TitleContentHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (TitleContentHolder) convertView.getTag();
        }
        // The bean is read straight from items and passed to setItemView for every position.
        DealPrizeBean prizeBean = items.get(position);


        setItemView(holder,prizeBean);


        return convertView;
    }
}
