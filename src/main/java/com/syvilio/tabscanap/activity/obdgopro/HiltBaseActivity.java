/*
 * Base activity that lazily builds a Hilt component manager and exposes it through
 * generatedComponent. The constructor registers a HiltBaseContextListener to run once the context
 * is available. View models are created through the default factory wrapped by ViewModelFactories.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.lifecycle.ViewModelProvider;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;

import app.component.ComponentHolder;
import app.viewmodel.ViewModelFactories;

public abstract class HiltBaseActivity extends BaseWithLayoutActivity implements ComponentHolder {
    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a fully built
     * instance.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new HiltBaseContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.l();
    }
}
