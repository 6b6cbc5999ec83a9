/*
 * Holds one row of insight numbers as a bean with a no-argument constructor and a getter and
 * setter per field, so a JSON mapper can fill it by field name. It does no arithmetic of its own:
 * every value is stored and returned as set, and a field the source leaves out keeps its Java
 * default of 0.
 */
package com.lanvalin.adboost.Models;

/**
 * One row of the ad account's insights in the analytics screen. The Graph API sends the numbers as
 * strings; the JSON mapper reads them as numbers.
 */
public class KeywordModel {
    /**
     * reach and unique_impressions are int and hold whole numbers only, while every other figure
     * is a double, so values such as ctr, cpc or spend keep their fraction; a spend of 12.75 stays
     * 12.75 rather than 12.
     */
    private int reach;
    private int unique_impressions;
    /**
     * impressions, clicks and unique_clicks are counts typed as double, so a caller showing them
     * as whole numbers has to round or cast; 1530.0 cast to long shows as 1530.
     */
    private double impressions;
    private double clicks;
    private double unique_clicks;
    private double ctr;
    private double unique_ctr;
    private double cpc;
    private double cpm;
    private double cpp;
    private double cpuc;
    private double frequency;
    private double spend;
    private double total_actions;
    private double total_unique_actions;

    public KeywordModel() {
    }

    public int getReach() {
        return reach;
    }

    public void setReach(int reach) {
        this.reach = reach;
    }

    public int getUnique_impressions() {
        return unique_impressions;
    }

    public void setUnique_impressions(int unique_impressions) {
        this.unique_impressions = unique_impressions;
    }

    public double getImpressions() {
        return impressions;
    }

    public void setImpressions(double impressions) {
        this.impressions = impressions;
    }

    public double getClicks() {
        return clicks;
    }

    public void setClicks(double clicks) {
        this.clicks = clicks;
    }

    public double getUnique_clicks() {
        return unique_clicks;
    }

    public void setUnique_clicks(double unique_clicks) {
        this.unique_clicks = unique_clicks;
    }

    public double getCtr() {
        return ctr;
    }

    public void setCtr(double ctr) {
        this.ctr = ctr;
    }

    public double getUnique_ctr() {
        return unique_ctr;
    }

    public void setUnique_ctr(double unique_ctr) {
        this.unique_ctr = unique_ctr;
    }

    public double getCpc() {
        return cpc;
    }

    public void setCpc(double cpc) {
        this.cpc = cpc;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpp() {
        return cpp;
    }

    public void setCpp(double cpp) {
        this.cpp = cpp;
    }

    public double getCpuc() {
        return cpuc;
    }

    public void setCpuc(double cpuc) {
        this.cpuc = cpuc;
    }

    public double getFrequency() {
        return frequency;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public double getSpend() {
        return spend;
    }

    public void setSpend(double spend) {
        this.spend = spend;
    }

    public double getTotal_actions() {
        return total_actions;
    }

    public void setTotal_actions(double total_actions) {
        this.total_actions = total_actions;
    }

    public double getTotal_unique_actions() {
        return total_unique_actions;
    }

    public void setTotal_unique_actions(double total_unique_actions) {
        this.total_unique_actions = total_unique_actions;
    }
}
