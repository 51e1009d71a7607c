package ui;

/** Hears ProGoodsManager: the goods list was loaded and sorted again. */
public interface DataLoadCallback {
    void onGoodsLoaded();
}
