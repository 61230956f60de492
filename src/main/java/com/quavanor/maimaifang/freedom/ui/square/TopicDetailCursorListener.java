/*
 * Click handler that moves the reply input's cursor to the end of its current text, so typing
 * continues after what is already there.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;

class TopicDetailCursorListener
        implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailCursorListener( TopicDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replyInput.setSelection(activity.replyInput.getText().length());
    }
}
