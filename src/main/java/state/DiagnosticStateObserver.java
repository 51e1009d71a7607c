/*
 * A lifecycle Observer that forwards each changed Vci value straight to the fragment's onVciEvent,
 * with no filtering or thread switching of its own.
 */
package state;

import androidx.lifecycle.Observer;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.BaseFragment;

/**
 * Hands each VCI change to the fragment.
 */
public final class DiagnosticStateObserver implements Observer<Vci> {
    public final BaseFragment fragment;

    public DiagnosticStateObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Vci vci) {
        fragment.onVciEvent(vci);
    }
}
