package app.menu;

import com.syvilio.tabscanap.adapter.diag.ButtonsAdapter;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Main thread, after a field's value was saved: the field offers its updated earlier values.
 */
public final class ButtonsUpdateConsumer implements Consumer<Object> {
    public final ButtonsAdapter adapter;

    public ButtonsUpdateConsumer(ButtonsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object history) {
        if (adapter.currentItem != null) {
            adapter.currentItem.setTextInputHistory((List<String>) history);
        }
    }
}
