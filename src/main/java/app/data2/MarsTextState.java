/*
 * Shared flags and last results for the two MarsText callbacks: updating and pendingItem for
 * inserts, saving and currentItem for saves.
 */
package app.data2;

public final class MarsTextState {
    public static final MarsTextState instance = new MarsTextState();

    public boolean updating;
    public MarsTextItem pendingItem;
    public boolean saving;
    public MarsTextItem currentItem;

    public static final class MarsTextItem {
        public String text;
    }
}
