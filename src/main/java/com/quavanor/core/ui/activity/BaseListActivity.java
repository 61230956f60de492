/*
 * Paged list base for activities. It holds a pull-to-refresh list, its adapter and a set of state
 * views, of which one is shown at a time. Each page of results goes through showData, which
 * replaces or appends adapter items, picks the list's pull mode from the page size and advances
 * pageIndex. ActivityListHandler feeds it lists posted from other threads.
 */
package com.quavanor.core.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.quavanor.core.adapter.FddBaseAdapter;
import com.quavanor.core.config.AppConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName BaseListActivity.java
 * @Description 可分页的列表基类
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    /**
     * Static, so every instance shares one value. showData compares a first page's size to it to
     * judge whether more pages may exist.
     */
    protected static int pageSize = AppConfig.PAGE_SIZE;

    /**
     * 当前页码
     */
    protected int pageIndex = 1;

    /**
     * 所有状态视图(内容/错误/空测) 切换
     */
    protected ArrayList<View> stateViews;

    /**
     * 列表视图
     */
    protected PullToRefreshListView listView;

    /**
     * 列表视图 适配器
     */
    protected FddBaseAdapter<T> adapter;

    /**
     * 内容视图
     */
    protected View contentView;

    /**
     * 空测视图
     */
    protected View emptyView;

    protected boolean isLoading = false;

    /**
     * 是否首次加载
     */
    protected boolean isFirstLoad = true;

    protected void onListLoaded() {
    }

    /**
     * A null view changes nothing. For any other view, stateViews must already be set, because the
     * loop iterates it.
     */
    protected void showStateView(View view) { // 切换状态视图
        if (view != null) {
            // 隐藏所有状态视图
            for (View otherView : stateViews) {
                otherView.setVisibility(View.GONE);
            }
            // 显示指定状态视图
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void showData(List<T> mItems) {
        if (contentView.getVisibility() != View.VISIBLE) {
            showStateView(contentView);
        }

        // handle new items
        if (mItems != null && mItems.size() > 0) {
            // The first page replaces the adapter content. With pageSize 20, a page of 20 items
            // enables pull-up for more, and a page of 7 allows only pull-down refresh.
            if (pageIndex == 1) {
                adapter.refreshItems(mItems);
                if (mItems.size() == pageSize) {
                    listView.setMode(Mode.BOTH);
                } else {
                    listView.setMode(Mode.PULL_FROM_START);
                }
            } else if (mItems != null && mItems.size() > 0) {
                adapter.appendItem(mItems);
            }
        } else {
            // An empty page after earlier pages means the end was reached and a toast says so.
            // With nothing shown at all, the list is emptied and pulling is disabled.
            if (adapter.getCount() > 0) {
                listView.setMode(Mode.PULL_FROM_START);
                Toast.makeText(activity, "数据已全部加载", Toast.LENGTH_SHORT).show();
            } else {
                listView.setMode(Mode.DISABLED);
                adapter.refreshItems(null);
            }
        }

        if (isFirstLoad) {
            isFirstLoad = false;
        }

        // Incremented on every call, empty pages included, so the value is always one past the
        // page just handled.
        pageIndex++;

        if (adapter.getCount() > 0) {
            onListLoaded();
        }
    }

    /**
     * Created per instance. Each message it handles calls back into this activity's listView,
     * adapter and state views.
     */
    Handler handler = new ActivityListHandler(this);
}
