package listener;

import android.view.View;

/**
 * What a screen hands to a view of its header or menu, run when that view is clicked.
 */
public interface ClickCallback extends View.OnClickListener {
}
