package com.syvilio.tabscanap.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The activities that are alive, oldest first: each BaseActivity adds itself when created (making
 * the stack on first use) and removes itself when destroyed.
 */
public final class ActivityStack {
    private static ActivityStack instance;
    public Stack<Activity> activities;

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity currentActivity() {
        return getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public void finishAll() {
        if (activities == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
