/*
 * Holds an ad set's delivery estimate as plain state, with getters and setters, no checks and no
 * Parcel form.
 */
package com.lanvalin.adboost.Models;

import java.util.ArrayList;

/**
 * An ad set's delivery estimate from the Graph API: the audience estimates (null when the API
 * gives none), whether the estimate is ready, and the daily outcomes curve.
 */
public class AdSetStatsModel {
    /**
     * Boxed Long, so a missing estimate stays null; unboxing it into a long without a check would
     * throw.
     */
    private Long estimate_dau;
    private Long estimate_mau_upper_bound;
    private boolean estimate_ready;
    /**
     * Null until set. The setter keeps the caller's list and the getter returns that same list, so
     * changes made through either side show in this model.
     */
    private ArrayList<OutcomeCurveModel> daily_outcomes_curve;

    public AdSetStatsModel() {
    }

    public Long getEstimate_dau() {
        return estimate_dau;
    }

    public void setEstimate_dau(Long estimate_dau) {
        this.estimate_dau = estimate_dau;
    }

    public Long getEstimate_mau_upper_bound() {
        return estimate_mau_upper_bound;
    }

    public void setEstimate_mau_upper_bound(Long estimate_mau_upper_bound) {
        this.estimate_mau_upper_bound = estimate_mau_upper_bound;
    }

    public boolean getEstimate_ready() {
        return estimate_ready;
    }

    public void setEstimate_ready(boolean estimate_ready) {
        this.estimate_ready = estimate_ready;
    }

    public ArrayList<OutcomeCurveModel> getDaily_outcomes_curve() {
        return daily_outcomes_curve;
    }

    public void setDaily_outcomes_curve(ArrayList<OutcomeCurveModel> daily_outcomes_curve) {
        this.daily_outcomes_curve = daily_outcomes_curve;
    }
}
