/*
 * Diagnose tab: each resume writes the VCI state text, and the start button is wired once to
 * launch the EOBD diagnosis.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.widget.TextView;

import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanobdpro.R;

import app.coding2.EobdLauncher;

/** The A1 main screen's "diagnose" tab: the VCI state and the button that starts the EOBD diagnosis. */
public class ProOBDDiagFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_obd_diag;
    }

    @Override
    public void onResume() {
        // Refreshed on each resume so the text follows a connect or disconnect made elsewhere;
        // only status 1 reads as connected.
        super.onResume();
        ((TextView) rootView.findViewById(R.id.diag_vci_state)).setText(JNIConstant.VciStatus == 1
                ? R.string.versions_vci_connected : R.string.versions_vci_disconnected);
    }

    @Override
    public final void onFirstCreate() {
        // Wired only on first creation, as the view and its listener are kept afterwards.
        rootView.findViewById(R.id.diag_start).setOnClickListener(v -> EobdLauncher.startEobdDiagnosis(109));
    }
}
