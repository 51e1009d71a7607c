/*
 * Callback with a single no-argument method, called when a step finishes.
 */
package com.syvilio.tabscanap.activity.obdgopro;

public interface ProStepCallback {
    void onStepFinished();
}
