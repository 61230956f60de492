/*
 * Shows check-in statistics: a header with today's and total counts and a line chart sits above a
 * pull-to-refresh list of per-project rows. reload fetches everything in one request, and
 * bindCheckInData spreads the reply over the header texts, the adapter and the chart. The fragment
 * is also the slide listener of every slidable row, keeping selectedSlideView so that only one row
 * stays open. Deleting a row asks the server first and removes it from the adapter only on
 * success.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.ui.fragment.BaseFragment;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.CheckInBean;
import com.quavanor.maimaifang.freedom.bean.PropertyStatistics;
import com.quavanor.maimaifang.freedom.widget.CustomerLineChart;
import com.quavanor.maimaifang.freedom.widget.slidelist.MicroSlideView;
import com.quavanor.maimaifang.freedom.widget.slidelist.OnSlideListener;
import com.quavanor.maimaifang.freedom.widget.slidelist.PullToRefreshSlideListView;
import com.quavanor.maimaifang.freedom.widget.slidelist.SlideView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签到统计: 今日与累计签到数, 近七天签到折线图, 各楼盘签到列表 (可删除的行左滑删除), 下拉刷新,
 * 点楼盘看签到的用户.
 */
public class CheckInDataFragment extends BaseFragment implements OnSlideListener {

    PullToRefreshSlideListView listView;
    MicroShopAdapter adapter;
    /**
     * Read from staffId on each reload and sent with checkInLogs; empty until the first reload.
     */
    String userId = "";

    private CustomerLineChart lineChart;
    private TextView todayText, totalText;
    /**
     * The row last recorded by onSlideStateChanged; null until a row first opens or takes over a
     * touch.
     */
    private SlideView selectedSlideView;

    @Override
    protected int getLayoutId() {
        return R.layout.visit_data_fragment;
    }

    @Override
    protected void initViews() {
        // The header is inflated without a parent and later added to the inner ListView, ahead of
        // the adapter rows.
        View headerView = LayoutInflater.from(context).inflate(R.layout.visit_data_header_layout, null);
        todayText = (TextView) headerView.findViewById(R.id.account_whp_txt);
        totalText = (TextView) headerView.findViewById(R.id.account_whp_all_txt);
        lineChart = (CustomerLineChart) headerView.findViewById(R.id.line_chart);
        lineChart.setDrawYValues(false);
        lineChart.setDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.setGridColor(Color.parseColor("#f16765"));
        lineChart.setNoDataText("暂无数据");
        lineChart.setBackgroundColor(Color.parseColor("#ee5854"));
        lineChart.setDrawLegend(false);
        lineChart.setDrawBorder(false);
        // Offsets are left, top, right, bottom: 15dp on the left and bottom, none on top, 8dp on
        // the right.
        int leftAndRight = NetworkUtils.dpToPx(context, 15);
        lineChart.setOffsets(leftAndRight, 0, NetworkUtils.dpToPx(context, 8), leftAndRight);
        lineChart.getXLabels().setPosition(XLabelPosition.BOTTOM);
        lineChart.getXLabels().setTextColor(Color.WHITE);
        // Five labels on the Y axis, white like the X labels below the chart.
        lineChart.getYLabels().setLabelCount(5);
        lineChart.getYLabels().setTextColor(Color.WHITE);

        adapter = new MicroShopAdapter(this, context);
        listView = (PullToRefreshSlideListView) rootView.findViewById(R.id.expand_list);
        listView.setAdapter(adapter);
        listView.getRefreshableView().addHeaderView(headerView);
        // Refresh only works by pulling down from the top; there is no load-more at the bottom.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new CheckInRefreshListener(this));
        listView.setOnItemClickListener(new CheckInItemClickListener(this));
        // The first load runs as soon as the views exist.
        reload();
    }

    @Override
    public void onClick(View v) {
    }

