/*
 * Subscription step that looks up the car for AppState.carCode in local storage and reports the
 * outcome through the emitter. Kind 0 treats subject as an ExternalActivity and any other kind as
 * a YXTMainFragment; both branches run the same steps, except that kind 0 also finishes every
 * activity in ActivityStack before emitting. A found car sets AppState.carFound, applies its code
 * and calls emitter.a(). A missing car, when the flag is set, calls c(0) offline or c(1) online
 * and, unless that code is already loading, registers the subject with ListenerHub and starts
 * PayUtils.request.
 */
package app.click;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvilio.tabscanap.activity.ExternalActivity;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.fragment.yxt.YXTMainFragment;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.ListenerHub;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.PayUtils;

import config.AppState;
import app.coding2.CarLauncher;
import app.rx.ActivityLauncher;

import io.reactivex.rxjava3.internal.operators.observable.a0_2;

import java.util.ArrayList;

public final class LocalCarSubscriber implements ActivityLauncher {
    public final int kind;
    public final Object subject;
    public final boolean connectedOnly;

    /**
     * Arguments come in the order subject, kind, flag, which differs from the field order.
     */
    public LocalCarSubscriber(Object subject, int kind, boolean connectedOnly) {
        this.kind = kind;
        this.subject = subject;
        this.connectedOnly = connectedOnly;
    }

    @Override
    public void onSubscribe(a0_2.a_2 emitter) {
        switch (this.kind) {
            case 0:
                ExternalActivity activity = (ExternalActivity) this.subject;

                LocalCar carInfo = AppInitializer.findLocalCar(AppState.carCode);
                if (carInfo != null) {
                    AppState.carFound = true;
                    CarLauncher.applyCarCode(carInfo);
                    ActivityStack.getInstance().finishAll();
                    emitter.a();
                } else if (this.connectedOnly) {
                    // Reached only when the car is missing and the flag is set; with the flag
                    // false a missing car emits nothing at all, neither a() nor c().
                    if (!NetworkUtils.isConnected()) {
                        emitter.c(0);
                    } else {
                        emitter.c(1);
                        // While ListenerHub reports this code as loading, registration and the
                        // request are skipped so no second request starts, but c(1) has already
                        // been emitted.
                        if (!ListenerHub.getInstance().isLoading(AppState.carCode)) {
                            ArrayList<ListenerHub.Listener> listeners = ListenerHub.getInstance().listeners;
                            // The contains check keeps the same activity from being added twice to
                            // the shared listener list.
                            if (!listeners.contains(activity)) {
                                listeners.add(activity);
                            }
                            PayUtils.request(AppState.carCode);
                        }
                    }
                }
                break;
            default:
                YXTMainFragment fragment = (YXTMainFragment) this.subject;

                LocalCar carLinked = AppInitializer.findLocalCar(AppState.carCode);
                if (carLinked != null) {
                    AppState.carFound = true;
                    fragment.getActivity();
                    CarLauncher.applyCarCode(carLinked);
                    emitter.a();
                } else if (this.connectedOnly) {
                    if (!NetworkUtils.isConnected()) {
                        emitter.c(0);
                    } else {
                        emitter.c(1);
                        if (!ListenerHub.getInstance().isLoading(AppState.carCode)) {
                            ArrayList<ListenerHub.Listener> listeners = ListenerHub.getInstance().listeners;
                            if (!listeners.contains(fragment)) {
                                listeners.add(fragment);
                            }
                            PayUtils.request(AppState.carCode);
                        }
                    }
                }
                break;
        }
    }
}
