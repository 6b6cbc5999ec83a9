/*
 * Holds one point of a curve. reach, impressions and actions have getters only, so they can be
 * filled only by code that writes the fields directly, such as a reflection-based JSON mapper, and
 * otherwise stay 0.
 */
package com.lanvalin.adboost.Models;

/**
 * One point of an ad set's daily outcomes curve from the delivery estimate: a spend and the reach,
 * impressions and actions it buys; spend is in the account currency's cents.
 */
public class OutcomeCurveModel {
    private int spend;
    private long reach;
    private long impressions;
    private long actions;

    public OutcomeCurveModel() {
    }

    public int getSpend() {
        return spend;
    }

    public void setSpend(int spend) {
        this.spend = spend;
    }

    public long getReach() {
        return reach;
    }

    public long getImpressions() {
        return impressions;
    }

    public long getActions() {
        return actions;
    }
}
