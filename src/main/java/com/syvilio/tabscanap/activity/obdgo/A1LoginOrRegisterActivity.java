/*
 * Hosts the login and register fragments in a single container and switches between them on
 * ChangeFragment events, which arrive through an EventBus subscription or a direct call. Type 0
 * shows login with the header button and bottom bar hidden. Any other type shows register, with a
 * back arrow that returns to login. The back key follows the same rule, and finishing the screen
 * clears VersionUtils.loginTarget.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;


import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.fragment.obdgo.A1LoginFragment;
import com.syvilio.tabscanap.fragment.obdgo.A1RegisterFragment;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import org.greenrobot.eventbus.Subscribe;

public class A1LoginOrRegisterActivity extends A1BaseActivity {
    public static final int DEFAULT_VALUE = 0x0;
    @BindView(R.id.bottom_lay)
    LinearLayout bottomLay;
    public final A1LoginFragment loginFragment = new A1LoginFragment();

    public final A1RegisterFragment registerFragment = new A1RegisterFragment();

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_login_or_register;
    }

    @Override
    public final void initData() {
        headerRoot.setBackgroundResource(R.color.transparent);
        setHeaderLeftButton(R.drawable.ic_a1_top_home, new app.callback.ClickDispatcher(4, this));
        headerRoot.setBackgroundResource(R.color.transparent);
        setHeaderLeftButton(R.drawable.ic_a1_top_home, new ClickDispatcher(4, this));
        // Both fragments are added to the same container. The replace that follows leaves only the
        // one being shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.replace_layout, loginFragment);
        transaction.add(R.id.replace_layout, registerFragment);
        transaction.commitAllowingStateLoss();
        // The screen always starts on the login fragment.
        changeFragment(new ChangeFragment(DEFAULT_VALUE));
    }

    /**
     * Attached to the header button whenever register is shown, so pressing it sends a type-0
     * change back to login.
     */
    public class BackToLoginListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ChangeFragment changeEvent = new ChangeFragment(DEFAULT_VALUE);
            changeFragment(changeEvent);
        }
    }

    @Subscribe
    public void changeFragment(ChangeFragment changeEvent) {
        // Login animates with the close transitions and register with the open ones. The bottom
        // bar is made INVISIBLE rather than GONE on login, so it still takes up space.
        if (changeEvent.getType() == DEFAULT_VALUE) {
            headerL.setVisibility(View.GONE);
            bottomLay.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.close_enter, R.anim.close_exit)
                    .replace(R.id.replace_layout, loginFragment).commit();
        } else {
            headerL.setVisibility(View.VISIBLE);
            bottomLay.setVisibility(View.VISIBLE);
            headerL.setVisibility(View.VISIBLE);
            headerLeft.setImageResource(R.drawable.ic_a1_top_back);
            headerL.setOnClickListener(new BackToLoginListener());
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.open_enter, R.anim.open_exit)
                    .replace(R.id.replace_layout, registerFragment).commit();
        }
    }

    /**
     * Clearing the target here covers every way of closing, because the back key also ends in
     * finish.
     */
    @Override
    public final void finish() {
        super.finish();
        VersionUtils.loginTarget = null;
    }

    @Override
    public final void onBackPressed() {
        // A visible header button means register is showing, so back returns to login instead of
        // leaving the screen.
        if (headerL.getVisibility() == View.VISIBLE) {
            headerL.performClick();
        } else super.onBackPressed();
    }

    @OnClick(R.id.disclaimers)
    public void onDisclaimersClicked() {
        openActivity(A1DisclaimersActivity.class);
    }

    @OnClick(R.id.privacy_policy)
    public void onPrivacyPolicyClicked() {
        openActivity(A1PrivacyPolicyActivity.class);
    }
}
