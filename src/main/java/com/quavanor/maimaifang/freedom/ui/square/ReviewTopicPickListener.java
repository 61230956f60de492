/*
 * Dialog click handler for the review screen's image source choice, sending the camera button to
 * pickFromCamera and the album button to pickFromAlbum.
 */
package com.quavanor.maimaifang.freedom.ui.square;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.DialogClickListener;

class ReviewTopicPickListener
        implements DialogClickListener {
    final ReviewTopicActivity activity;

    ReviewTopicPickListener(ReviewTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(View view) {
        // Any other view id matches no case, so clicks on it do nothing here.
        switch (view.getId()) {
            case R.id.btnFromCamera:
                activity.pickFromCamera();
                break;
            case R.id.btnFromAlbum:
                activity.pickFromAlbum();
                break;
        }
    }
}
