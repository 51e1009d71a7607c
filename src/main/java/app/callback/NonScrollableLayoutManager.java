/*
 * A top-to-bottom linear layout that reports it cannot scroll vertically, so a RecyclerView using
 * it does not scroll its own items.
 */
package app.callback;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLayoutManager extends LinearLayoutManager {
    public NonScrollableLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
