/*
 * Gives an activity Hilt support. generatedComponent lazily creates one ActivityComponentManager
 * and returns its component. The default ViewModel factory is replaced by Hilt's activity factory,
 * which wraps the superclass factory. The injected flag starts false, and the constructor
 * registers a HiltContextListener so the listener exists before the activity's context becomes
 * available.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.lifecycle.ViewModelProvider;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWelcomeActivityBase extends BaseWithLayoutActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager hiltManager;
    public final Object hiltLock;
    public boolean injected;

    public HiltWelcomeActivityBase() {
        hiltLock = new Object();
        injected = false;
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is passed in, so Hilt's factory can fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on hiltLock makes the manager be created only once, even if
        // threads race on the first call.
        if (hiltManager == null) {
            synchronized (hiltLock) {
                if (hiltManager == null) {
                    hiltManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltManager.generatedComponent();
    }
}
