/*
 * Runs the property search screen. On start it lists the stored search history, newest first, read
 * through an ORMLite DAO. searchProperties sends a query to the /project/getSearchProject API, and
 * the shared requestListener loads the parsed results into the same SearchAdapter. setFlag tells
 * history mode (true) apart from result mode (false). Tapping a row saves that bean into history
 * and opens NewPropertyDetailActivity with its id, while the row delete control wipes all stored
 * history. dao and adapter are created in initData, and every other method relies on them.
 */
package com.quavanor.maimaifang.freedom.ui.property;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.utils.LogUtils;
import com.quavanor.core.utils.PreferenceStore;
import com.quavanor.core.utils.ViewUtils;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.core.http.RequestListener;
import com.quavanor.core.http.model.RequestResultInfo;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.adapter.SearchAdapter;
import com.quavanor.maimaifang.freedom.bean.SearchBean;
import com.quavanor.maimaifang.freedom.db.DatabaseHelper;
import com.quavanor.maimaifang.freedom.db.SearchDaoProvider;
import com.quavanor.maimaifang.freedom.ui.base.BaseActivity;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import org.json.JSONException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropertySearchActivity extends BaseActivity {

    private View searchBar;
    private EditText searchEdit;
    ImageView deleteIcon;
    SearchAdapter adapter;
    RuntimeExceptionDao<SearchBean, Integer> dao;
    /**
     * One listener serves every search, and each callback replaces the list contents. When
     * requests overlap, the list shows the last response to arrive.
     */
    private RequestListener requestListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultInfo resultInfo) {
            if (resultInfo.getStatus() == 200) {
                try {
                    LogUtils.log(resultInfo.getJsonObj().toString());
                    // Results come from the "data" member, parsed as a SearchBean array. A missing
                    // key throws the org.json JSONException caught below, which falls back to an
                    // empty result list.
                    List<SearchBean> beans = JSON.parseArray(resultInfo.getJsonObj().getString("data"), SearchBean.class);
                    adapter.setFlag(false);
                    adapter.refreshItems(beans);
                } catch (JSONException e) {
                    LogUtils.log("=searchs is null=");
                    showEmptyResults();
                }
            } else {
                showEmptyResults();
                ViewUtils.showToast(activity, resultInfo.getMessage());
                // This logs getJsonObj on the failure path as well; a failure result without a JSON
                // body holds an empty object, so this does not throw.
                LogUtils.log(resultInfo.getJsonObj().toString());
            }
        }
    };

    /**
     * History is saved first. The detail screen receives only the property's id.
     */
    private void openDetail(final SearchBean bean) {
        saveHistory(bean);
        Intent intent = new Intent(activity, NewPropertyDetailActivity.class);
        intent.putExtra("property_id", bean.getId());
        activity.startActivity(intent);
    }

    private void showHistory(List<SearchBean> beans) {
        adapter.setFlag(true);
        adapter.refreshItems(beans);
    }


    /**
     * Stamps the current time, then inserts the bean, or updates the stored row when it already
     * exists. A failed insert creates the table and inserts again.
     */
    private void saveHistory(final SearchBean bean) {
        bean.setTime(System.currentTimeMillis());

        SearchBean oldBean = null;

        try {
            // createIfNotExists matches on the id. It returns the stored row when one exists;
            // otherwise it inserts the bean and returns the bean passed in.
            oldBean = dao.createIfNotExists(bean);
        } catch (Exception e) {
            final ConnectionSource connectionSource = DatabaseHelper.getInstance(activity).getConnectionSource();
            try {
                // The retry runs once, after creating the SearchBean table. If it fails too,
                // oldBean stays null and no update is attempted.
                TableUtils.createTable(connectionSource, SearchBean.class);
                oldBean = dao.createIfNotExists(bean);
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }

        // Worked case: the stored row has time 1000 and the new stamp is 5000. createIfNotExists
        // returns the stored row, the times differ, and update writes the bean with time 5000. A
        // brand-new row comes back as the bean itself with an equal time, so no update follows.
        if ((oldBean != null) && (oldBean.getTime() != bean.getTime())) {
            dao.update(bean);
        }
    }

    final List<SearchBean> loadHistory() {
        QueryBuilder<SearchBean, Integer> queryBuilder = dao.queryBuilder();
        // false makes the p_time order descending, so the newest entries come first.
        queryBuilder.orderBy("p_time", false);
        List<SearchBean> beans = new ArrayList<>();
        // On SQLException the empty list created above is returned, so callers always get a
        // non-null list.
        try {
            beans = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }

    // 按楼盘名称搜索，有城市时附带城市
    final void searchProperties(final String query) {
        Map<String, String> params = CommonParams.create();
        int cityCode = PreferenceStore.getInstance(activity).getInt("city_code", 0);
        LogUtils.log("==search==" + query);
        // A city code of 0, which is also the default when none is stored, leaves cityId out of
        // the request. Any other code is sent as its decimal text.
        if (cityCode != 0) {
            params.put("cityId", cityCode + "");
        }
        params.put("projectName", query);
        // The request is asynchronous, and its answer arrives in requestListener.
        ApiRequest.sendRequest("/project/getSearchProject", params, requestListener);
    }

    private void deleteHistory() {
        // Removes every stored history row, not a single entry. With no rows, the delete receives
        // an empty list.
        List<SearchBean> beans = loadHistory();
        dao.delete(beans);
    }

    final void showEmptyResults() {
        // Result mode with a null item list.
        adapter.setFlag(false);
        adapter.refreshItems(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.property_search_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // dao and adapter are built before any view wiring or history load, because showHistory
        // below and the click handlers use them.
        dao = SearchDaoProvider.getSearchDao(activity);
        adapter = new SearchAdapter(activity);

        searchBar = ViewUtils.findViewInActivity(this, R.id.search);
        searchBar.setVisibility(View.VISIBLE);

        final TextView cancelText = ViewUtils.findViewInActivity(this, R.id.search_cancel);
        cancelText.setVisibility(View.VISIBLE);
        // Cancel and clear-text clicks go to this activity, which dispatches them in
        // onClickListener.
        cancelText.setOnClickListener(this);

        final TextView searchText = ViewUtils.findViewInActivity(this, R.id.search_text);
        searchText.setVisibility(View.GONE);

        searchEdit = ViewUtils.findViewInActivity(this, R.id.search_edit);
        deleteIcon = ViewUtils.findViewInActivity(this, R.id.search_delete_icon);
        deleteIcon.setOnClickListener(this);

        final ListView listView = ViewUtils.findViewInActivity(this, R.id.search_list);
        listView.setAdapter(adapter);

        final View emptyView = ViewUtils.findViewInActivity(this, R.id.noData);
        final ImageView imgNoData = ViewUtils.findView(emptyView, R.id.img_nodata);
        imgNoData.setVisibility(View.GONE);

        final TextView txtNoData = ViewUtils.findView(emptyView, R.id.txt_nodata);
        txtNoData.setVisibility(View.VISIBLE);
        txtNoData.setText("暂无搜索记录");
        // Whenever the adapter has no rows, the list shows this empty view: text only, with its
        // image hidden.
        listView.setEmptyView(emptyView);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this, txtNoData));

        // The screen opens in history mode.
        showHistory(loadHistory());
    }

    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_delete_icon:
                searchEdit.setText("");
                break;
            case R.id.search_item_delete:
                deleteHistory();
                // After clearing, the list reloads from the database, which now yields an empty
                // list. The adapter's mode flag is left as it was.
                adapter.refreshItems(loadHistory());
                break;
            case R.id.search_item_content:
                // Each item's tag must hold its SearchBean, or the cast fails.
                final SearchBean sb = (SearchBean) view.getTag();
                openDetail(sb);
                LogUtils.log("==search_item_content==search==" + sb.toString());
                break;
            default:
                break;
        }
    }
}