    void reload() {
        // Offline, onRefreshComplete still runs so a pull in progress stops spinning.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("网络不给力");
            listView.onRefreshComplete();
            return;
        }
        userId = PreferenceStore.getInstance(context).getString("staffId", "");
        Map<String, String> params = CommonParams.create();
        params.put("userId", userId);
        ApiRequest.sendRequest("/microShop/checkInLogs", params, new RequestListener() {
            @Override
            public void requestCallback(RequestResultInfo result) {
                // Completed before parsing so the refresh indicator stops on success, error or
                // parse failure alike.
                listView.onRefreshComplete();
                try {
                    if (result.getStatus() == 200) {
                        bindCheckInData(JSON.parseObject(result.getJsonObj().getString("data"), CheckInBean.class));
                    } else {
                        showToast(result.getMessage());
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the header, list and chart keep their old
                    // data.
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindCheckInData(CheckInBean bean) {
        todayText.setText(bean.getAllProjectOneDay());
        totalText.setText(bean.getTotalProjectDays());
        adapter.initItems(bean.getStatisticsModels());
        List<String[]> days = bean.getAllProjectSevenDays();
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<String> dates = new ArrayList<String>();
        // Each day is a two-element array: [0] the count, parsed with Float.valueOf, and [1] a
        // date string.
        for (int i = 0; i < days.size(); i++) {
            values.add(new Entry(Float.valueOf(days.get(i)[0]), i));
            // Keeps the text after the first '-': a yyyy-MM-dd string becomes MM-dd, and one
            // without '-' is kept whole because indexOf gives -1.
            dates.add(days.get(i)[1].substring(days.get(i)[1].indexOf("-") + 1));
        }
        LineDataSet dataSet = new LineDataSet(values, "一周签到折线图");
        dataSet.setLineWidth(2f);
        dataSet.setCircleSize(6f);
        dataSet.setCircleColor(Color.WHITE);
        dataSet.setColor(Color.WHITE);
        dataSet.setDrawFilled(true);
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(dataSet);
        // Labels and entries share index i, so label i sits under point i.
        lineChart.setData(new LineData(dates, dataSets));
        // The X-axis draw-in animation lasts 1000 ms.
        lineChart.animateX(1000);
    }

    void showToast(String msg) {
        NetworkUtils.showToast(context, msg);
    }

    /** 只留一行滑开: 别的行被按下或滑开时收回已滑开的行. */
    @Override
    public boolean onSlideStateChanged(View view, int action) {
        // Trace: with row A open and B touched, A is open so catchEvent becomes true and A
        // shrinks, then B becomes selected and true is returned; with nothing open and B merely
        // pressed, false is returned.
        boolean catchEvent = false;
        if (selectedSlideView != null && selectedSlideView != view) {
            // isOpen is read before shrink so the result reflects the state the touch found.
            catchEvent = selectedSlideView.isOpen();
            selectedSlideView.shrink();
        }
        if (action == STATE_OPENED || catchEvent) {
            selectedSlideView = (SlideView) view;
            catchEvent = true;
        }
        return catchEvent;
    }

    /** yesNoDel 为 "n" 的楼盘是普通行, 其余是可左滑删除的行. */
    static final class MicroShopAdapter extends FddBaseAdapter<PropertyStatistics> {
        final CheckInDataFragment fragment;

        MicroShopAdapter(CheckInDataFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        /**
         * The row is removed locally only after the server reports 200; offline, nothing is sent.
         */
        void doDeleteAction(String userId, final PropertyStatistics statistics) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                fragment.showToast("网络不给力");
                return;
            }
            Map<String, String> params = CommonParams.create();
            params.put("projectId", statistics.getProjectId());
            params.put("userId", userId);
            ApiRequest.sendRequest("/microShop/deleteCheckIn", params, new RequestListener() {
                @Override
                public void requestCallback(RequestResultInfo result) {
                    if (result.getStatus() == 200) {
                        List<PropertyStatistics> list = getItems();
                        // remove uses equals, so this drops the first entry equal to the bound
                        // statistics.
                        list.remove(statistics);
                        refreshItems(list);
                    } else {
                        fragment.showToast(result.getMessage());
                    }
                }
            });
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep plain and slidable rows from being recycled into each other.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Only exactly "n" is plain; any other value, null included, makes a slidable row.
            return "n".equals(getItem(position).getYesNoDel()) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PropertyStatistics statistics = getItem(position);
            boolean slidable = getItemViewType(position) == 1;
            CheckInItemHolder holder;
            if (convertView == null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.micro_shop_list_item, null);
                holder = new CheckInItemHolder(this);
                if (slidable) {
                    // Slidable rows wrap the inflated item in a MicroSlideView and look up v_1 in
                    // it as the delete view; plain rows leave deleteView null.
                    MicroSlideView slideView = new MicroSlideView(mContext);
                    slideView.setContentView(view);
                    slideView.setOnSlideListener(fragment);
                    view = slideView;
                    holder.deleteView = view.findViewById(R.id.v_1);
                }
                holder.itemView = view.findViewById(R.id.item);
                holder.nameText = (TextView) view.findViewById(R.id.project);
                holder.todayText = (TextView) view.findViewById(R.id.today);
                holder.totalText = (TextView) view.findViewById(R.id.total);
                // The holder is tagged on the outermost view, the wrapper for slidable rows, which
                // is what convertView later returns.
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (CheckInItemHolder) convertView.getTag();
            }
            holder.nameText.setText(statistics.getProjectName());
            holder.todayText.setText(statistics.getCurrentDay());
            holder.totalText.setText(statistics.getAllDayByProject());
            if (slidable) {
                // A recycled row may still be open from an earlier item, so each bind shrinks it
                // and records the current view on the bean.
                statistics.slideView = (SlideView) convertView;
                statistics.slideView.shrink();
                holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
                // A new listener per bind ties the delete view to this row's statistics, not to
                // the item it showed before.
                holder.deleteView.setOnClickListener(new CheckInDeleteClickListener(this, statistics));
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
            return convertView;
        }
    }
}
