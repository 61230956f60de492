package com.quavanor.maimaifang.freedom.ui.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SignInData;
import com.quavanor.maimaifang.freedom.bean.WeekDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of eight cells: seven days plus a blank spacer at index 6, so day seven's cell sits at
 * position 7.
 */
final class UserSignInActivity$SignInAdapter extends BaseAdapter {
	// 外部类引用
	final UserSignInActivity activity;
	
    private List<WeekDetail> list;
    private SignInData data;

    public UserSignInActivity$SignInAdapter(UserSignInActivity signinactivity, SignInData signin) {
    	activity = signinactivity;
    	
        data = signin;
        list = new ArrayList<WeekDetail>();
        list.add(new WeekDetail(6, 2, 1));
        list.add(new WeekDetail(8, 7, 2));
        list.add(new WeekDetail(10, 15, 3));
        list.add(new WeekDetail(12, 25, 4));
        list.add(new WeekDetail(16, 37, 5));
        list.add(new WeekDetail(18, 53, 6));
        // Spacer at index 6; getView hides it and updateAdapter reinserts one at the same place.
        list.add(new WeekDetail(0, 0, 0));
        // Default rows until server data arrives; the arguments are passed to WeekDetail as they
        // stand.
        list.add(new WeekDetail(66, 113, 7));
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public WeekDetail getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
        SignInViewHolder holder = null;
        if(convertView == null)
        {
            convertView = activity.getLayoutInflater().inflate(R.layout.user_signin_grid_item_layout, parent, false);
            holder = new SignInViewHolder(activity);
            holder.imageView = (ImageView)convertView.findViewById(R.id.sign_in_img);
            holder.dayText = (TextView)convertView.findViewById(R.id.sign_in_day);
            holder.rewardText = (TextView)convertView.findViewById(R.id.sign_in_jiangli);
            holder.rewardUnitText = (TextView)convertView.findViewById(R.id.sign_in_jiangli_unit);
            convertView.setTag(holder);
        } else
        {
            holder = (SignInViewHolder)convertView.getTag();
        }
        // Builds the day label from the cell's day value before any state overrides it.
        holder.dayText.setText((new StringBuilder("\u7B2C")).append(list.get(position).getDay()).append("\u5929").toString());
        holder.rewardText.setText((new StringBuilder("+")).append(list.get(position).getBaseScore()).toString());
        if(data == null)
        {
            holder.imageView.setImageResource(R.drawable.ic_sign_in_normal);
            holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
            holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
        } else
        if(data.isSinged())
        {
            // A full count of 7 marks every cell as claimed, including the last one at position 7,
            // which position < 7 would miss.
            if(data.getDays() == 7 || position < data.getDays())
            {
                holder.imageView.setImageResource(R.drawable.ic_sign_in_already);
                holder.dayText.setText("\u5DF2\u9886\u53D6");
                holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
                holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
            } else
            {
                holder.imageView.setImageResource(R.drawable.ic_sign_in_normal);
                holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_today));
                holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_normal));
            }
        } else
        if(position < data.getDays())
        {
            holder.imageView.setImageResource(R.drawable.ic_sign_in_already);
            holder.dayText.setText("\u5DF2\u9886\u53D6");
            holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
            holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
        } else
        if(position == data.getDays() || data.getDays() == 6 && position == 7)
        {
            holder.imageView.setImageResource(R.drawable.ic_sign_in_today);
            holder.rewardText.setTextColor(-1);
            holder.rewardUnitText.setTextColor(-1);
        } else
        {
            holder.imageView.setImageResource(R.drawable.ic_sign_in_normal);
            holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_today));
            holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_normal));
        }
        // 第7格是占位项，不显示
        if(position == 6)
            convertView.setVisibility(8);
        else
            convertView.setVisibility(0);
        return convertView;
    }

    public void updateAdapter(SignInData d) {
        data = d;
        // Only server lists with more than six entries are used; shorter or missing lists keep the
        // current rows but still redraw with the new data.
        if(d != null && d.getWeekDetailList() != null && d.getWeekDetailList().size() > 6)
        {
            // Cloned so inserting the spacer does not change the list held by the SignInData.
            ArrayList weekDetailList = (ArrayList)d.getWeekDetailList().clone();
            weekDetailList.add(6, new WeekDetail(0, 0, 0));
            list.clear();
            list.addAll(weekDetailList);
        }
        notifyDataSetChanged();
    }
}
