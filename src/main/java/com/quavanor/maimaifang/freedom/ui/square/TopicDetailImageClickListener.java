/*
 * Click handler that opens the full-image screen from the topic detail page, passing the current
 * roast's image URL as the "imgUrl" extra.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.content.Intent;
import android.view.View;

class TopicDetailImageClickListener implements View.OnClickListener
{
    final TopicDetailActivity activity;

     TopicDetailImageClickListener( TopicDetailActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.activity, BrowseTopicImgActivity.class);
        // The URL is read at click time, so activity.roast must already be set when the view is
        // tapped.
        intent.putExtra("imgUrl", activity.roast.getImageUrl());
        activity.startActivity(intent);
    }
}
