/*
 * Daily sign-in screen. On start it reads the user's sign-in record from the server and shows it
 * in a grid of reward cells and a single button; pressing the button posts today's sign-in. Both
 * requests go through ApiRequest with static nested listeners that hold the activity, dismiss the
 * progress dialog and feed showSignInState. State lives in signInData: a load replaces it, a
 * submit updates its fields in place, and showSignInState passes it to the adapter, which picks
 * each cell's icon and colours from the day count and today's signed flag. A successful sign-in
 * also sends a sticky broadcast.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SignInData;
import com.quavanor.maimaifang.freedom.bean.SignInWrite;
import com.quavanor.maimaifang.freedom.bean.WeekDetail;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlideWithPathMenuActivity;
import com.quavanor.maimaifang.freedom.widget.SignInGridView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class UserSignInActivity extends BaseSlideWithPathMenuActivity {
    static final String TAG = UserSignInActivity.class.getSimpleName();

    private SignInGridView gridView;
    private Button signInButton;
    private SignInAdapter adapter;

    /**
     * Starts as an empty record so a submit before any load still has an object to update; a
     * successful load replaces it.
     */
    SignInData signInData = new SignInData();


    /**
     * Called from both listeners. It refreshes the grid first, since the adapter is null until
     * initData runs, and then sets the button: if today is signed, the button is disabled and
     * shows the claimed label; otherwise it is enabled with white text.
     */
    @SuppressLint("ResourceAsColor")
	void showSignInState(SignInData signIn) {
        if (adapter != null) {
            adapter.updateAdapter(signIn);
        }

        if (signIn.isSinged()) {
            signInButton.setEnabled(false);
            signInButton.setText("已领取");
            signInButton.setTextColor(getResources().getColor(R.color.signin_color_normal));
        } else {
            signInButton.setEnabled(true);
            signInButton.setText("立刻签到");
            signInButton.setTextColor(Color.WHITE);
        }
    }

    private void submitSignIn() {
        if (isNetworkAvailable()) {
            // The progress dialog is shown after the request is queued; the callback hides it via
            // dismissProgress. Nothing is sent or shown when offline.
            ApiRequest.sendRequest("/registration/registration_write", CommonParams.create(), new SignInSubmitListener(this));
            showProgress("正在提交...");
        }
    }

    /**
     * Called once from initData. When offline, nothing is sent and the grid keeps the default
     * cells from the adapter's built-in list.
     */
    private void loadSignInData() {
        if (isNetworkAvailable()) {
            ApiRequest.sendRequest("/registration/registration_read", CommonParams.create(), new SignInLoadListener(this));
            showProgress("正在加载");
        }
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, sets the inherited menuType to -1.
        menuType = -1;
        return R.layout.user_signin_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView.setText("每日签到");
    }

    @Override
    public void initData() {
        super.initData();

        gridView = (SignInGridView) findViewById(R.id.grid);
        signInButton = (Button) findViewById(R.id.sign_in_btn);
        signInButton.setOnClickListener(this);

        // Null data makes every cell draw in its neutral state until the first load arrives.
        adapter = new SignInAdapter(this, null);
        gridView.setAdapter(adapter);
        gridView.setEnabled(false);

        // Runs after the adapter is attached, so the load callback has a grid to update.
        loadSignInData();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.sign_in_btn:
                submitSignIn();
                break;
        }
    }

    /**
     * Handles the sign-in post. A non-200 status shows the server message; otherwise the data
     * object is read as SignInWrite, its message is toasted, and its days, offline, buff and
     * success values are copied into the activity's record before the screen is redrawn.
     */
    static class SignInSubmitListener implements RequestListener {
        final UserSignInActivity activity;

        SignInSubmitListener(UserSignInActivity signInActivity) {
            activity = signInActivity;
        }

        @Override
        public void requestCallback(RequestResultInfo info) {
            // Dismissed before any branch, so the progress dialog closes on error statuses and
            // parse failures alike.
            activity.dismissProgress();
            if(info.getStatus() != 200)
            {
                activity.showToast(info.getMessage());
            } else
            {
                try
                {
                    // Tracked before parsing, so the event is recorded even when parsing fails.
                    activity.trackEvent("click_sign_in");
                    SignInWrite signIn = JSON.parseObject(info.getJsonObj().getString("data"), SignInWrite.class);
                    activity.showToast(signIn.message);
                    // Updating in place keeps fields that only the load fills, such as the week
                    // detail list, for the redraw that follows.
                    if(activity.signInData != null)
                    {
                        activity.signInData.setDays(signIn.days);
                        activity.signInData.setOffLine(signIn.offline);
                        activity.signInData.setBuff(signIn.buff);
                        activity.signInData.setSinged(signIn.success);
                    }
                    activity.showSignInState(activity.signInData);
                    Intent intent = new Intent("com.quavanor.maimaifang.ACTION_SIGN_IN");
                    // Sticky, so a receiver registered later still gets the last sign-in intent.
                    activity.sendStickyBroadcast(intent);
                }
                catch(JSONException e)
                {
                    Logger.error(UserSignInActivity.TAG, e.toString());
                }
            }
        }
    }

    /**
     * Handles the initial read. A non-200 status shows the server message, a parse error is only
     * logged, and a parsed record becomes the activity's signInData and is drawn.
     */
    static class SignInLoadListener implements RequestListener {
        // 内部类引用外部类
        final UserSignInActivity activity;

        SignInLoadListener(UserSignInActivity signInActivity) {
            activity = signInActivity;
        }

        @Override
        public void requestCallback(RequestResultInfo info) {
            activity.dismissProgress();
            if (info.getStatus() != 200) {
                activity.showToast(info.getMessage());
            } else
                try {
                    // Replaces signInData entirely; JSON null data parses to null and keeps the
                    // current signInData and screen.
                    SignInData read = JSON.parseObject(info.getJsonObj().getString("data"), new SignInDataTypeReference(this));
                    if (read == null) {
                        return;
                    }
                    activity.signInData = read;
                    Logger.debug("UserSignInActivity", (new StringBuilder("signinData : ")).append(activity.signInData.toString()).toString());
                    activity.showSignInState(activity.signInData);
                } catch (JSONException e) {
                    Logger.error(UserSignInActivity.TAG, e.toString());
                }
        }
    }

    /**
     * Adapter for the reward grid. Its list has eight entries, and index 6 is a zero placeholder
     * whose cell is hidden. The seven visible cells are therefore positions 0 to 5 and 7, and day
     * counts are compared against positions with that gap in mind.
     */
    static final class SignInAdapter extends BaseAdapter {
        // 外部类引用
        final UserSignInActivity activity;

        private List<WeekDetail> list;
        private SignInData data;

        public SignInAdapter(UserSignInActivity signInActivity, SignInData signIn) {
            activity = signInActivity;

            data = signIn;
            list = new ArrayList<WeekDetail>();
            list.add(new WeekDetail(6, 2, 1));
            list.add(new WeekDetail(8, 7, 2));
            list.add(new WeekDetail(10, 15, 3));
            list.add(new WeekDetail(12, 25, 4));
            list.add(new WeekDetail(16, 37, 5));
            list.add(new WeekDetail(18, 53, 6));
            list.add(new WeekDetail(0, 0, 0));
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
            // Inflates the item layout only when no recycled view is given and caches its child
            // views in the tag; a recycled view reuses them.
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
            // Label, reward text and, further down, visibility are set on every bind, so a
            // recycled cell never keeps the claimed label or hidden state from another position.
            holder.dayText.setText((new StringBuilder("\u7B2C")).append(list.get(position).getDay()).append("\u5929").toString());
            holder.rewardText.setText((new StringBuilder("+")).append(list.get(position).getBaseScore()).toString());
            // Cell state rules. If today is signed, every cell is claimed when days is 7;
            // otherwise cells below days are claimed and the rest are neutral, so days 3 claims 0
            // to 2. If today is not signed, cells below days are claimed and the cell at days is
            // today's highlight. With days 6 that cell is the hidden placeholder, so position 7 is
            // highlighted instead. With days 3, positions 0 to 2 are claimed, 3 is highlighted,
            // and 4, 5 and 7 stay neutral.
            if(data == null)
            {
                holder.imageView.setImageResource(R.drawable.ic_sign_in_normal);
                holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
                holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_disable));
            } else
            if(data.isSinged())
            {
                // Position 7 is never below days while days is at most 7, so days equal to 7 is
                // checked separately to claim the last cell.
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
                holder.rewardText.setTextColor(Color.WHITE);
                holder.rewardUnitText.setTextColor(Color.WHITE);
            } else
            {
                holder.imageView.setImageResource(R.drawable.ic_sign_in_normal);
                holder.rewardText.setTextColor(activity.getResources().getColor(R.color.signin_color_today));
                holder.rewardUnitText.setTextColor(activity.getResources().getColor(R.color.signin_color_normal));
            }
            // 第7格是占位项，不显示
            if(position == 6)
                convertView.setVisibility(View.GONE);
            else
                convertView.setVisibility(View.VISIBLE);
            return convertView;
        }

        /**
         * Stores the new record. When it carries more than six week entries, the method copies
         * that list and inserts a placeholder at index 6 so positions line up with the grid; for
         * example, seven entries become eight, with the server's seventh at position 7. A null
         * record or a shorter list keeps the current entries. The list must be an ArrayList at
         * runtime for the cast and clone. The grid is redrawn in every case.
         */
        public void updateAdapter(SignInData signIn) {
            data = signIn;
            if(signIn != null && signIn.getWeekDetailList() != null && signIn.getWeekDetailList().size() > 6)
            {
                ArrayList weekDetailList = (ArrayList)signIn.getWeekDetailList().clone();
                weekDetailList.add(6, new WeekDetail(0, 0, 0));
                list.clear();
                list.addAll(weekDetailList);
            }
            notifyDataSetChanged();
        }
    }
}
