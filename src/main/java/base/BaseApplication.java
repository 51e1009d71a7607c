package base;

import android.app.Application;

import com.syvilio.tabscanap.SyvilioApplication_HiltComponents;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The common base of this app's Application classes. It holds the app's Hilt component, which
 * the Hilt activities build theirs from.
 */
public class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final Object component = new SyvilioApplication_HiltComponents.SingletonC();

    @Override
    public Object generatedComponent() {
        return component;
    }
}
