/*
 * Refresh handler for the topic detail replies: each pull moves to the next page unless the last
 * page was reached, then reloads replies.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicDetailRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final TopicDetailActivity activity;

    TopicDetailRefreshListener( TopicDetailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Once lastPageReached is set, pageIndex stays put and the pull reloads that same page.
        if (!activity.lastPageReached)
        {
            activity. pageIndex =  1 + ( activity. pageIndex );
        }
        activity.loadReplies();
    }
}
