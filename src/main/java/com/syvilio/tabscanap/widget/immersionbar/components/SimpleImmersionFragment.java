/*
 * A base for tab fragments: subclasses supply the status-bar setup that runs on each resume and
 * the reaction to the VCI state. VCI updates come from the shared view model's LiveData for the
 * life of the view, and onVciEvent is also marked as an EventBus subscriber on the main thread.
 * Both paths end in updateVciStatus.
 */
package com.syvilio.tabscanap.widget.immersionbar.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvilio.tabscanap.bean.event.Vci;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

/**
 * Tab fragment of the normal version: sets up the status bar while it is shown and follows the VCI
 * connection state.
 */
public abstract class SimpleImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    public abstract void updateVciStatus(Vci event);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner ends the updates when the view is destroyed
        // and registers them again for each new view; each value is cast to Vci.
        DiagnosticViewModel.getInstance().getVciLiveData().observe(getViewLifecycleOwner(), vci -> onVciEvent((Vci) vci));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bar is set up again after returning from another screen.
        initImmersionBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVciEvent(Vci event) {
        updateVciStatus(event);
    }

    public final void openActivity(Class<?> target) {
        startActivity(new Intent(getActivity(), target));
    }
}
