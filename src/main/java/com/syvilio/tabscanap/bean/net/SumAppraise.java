package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** The reviews of a goods item in sum: how many, and the average stars as text. */
public class SumAppraise implements Serializable {
    public int count;
    public String averageScore;

    public String getAverageScore() {
        return averageScore;
    }
}
