package app.action;

/** The confirm-order page's taps: share the invite link, use points, the points rules, submit. */
public interface ConfirmActionListener {
    void onShareClick();

    void onPointsToggle();

    void onRulesClick();

    void onSubmitClick();
}
