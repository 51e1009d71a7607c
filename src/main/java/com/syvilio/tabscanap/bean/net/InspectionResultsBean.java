/*
 * Groups a diagnosis result into two lists, faulty units with their codes and healthy ones, read
 * and written through snake_case getters and setters.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * The systems a diagnosis found faulty and healthy.
 */
public class InspectionResultsBean implements Serializable {
    /**
     * Both lists are null until set, so an absent group is null rather than empty.
     */
    public List<FaultySystemBean> faulty_system;
    public List<HealthySystemBean> healthy_system;

    public List<FaultySystemBean> getFaulty_system() {
        return faulty_system;
    }

    public void setFaulty_system(List<FaultySystemBean> faulty_system) {
        this.faulty_system = faulty_system;
    }

    public List<HealthySystemBean> getHealthy_system() {
        return healthy_system;
    }

    public void setHealthy_system(List<HealthySystemBean> healthy_system) {
        this.healthy_system = healthy_system;
    }
}
