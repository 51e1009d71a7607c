package app.menu;

import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;

/** A screen showing an engine menu; MenuClickListener's type 0 picks the tapped item from event. */
public class MenuTarget {
    public CDispMenuBeanEvent event;
}
