package com.quavanor.maimaifang.freedom.ui.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.quavanor.core.utils.CommonParams;
import com.quavanor.core.http.ApiRequest;
import com.quavanor.maimaifang.freedom.R;
import com.quavanor.maimaifang.freedom.bean.SignInData;
import com.quavanor.maimaifang.freedom.ui.base.BaseSlide2WithPathMenuActivity;
import com.quavanor.maimaifang.freedom.widget.SignInGridView;

/**
 * Daily sign-in screen: loads the user's sign-in state on open and submits a sign-in when the
 * button is tapped.
 */
public class UserSignInActivity extends BaseSlide2WithPathMenuActivity {
    static final String TAG = UserSignInActivity.class.getSimpleName();

    private SignInGridView gridView;
    private Button signInButton;
    private UserSignInActivity$SignInAdapter adapter;

    SignInData signInData = new SignInData();


    @SuppressLint("ResourceAsColor")
	void showSignInState(SignInData signIn) {
        // The adapter is created in initData, so a callback before that would find it null.
        if (adapter != null) {
            adapter.updateAdapter(signIn);
        }

        // Once signed in today the button is disabled so the same day cannot be submitted twice.
        if (signIn.isSinged()) {
            signInButton.setEnabled(false);
            signInButton.setText("已领取");
            signInButton.setTextColor(getResources().getColor(R.color.signin_color_normal));
        } else {
            signInButton.setEnabled(true);
            signInButton.setText("立刻签到");
            signInButton.setTextColor(Color.WHITE);
        }
    }

    private void submitSignIn() {
        if (isNetworkAvailable()) {
            // The progress dialog is shown after the request is queued; the callback hides it via
            // showLoading. Nothing is sent or shown when offline.
            ApiRequest.sendRequest("/registration/registration_write", CommonParams.create(), new UserSignInActivity$1(this));
            showProgress("正在提交...");
        }
    }

    private void loadSignInData() {
        if (isNetworkAvailable()) {
            ApiRequest.sendRequest("/registration/registration_read", CommonParams.create(), new UserSignInActivity$2(this));
            showProgress("正在加载");
        }
    }

    @Override
    public int getLayoutId() {
        // Set here because getLayoutId runs before the base class builds its menu; -1 is passed to
        // that code as is.
        menuType = -1;
        return R.layout.user_signin_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView.setText("每日签到");
    }

    @Override
    public void initData() {
        super.initData();

        gridView = (SignInGridView) findViewById(R.id.grid);
        signInButton = (Button) findViewById(R.id.sign_in_btn);
        signInButton.setOnClickListener(this);

        // Starts with null data so every cell is drawn in the disabled style until the read
        // request returns.
        adapter = new UserSignInActivity$SignInAdapter(this, null);
        gridView.setAdapter(adapter);
        // The grid is display-only; taps go to the sign-in button.
        gridView.setEnabled(false);

        loadSignInData();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.sign_in_btn:
                submitSignIn();
                break;
        }
    }
}
