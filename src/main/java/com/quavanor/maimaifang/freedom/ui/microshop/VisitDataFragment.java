/*
 * Shows a user's visit statistics: a header with two counts and a line chart, above a
 * pull-to-refresh list of per-project rows. initViews builds the header and list, wires the
 * refresh and item-click listeners, then calls reload. reload posts the stored staff id to
 * "/microShop/visitorLogs" and binds the parsed VisitBean to the texts, the adapter and the chart.
 * Rows whose overdue flag is not "n" are wrapped in slide views whose delete button calls
 * doDeleteAction. The fragment listens to those slide views and keeps track of the open one.
 * userId is shared with the delete and item-click listeners.
 */
package com.quavanor.maimaifang.freedom.ui.microshop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.core.ui.fragment.BaseFragment;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.Logger;
import com.quavanor.core.utils.NetworkUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.VisitBean;
import com.quavanor.maimaifang.freedom.bean.VisitProperty;
import com.quavanor.maimaifang.freedom.widget.CustomerLineChart;
import com.quavanor.maimaifang.freedom.widget.slidelist.MicroSlideView;
import com.quavanor.maimaifang.freedom.widget.slidelist.OnSlideListener;
import com.quavanor.maimaifang.freedom.widget.slidelist.PullToRefreshSlideListView;
import com.quavanor.maimaifang.freedom.widget.slidelist.SlideView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;
import com.github.mikephil.charting.utils.YLabels;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisitDataFragment extends BaseFragment implements OnSlideListener {

    PullToRefreshSlideListView listView;
    MicroShopAdapter adapter;

    private CustomerLineChart lineChart;
    private TextView allLogsText,currentLogsText;

    /**
     * Slide row last opened or touched, kept so onSlideStateChanged can close it when another row
     * acts; null until the first such event.
     */
    private SlideView selectedSlideView;

    /**
     * Overwritten from the "staffId" preference on each fetch that passes the network check.
     * Listeners read it when clicked, so a click before the first fetch sends an empty id.
     */
    String userId = "";

    /**
     * A null bean is ignored. The two counts are replaced whenever a bean arrives, but the list
     * and chart only when their lists are non-empty, so an empty response leaves the previous rows
     * and chart on screen.
     */
    private void bindVisitData (VisitBean bean){
        if (bean != null) {
            currentLogsText.setText(bean.getCurrentLogs());
            allLogsText.setText(bean.getAllLogs());
            if (bean.getAllProjectLogs() != null && bean.getAllProjectLogs().size() > 0){
                adapter.initItems(bean.getAllProjectLogs());
                listView.setAdapter(adapter);
            }
            if (bean.getSevenLogs() != null && bean.getSevenLogs().size() > 0){
                showChart(bean.getSevenLogs());
            }
        }
    }

    /**
     * The cast holds because buildChartData builds a LineData. Callers pass a non-empty list, so
     * the result is not null here. The line then draws in over 1000 ms.
     */
    private void showChart(List<String[]> logs){
        LineData chartData = (LineData) buildChartData(logs);
        lineChart.setData(chartData);
        lineChart.animateX(1000);
    }

    /**
     * Each log entry is a pair of value and date. Entry i gets y equal to the parsed value and x
     * index i, and its label is the date with its first segment removed. A null or empty list
     * returns null.
     */
    private ChartData buildChartData(List<String[]> logs) {

        if (logs == null || logs.size() == 0) {
            return null;
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < logs.size(); i++) {
            String[] log = logs.get(i);
            String value = log[0];
            // A value that is not numeric throws NumberFormatException from Float.valueOf, which
            // is not caught here.
            yVals1.add(new Entry(Float.valueOf(value), i));
            String dateStr = log[1];
            // Keeps everything after the first hyphen, so "a-b-c" becomes "b-c". With no hyphen,
            // indexOf gives -1, and -1 + 1 = 0 keeps the whole string.
            xVals.add(dateStr.substring(dateStr.indexOf("-") + 1));
        }

        // create a dataset and give it a label
        LineDataSet set1 = new LineDataSet(yVals1, "一周活跃值折线图");

        set1.setLineWidth(2f);
        set1.setCircleSize(6f);
        set1.setCircleColor(Color.parseColor("#ffffff"));
        set1.setColor(Color.parseColor("#ffffff"));
        set1.setDrawFilled(true);
        set1.setDrawCircles(true);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        return new LineData(xVals, dataSets);
    }

    /**
     * Single entry point for both the first load from initViews and every pull-to-refresh from
     * VisitRefreshListener.
     */
    final void reload (){
        fetchVisitLogs();
    }

    private void fetchVisitLogs (){
        if (isNetworkAvailable()) {
            Map<String, String> params = CommonParams.create();
            // userId is refreshed before each request, so the delete and item-click listeners use
            // the same id as the data on screen.
            userId = PreferenceStore.getInstance(context).getString("staffId", "");
            params.put("userId", userId);
            ApiRequest.sendRequest("/microShop/visitorLogs", params, new RequestListener() {

                @Override
                public void requestCallback(RequestResultInfo result) {
                    // Stopping the refresh indicator first ends it whatever the status or parse
                    // outcome.
                    listView.onRefreshComplete();
                    try {
                        if (result.getStatus() == 200) {
                            JSONObject json = result.getJsonObj();
                            // getString throws JSONException when "data" is missing; it is caught
                            // below and nothing is bound.
                            VisitBean bean = JSON.parseObject(json.getString("data"),
                                    VisitBean.class);
                            bindVisitData(bean);
                        } else {
                            // A non-200 status is only logged, so the screen keeps whatever it
                            // showed before.
                            Logger.log("exception :" + result.getMessage());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // Offline, isNetworkAvailable has already shown a toast; the indicator must still be
            // stopped or the pull would keep spinning.
            listView.onRefreshComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.visit_data_fragment;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Used both by the network check and to show the server message when a delete fails.
     */
    public void showToast(String msg) {
        NetworkUtils.showToast(context, msg);
    }

    /**
     * Keeps at most one row slid open. Returns true when the event should be consumed. STATE_TOUCHED
     * on another row closes the open one, and if it really was open the touch is consumed.
     * STATE_OPENED makes this view the selected one and consumes the event.
     */
    @Override
    public boolean onSlideStateChanged(View view, int action) {
         boolean catchEvent = false;
        // Any event from a row other than the selected one first closes the selected row.
        if (selectedSlideView != null && selectedSlideView != view){
            selectedSlideView.shrink();
        }
        // A touch on another row moves the selection to that row. The touch is consumed only when
        // the previous row reports itself open, so a tap that closes an open row is not passed on.
        // With nothing selected, a touch leaves the selection null.
        if (selectedSlideView != null && selectedSlideView != view && action == STATE_TOUCHED){
            if (selectedSlideView.isOpen()) {
                selectedSlideView.shrink();
                selectedSlideView = (SlideView) view;
                catchEvent = true;
            }else {
                selectedSlideView.shrink();
                selectedSlideView = (SlideView) view;
            }
        }
        // Opening a row makes it the selection and consumes the event, whether or not anything was
        // selected before.
        if (action == STATE_OPENED){
            if (selectedSlideView != null && selectedSlideView != view) {
                selectedSlideView.shrink();
            }
            selectedSlideView = (SlideView) view;
            catchEvent = true;
        }

        return catchEvent;
    }

    @Override
    protected void initViews() {

        LayoutInflater inflater = LayoutInflater.from(context);

        // The header is inflated without a parent; it joins the list through addHeaderView below.
        View headerView = inflater.inflate(R.layout.visit_data_header_layout, null);
        currentLogsText = (TextView) headerView.findViewById(R.id.account_whp_txt);
        allLogsText = (TextView) headerView.findViewById(R.id.account_whp_all_txt);
        lineChart = (CustomerLineChart) headerView.findViewById(R.id.line_chart);
        lineChart.setDrawYValues(false);
        lineChart.setDescription("");
        lineChart.setDrawVerticalGrid(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setGridColor(Color.parseColor("#f16765"));
        // This placeholder shows until showChart supplies data, and stays if the response has no
        // seven-day logs.
        lineChart.setNoDataText("暂无数据");
        lineChart.setBackgroundColor(Color.parseColor("#ee5854"));
        lineChart.setDrawLegend(false);
        lineChart.setDrawBorder(false);
        // Insets are given in dp and converted to pixels so they scale with screen density.
        int leftAndRight = NetworkUtils.dpToPx(context, 15);
        int top = NetworkUtils.dpToPx(context, 8);
        lineChart.setOffsets(leftAndRight,0,top,leftAndRight);

        XLabels xLabels = lineChart.getXLabels();
        xLabels.setAdjustXLabels(false);
        xLabels.setPosition(XLabelPosition.BOTTOM);
        xLabels.setTextColor(Color.WHITE);

        YLabels yLabels = lineChart.getYLabels();
        // The Y axis is drawn with five labels.
        yLabels.setLabelCount(5);
        yLabels.setTextColor(Color.WHITE);


        // The adapter must exist before the first fetch, because bindVisitData and the listeners
        // reach it through this field.
        adapter = new MicroShopAdapter(this,context);

        	listView = (PullToRefreshSlideListView) rootView.findViewById(R.id.expand_list);

        listView.setAdapter(adapter);
            // Header rows come before adapter rows in list positions, so VisitItemClickListener
            // offsets the clicked position before looking up an item.
            listView.getRefreshableView().addHeaderView(
                    headerView);

        // Only a pull from the top triggers a refresh; there is no pull-up paging.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new VisitRefreshListener(this));
        listView.setOnItemClickListener(new VisitItemClickListener(this));

        // The first fetch starts only after the views and adapter are set, since its callback
        // writes to them.
        reload();
    }

    /**
     * Shows a toast as a side effect when offline, so callers only need to skip their request on
     * false.
     */
    public boolean isNetworkAvailable() {
        boolean checkResult = true;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showToast("网络不给力");
            checkResult = false;
        }
        return checkResult;
    }

    /**
     * Static nested adapter that reaches the fragment through an explicit reference. It has two
     * row kinds, plain rows and slide rows with a delete action.
     */
    static final class MicroShopAdapter extends FddBaseAdapter<VisitProperty> {
        final VisitDataFragment fragment;

        public MicroShopAdapter(VisitDataFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        /**
         * Offline, this only shows the toast. On status 200 the property is removed from the
         * adapter's item list with list.remove, and the list is refreshed only if the property was
         * found. Any other status shows the server's message.
         */
        protected void doDeleteAction(String userId, final VisitProperty property) {
            if (fragment.isNetworkAvailable()) {
                Map<String, String> params = CommonParams.create();
                params.put("projectId", property.getProjectId());
                params.put("userId", userId);
                ApiRequest.sendRequest("/microShop/delete", params, new RequestListener() {

                    @Override
                    public void requestCallback(RequestResultInfo result) {
                        if (result.getStatus() == 200) {
                            List<VisitProperty> list = fragment.adapter.getItems();
                            if (list.remove(property)) {
                                fragment.adapter.refreshItems(list);
                            }
                        } else {
                            fragment.showToast(result.getMessage());
                        }
                    }
                });
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Type 0 is for rows whose flag is "n" and type 1 for all others, matching the two
         * inflation paths in getView, so recycled views are only handed back to rows of their own
         * kind.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).getYesNoOverdue().equals("n") ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            MicroSlideView microSlideView = null;
            VisitItemHolder holder = null;
            final VisitProperty property = getItem(position);

            // Plain rows inflate the item layout directly and keep their holder in the view's tag.
            if (property.getYesNoOverdue().equals("n")) {
                if (view == null) {
                    view = LayoutInflater.from(mContext).inflate(
                            R.layout.micro_shop_list_item, null);
                    holder = new VisitItemHolder(this);
                    holder.itemView = view.findViewById(R.id.item);
                    holder.nameText = (TextView) view.findViewById(R.id.project);
                    holder.todayText = (TextView) view.findViewById(R.id.today);
                    holder.totalText = (TextView) view.findViewById(R.id.total);
                    holder.arrowImage = (ImageView) view.findViewById(R.id.arrow);
                    view.setTag(holder);
                } else {
                    holder = (VisitItemHolder) view.getTag();
                }
            } else {
                // getItemViewType keeps the row kinds apart, so a recycled view here is a slide row.
                microSlideView = (MicroSlideView) convertView;
                if (microSlideView == null) {
                    // Slide rows put the same item layout inside a MicroSlideView. Their holder
                    // also captures the delete view, and the fragment is registered as the slide
                    // listener.
                    view = LayoutInflater.from(mContext).inflate(
                            R.layout.micro_shop_list_item, null);
                    microSlideView = new MicroSlideView(mContext);
                    microSlideView.setContentView(view);
                    holder = new VisitItemHolder(this);
                    holder.itemView = microSlideView.findViewById(R.id.item);
                    holder.nameText = (TextView) microSlideView.findViewById(R.id.project);
                    holder.todayText = (TextView) microSlideView.findViewById(R.id.today);
                    holder.totalText = (TextView) microSlideView.findViewById(R.id.total);
                    holder.arrowImage = (ImageView) microSlideView.findViewById(R.id.arrow);
                    holder.deleteView = microSlideView.findViewById(R.id.v_1);
                    microSlideView.setOnSlideListener(fragment);
                    microSlideView.setTag(holder);
                } else {
                    holder = (VisitItemHolder) microSlideView.getTag();
                }
            }

            // Each bind stores the slide view on its property and closes it, so a recycled row
            // left open appears closed for its new item.
            if (microSlideView != null) {
                property.slideView = microSlideView;
                property.slideView.shrink();
            }

            holder.nameText.setText(property.getProjectName());
            holder.todayText.setText(property.getProjectOneDayLogs());
            holder.totalText.setText(property.getProjectTaotal());
            // Grey text is only set on slide rows. Because the two view types never share recycled
            // views, plain rows never inherit it.
            if (property.getYesNoOverdue().equals("n")){

                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.arrowImage.setVisibility(View.VISIBLE);
            }else {
                holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(Color.parseColor("#999999"));
                holder.todayText.setTextColor(Color.parseColor("#999999"));
                holder.totalText.setTextColor(Color.parseColor("#999999"));

                // The listener is replaced on every bind, so a recycled row deletes the item it
                // currently shows rather than the one it was created for.
                holder.deleteView.setOnClickListener(new VisitDeleteClickListener(this,property));
            }

            // Slide rows return the wrapper, because the inflated layout is only its content.
            return microSlideView != null ? microSlideView : view;
        }
    }
}
