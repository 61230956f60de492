/*
 * Pull-to-refresh handler for the user topic list: pull-down reloads page 1 of the current tab,
 * pull-up loads the next page, and both set isRefreshingNewest before calling loadTopics.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserTopicRefreshListener
        implements PullToRefreshBase.OnRefreshListener2
{
    final UserTopicListActivity activity;

     UserTopicRefreshListener( UserTopicListActivity activity)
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
        // Incremented before the request, so after page 2 a pull-up asks for page 3 and keeps that
        // value whatever comes back.
        activity. pageIndex =  1 + ( activity. pageIndex );
        activity.isRefreshingNewest = false;
        activity.loadTopics();
    }
}
