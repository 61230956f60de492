/*
 * Routes clicks from a picture-source dialog to the card manager by the clicked view's id: the
 * camera button calls takePhoto and the album button calls pickImageFromGallery.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.view.View;

import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.dialog.DialogClickListener;

class AccountCardDialogListener implements DialogClickListener {
    final AccountCardManager manager;

    AccountCardDialogListener(AccountCardManager managerInstance) {
        manager = managerInstance;
    }

    @Override
    public void onDialogClick(View view) {
        // Any other id matches no case and does nothing, and the listener never dismisses the
        // dialog itself.
        switch (view.getId()) {
            case R.id.btnFromCamera:
                manager.takePhoto();
                break;
            case R.id.btnFromAlbum:
                manager.pickImageFromGallery();
                break;
        }
    }
}
