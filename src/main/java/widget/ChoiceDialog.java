package widget;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;

import java.util.List;

/** A choice shown for a diagnostic display; dismissing it hands the first back flag to the display. */
public final class ChoiceDialog {
    public BaseBeanEvent display;
    public List<Integer> backFlags;
}
