/*
 * Injects the members of a nickname-change activity the first time its context becomes available,
 * by casting the activity's generated component to ProNickNameInjector.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NickNameContextListener implements OnContextAvailableListener {
    public final HiltNickNameActivityBase activity;

    public NickNameContextListener(HiltNickNameActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltNickNameActivityBase nickNameActivity = activity;
        // The flag is set before injecting, so a repeated callback does nothing. The cast assumes
        // the activity is a ProNickNameChangeActivity.
        if (!nickNameActivity.injected) {
            nickNameActivity.injected = true;
            ((ProNickNameInjector) nickNameActivity.generatedComponent())
                    .injectNickNameActivity((ProNickNameChangeActivity) nickNameActivity);
        }
    }
}
