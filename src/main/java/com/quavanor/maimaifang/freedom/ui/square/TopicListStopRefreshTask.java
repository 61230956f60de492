/*
 * Runnable that marks the topic list's pull-to-refresh as complete, stopping its refresh indicator
 * when run.
 */
package com.quavanor.maimaifang.freedom.ui.square;

class TopicListStopRefreshTask implements Runnable
{
    final TopicListActivity activity;
    TopicListStopRefreshTask( TopicListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listView.onRefreshComplete();
    }
}
