package contract;

import listener.Listener;

/**
 * Hears how a login sent through LoginManager ended.
 */
public interface LoginContract extends Listener {
    void onLoginSuccess();

    void onLoginError(String message);
}
