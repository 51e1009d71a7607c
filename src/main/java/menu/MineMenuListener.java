/*
 * Gives each menu entry its own callback taking the clicked view, so an implementer handles every
 * entry in a separate method.
 */
package menu;

import android.view.View;

/**
 * Clicks on the entries of the "mine" menu.
 */
public interface MineMenuListener {
    void onCouponClick(View view);

    void onPersonalClick(View view);

    void onToolsClick(View view);

    void onPointsClick(View view);

    void onVciUpdateClick(View view);

    void onExplainClick(View view);

    void onContactUsClick(View view);

    void onOrdersClick(View view);

    void onSuggestionsClick(View view);
}
