package com.syvilio.tabscanap.jni.diagnostic;

import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Java side of the engine's menu page. It remembers which items of a menu the user clicked, so a
 * menu shown again marks them.
 */
public final class CDispMenu {
    /** Menu key (title and item count) → clicked item keys. */
    private static final Map<String, Set<String>> clickMap = new HashMap<>();
    /** Menu key → display type of the page it was clicked on. */
    private static final Map<String, Integer> clickTypes = new HashMap<>();

    private CDispMenu() {
    }

    public static synchronized void addClickMap(String menuKey, int nDispType, String itemKey) {
        Set<String> items = clickMap.get(menuKey);
        if (items == null) {
            items = new HashSet<>();
            clickMap.put(menuKey, items);
        }
        items.add(itemKey);
        clickTypes.put(menuKey, nDispType);
    }

    public static synchronized boolean isClicked(String menuKey, String itemKey) {
        Set<String> items = clickMap.get(menuKey);
        return items != null && items.contains(itemKey);
    }

    public static synchronized void removeClickMap(int nDispType) {
        Iterator<Map.Entry<String, Integer>> it = clickTypes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            if (entry.getValue() == nDispType) {
                clickMap.remove(entry.getKey());
                it.remove();
            }
        }
    }

    /** Engine thread: shows the menu, its earlier clicks marked, and returns the chosen item's id. */
    public static int show(CDispMenuBeanEvent page) {
        String menuKey = page.title + page.menuItems.size();
        for (CDispMenuBeanEvent.MenuItem item : page.menuItems) {
            item.setClicked(isClicked(menuKey, item.menu_text + item.DF_FreeBtn_ID));
        }
        return CDispGlobal.show(CdispType.MENU, page);
    }
}
