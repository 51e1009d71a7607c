/*
 * One points history record, identified by its id.
 */
package com.syvilio.tabscanap.bean.net;

/** One points record of the history (api/obdgo-pro-user-integrals-list). */
public class Integral {
    public long id;
    public int integral;
    public String description;
    public String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public boolean equals(Object o) {
        // Records are equal when their ids match, whatever their points, text or date; hashCode
        // uses the same id.
        return o instanceof Integral && ((Integral) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
