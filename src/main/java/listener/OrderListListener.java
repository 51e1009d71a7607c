package listener;

/** Hears OrderListRepository: the records changed, there are none, or a load failed. */
public interface OrderListListener extends Listener {
    void onUpdated();

    void onEmpty();

    void onError();
}
