/*
 * Runnable that marks the topic detail list's pull-to-refresh as complete, stopping its refresh
 * indicator when run.
 */
package com.quavanor.maimaifang.freedom.ui.square;

class TopicDetailStopRefreshTask implements Runnable
{
    final TopicDetailActivity activity;
    TopicDetailStopRefreshTask( TopicDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listView.onRefreshComplete();
    }
}
