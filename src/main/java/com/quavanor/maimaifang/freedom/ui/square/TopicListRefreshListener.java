/*
 * Pull-to-refresh handler for the single-topic list: pull-down reloads page 1, pull-up loads the
 * next page, and each records in isRefreshingNewest which direction started the load.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicListRefreshListener
        implements PullToRefreshBase.OnRefreshListener2
{
    final TopicListActivity activity;

    TopicListRefreshListener( TopicListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // Pull-down restarts from page 1. isRefreshingNewest only picks which toast appears on an
        // empty result.
        activity. pageIndex =  1;
        activity.isRefreshingNewest = true;
        activity.loadTopics();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // The next page number is stored before loading, so from page 2 this requests page 3, and
        // pageIndex stays at 3 whatever the reply holds.
        activity. pageIndex =  1 + ( activity. pageIndex );
        activity.isRefreshingNewest = false;
        activity.loadTopics();
    }
}
