/*
 * Supplies the app's Hilt component chain. The singleton component, held by BaseApplication, hands
 * out a builder for the retained component. The retained component builds one activity component
 * per activity, and that component builds view-model components through Hilt's default factories.
 * No view model is mapped, and the nickname screen is the only activity given an object.
 */
package com.syvilio.tabscanap;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.syvilio.tabscanap.activity.obdgopro.ProStepCallback;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

/**
 * The app's Hilt component tree (what Hilt's compiler generates): application, retained and
 * activity components. Nothing is bound in them, so an activity's injection does nothing.
 */
public final class SyvilioApplication_HiltComponents {
    private SyvilioApplication_HiltComponents() {
    }

    public static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // The constructor reference serves as the builder, so each build gives a new retained
            // component with its own lifecycle.
            return ActivityRetainedCImpl::new;
        }
    }

    public static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * get() is called through a wildcard Factory, so it returns Object and the cast restores
         * the type; getActivityRetainedLifecycle returns this instance.
         */
        private final ActivityRetainedLifecycle lifecycle =
                (ActivityRetainedLifecycle) ((dagger.internal.Factory<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Hilt calls activity() before build(); the stored activity is later used to reach its
            // Application.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityCImpl(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    public static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, ProStepCallback,
            com.syvilio.tabscanap.activity.obdgopro.ProNickNameInjector {
        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The empty key set means no activity has Hilt view models, so Hilt's factory serves
            // no key itself and every request goes to the default factory; each call makes a new
            // ViewModelCBuilder.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(activity.getApplication(),
                    Collections.<String>emptySet(), new ViewModelCBuilder());
        }

        /**
         * The end of a pro step needs no action in this component.
         */
        @Override
        public void onStepFinished() {
        }

        /** The nickname screen gets the state of the account it changes. */
        @Override
        public void injectNickNameActivity(com.syvilio.tabscanap.activity.obdgopro.ProNickNameChangeActivity activity) {
            // Each injection builds a new repository and state, so each screen instance gets its
            // own.
            activity.viewModel = new viewmodel.UserNickNameState(new accountapi.UserNickNameRepository());
        }
    }

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle is not kept, so components built here carry no saved state.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelCImpl();
        }
    }

    public static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // No view model is registered, which matches the empty key set given to the factory.
            return Collections.emptyMap();
        }
    }
}
