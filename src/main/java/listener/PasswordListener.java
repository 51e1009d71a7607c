package listener;

/**
 * Hears PasswordResetPresenter: a verification code was sent, or the password was reset.
 */
public interface PasswordListener extends Listener {
    void onCodeSent();

    void onResetPasswordSuccess();
}
