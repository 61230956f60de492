/*
 * Pull-to-refresh handler for the square list: pull-down reloads from page 1, pull-up asks for the
 * next page, and both clear noNewTopic before calling loadRoasts.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SquareRefreshListener
        implements PullToRefreshBase.OnRefreshListener2
{
    final SquareListActivity activity;

     SquareRefreshListener( SquareListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        activity.pageIndex = 1;
        activity.noNewTopic = false;
        activity.loadRoasts();
    }

    @Override
    public void onPullUpToRefresh( PullToRefreshBase refreshView)
    {
        // Incremented before loading, so after page 2 a pull-up requests page 3.
        activity.pageIndex = 1 + ( activity. pageIndex );
        activity.noNewTopic = false;
        activity.loadRoasts();
    }
}
