package listener;

/**
 * An action a screen hands to its header, run when the header's back button is clicked.
 */
public interface ActivityAction {
    void onAction();
}
