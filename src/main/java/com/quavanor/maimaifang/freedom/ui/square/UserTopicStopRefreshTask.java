/*
 * Runnable that marks the user topic list's pull-to-refresh as complete, stopping its refresh
 * indicator when run.
 */
package com.quavanor.maimaifang.freedom.ui.square;

class UserTopicStopRefreshTask implements Runnable
{
    final UserTopicListActivity activity;
    UserTopicStopRefreshTask( UserTopicListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listView.onRefreshComplete();
    }
}
