/*
 * Radio-group handler for the user topic tabs: it resets the page to 1, sets currentTab for the
 * checked tab and reloads.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.widget.RadioGroup;

import com.quavanor.maimaifang.freedom.R;

class UserTopicTabListener
        implements RadioGroup.OnCheckedChangeListener
{
    final UserTopicListActivity activity;

     UserTopicTabListener( UserTopicListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( RadioGroup group, int checkedId )
    {
        // The reset happens before the switch, so an unrecognised id leaves pageIndex at 1 without
        // starting a load.
        activity. pageIndex = 1;

        switch ( checkedId )
        {
            case  R.id.rbtnLeft:
                // my topics tab
                activity.currentTab = activity.MY_LIST_TAB;
                // currentTab is set first because loadTopics picks its endpoint from it.
                activity.loadTopics();
                break;

            case  R.id.rbtnRight:
                // favorites tab
                activity.currentTab = activity.FAVORITE_TAB;
                activity.loadTopics();
                break;

        }

    }
}
