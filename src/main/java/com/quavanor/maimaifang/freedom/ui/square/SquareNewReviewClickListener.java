/*
 * Click handler for a new-review notice. It opens the newly-reviewed list with the push message's
 * count and id, clears the application's stored push message, and calls the activity's
 * hideToastDelayed.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.view.View;

import com.quavanor.maimaifang.freedom.bean.PushMessageBean;

class SquareNewReviewClickListener implements View.OnClickListener
{
    final SquareListActivity activity;
    final PushMessageBean bean;

     SquareNewReviewClickListener( SquareListActivity activity,
                                  PushMessageBean bean)
    {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity.activity, NewlyReviewListActivity.class);
        intent.putExtra("messageNum", bean.getMessageNum());
        intent.putExtra("messageId", bean.getIdStr());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // bean's values are already copied into the intent, so clearing the stored message
        // afterwards doesn't change what the opened screen receives.
        activity.getFddApplication().setPushMessage(null);
        activity.hideToastDelayed();
    }
}
