package ui;

/**
 * Hears the results of RegisterManager: a code was sent, the account was registered, or the
 * server refused one field.
 */
public interface RegisterView {
    enum Field {NAME, CODE, PASSWORD, INVITE}

    void onCodeSent();

    void onRegisterSuccess();

    void showFieldError(Field field, String message);
}
