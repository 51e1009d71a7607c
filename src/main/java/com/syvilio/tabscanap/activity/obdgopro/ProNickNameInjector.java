/*
 * Interface that the nickname activity's generated component is cast to so its members can be
 * injected.
 */
package com.syvilio.tabscanap.activity.obdgopro;

public interface ProNickNameInjector {
    void injectNickNameActivity(ProNickNameChangeActivity activity);
}
