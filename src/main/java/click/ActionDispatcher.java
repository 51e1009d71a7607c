package click;

import androidx.appcompat.widget.SearchView;

import com.syvilio.tabscanap.activity.obdgo.A1DataStreamActivity;

/**
 * Closing the live data search (type 3): the search is cleared and the full list comes back.
 */
public final class ActionDispatcher implements SearchView.OnCloseListener {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onClose() {
        A1DataStreamActivity activity = (A1DataStreamActivity) target;
        // Returning false lets SearchView go on with its default close behaviour.
        activity.searchQuery = "";
        activity.reloadData();
        return false;
    }
}
