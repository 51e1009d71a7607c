package listener;

import java.util.ArrayList;

/** Hears GoodsAppraiseListManager: the reviews loaded so far, or a failed page. */
public interface AppraiseListener extends Listener {
    void onAppraisesLoaded(ArrayList appraises);

    void onLoadFailed();
}
