package listener;

/** Hears the result of posting a review of a goods item. */
public interface GoodsStatusListener extends Listener {
    void onAppraiseLoaded();

    void onAppraiseError();
}
