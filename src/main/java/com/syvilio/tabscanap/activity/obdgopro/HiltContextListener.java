/*
 * Runs once per activity when its context becomes available: the injected flag stops repeat calls,
 * then the activity's generated component is cast to ProStepCallback and its onStepFinished is
 * invoked.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltContextListener implements OnContextAvailableListener {
    public final HiltWelcomeActivityBase activity;

    public HiltContextListener(HiltWelcomeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // Set before the component is fetched, so any later or re-entrant callback returns at the
        // check above.
        activity.injected = true;
        // Inject Hilt here
        ProStepCallback injector = (ProStepCallback) activity.generatedComponent();
        ProMainActivity mainActivity = (ProMainActivity) activity;
        injector.onStepFinished();
    }
}
