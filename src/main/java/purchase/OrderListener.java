package purchase;

import com.syvilio.tabscanap.bean.net.GenerateOrder;

import listener.Listener;

/**
 * Hears the steps of an order that OrderManager runs: the generated order, the purchase record,
 * the pay request and the payment poll. A screen overrides the steps it shows.
 */
public interface OrderListener extends Listener {
    default void onGenerated(GenerateOrder order) {
    }

    default void onGenerateFailed() {
    }

    /** The order could not be generated because the request failed. */
    default void onGenerateError() {
    }

    /** The purchase record exists and waits for payment. */
    default void onPurchasePending() {
    }

    default void onPurchaseFailed() {
    }

    /** The goods are paid for. */
    default void onPurchased() {
    }

    default void onPayAlgorithmReady() {
    }

    default void onPayAlgorithmFailed() {
    }

    /** The payment poll found the order still unpaid, or failed. */
    default void onFailed() {
    }

    /** The user's orders changed (one was paid). */
    default void onOrdersChanged() {
    }
}
