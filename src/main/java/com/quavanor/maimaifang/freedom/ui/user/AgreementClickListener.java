/*
 * Opens XieYiActivity on click, building the intent from the register screen's activity field and
 * starting it through that screen.
 */
package com.quavanor.maimaifang.freedom.ui.user;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    AgreementClickListener(RegisterActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, XieYiActivity.class);
        activity.startActivity(intent);
    }
}
