/*
 * Hands out a new MainFragment1.DataHolder on each create call and ignores the fragment given to
 * the constructor.
 */
package com.syvilio.tabscanap.fragment.normal;

import provider.ObjectProvider;

public final class MainFragment1Factory implements ObjectProvider {
    public MainFragment1Factory(MainFragment1 fragment) {}

    @Override
    public final Object create() {
        return new MainFragment1.DataHolder<>();
    }
}
