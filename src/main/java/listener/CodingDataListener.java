package listener;

/**
 * Told when the coding data list changed, failed or came back empty.
 */
public interface CodingDataListener extends Listener {
    void onUpdated();

    void onError();

    void onEmpty();
}
