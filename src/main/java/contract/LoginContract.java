package contract;

import listener.Listener;

/** A login screen, told how a login ended. */
public interface LoginContract extends Listener {
    void onLoginSuccess();

    /** A login error in silent mode; screens that show errors otherwise ignore it. */
    default void onLoginError(String msg) {
    }
}
