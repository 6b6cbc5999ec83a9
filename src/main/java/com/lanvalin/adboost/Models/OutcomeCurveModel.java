package com.lanvalin.adboost.Models;

/**
 * One point of an ad set's daily outcomes curve from the delivery estimate; spend is in the
 * account currency's cents.
 */
public class OutcomeCurveModel {
    private int spend;

    public OutcomeCurveModel() {
    }

    public int getSpend() {
        return spend;
    }

    public void setSpend(int spend) {
        this.spend = spend;
    }
}
