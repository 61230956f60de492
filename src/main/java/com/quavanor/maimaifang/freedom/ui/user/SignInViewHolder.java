package com.quavanor.maimaifang.freedom.ui.user;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One day cell of the sign-in grid; the adapter fills the views in.
 */
class SignInViewHolder {

    /**
     * Set by the adapter after inflating; null until then.
     */
    ImageView imageView;
    TextView dayText;
    TextView rewardText;
    TextView rewardUnitText;

    SignInViewHolder(UserSignInActivity activity) {
    }
}
