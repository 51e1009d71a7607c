package dialog;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;

/**
 * The engine page a dialog answers, and the back flag its cancel sends back to the engine.
 */
public final class TitleBarClickHandler {
    public final BaseBeanEvent event;
    public final int[] backFlags;

    public TitleBarClickHandler(BaseBeanEvent event, int[] backFlags) {
        this.event = event;
        this.backFlags = backFlags;
    }
}
