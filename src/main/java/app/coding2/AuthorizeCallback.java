/*
 * Runs once the licence download for a car succeeds. It goes back into
 * CarLauncher.openAuthorizedCar for that car, keeping the flag that says whether the current
 * activity is finished afterwards.
 */
package app.coding2;

import com.syvilio.tabscanap.database.LocalCar;

import callback.TypedApiCallback;

public final class AuthorizeCallback extends TypedApiCallback {

    public final LocalCar car;
    public final boolean finishActivity;

    public AuthorizeCallback(LocalCar car, boolean finishActivity) {
        this.car = car;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onAuthorized(Object data, String message) {
        CarLauncher.openAuthorizedCar(car, finishActivity);
    }
}
