/*
 * Holds sixteen int limits, four per plan prefix, as a bean that a document mapper fills by field
 * name. It only stores the values and leaves every comparison against usage to its callers.
 */
package com.lanvalin.adboost.Models;

/**
 * The limits of each plan (em, gm, rm, sm) from the shared document: lists, ad accounts, searches
 * and clicks. A plan's monthly and yearly codes share one set.
 */
public class PlanModel {
    /**
     * The em group. Every group has the same four fields in the same order (lists, ad accounts,
     * searches, clicks), so a fifth plan needs four new fields and their getters and setters under
     * a new prefix.
     */
    private int em_lists;
    private int em_ad_accounts;
    private int em_searches;
    private int em_clicks;
    /**
     * The gm group. A limit missing from the stored document stays at the int default of 0, so a
     * caller reading it sees a limit of zero rather than an error.
     */
    private int gm_lists;
    private int gm_ad_accounts;
    private int gm_searches;
    private int gm_clicks;
    /**
     * The rm group. Because codes ending in m and y share one group, a check for code ry reads
     * rm_lists, rm_ad_accounts, rm_searches or rm_clicks.
     */
    private int rm_lists;
    private int rm_ad_accounts;
    private int rm_searches;
    private int rm_clicks;
    /**
     * The sm group. No field records which plan is active, so callers must pick the getter from
     * the user's plan code themselves.
     */
    private int sm_lists;
    private int sm_ad_accounts;
    private int sm_searches;
    private int sm_clicks;

    public PlanModel() {
    }

    public int getEm_lists() {
        return em_lists;
    }

    public void setEm_lists(int em_lists) {
        this.em_lists = em_lists;
    }

    public int getEm_ad_accounts() {
        return em_ad_accounts;
    }

    public void setEm_ad_accounts(int em_ad_accounts) {
        this.em_ad_accounts = em_ad_accounts;
    }

    public int getEm_searches() {
        return em_searches;
    }

    public void setEm_searches(int em_searches) {
        this.em_searches = em_searches;
    }

    public int getEm_clicks() {
        return em_clicks;
    }

    public void setEm_clicks(int em_clicks) {
        this.em_clicks = em_clicks;
    }

    public int getGm_lists() {
        return gm_lists;
    }

    public void setGm_lists(int gm_lists) {
        this.gm_lists = gm_lists;
    }

    public int getGm_ad_accounts() {
        return gm_ad_accounts;
    }

    public void setGm_ad_accounts(int gm_ad_accounts) {
        this.gm_ad_accounts = gm_ad_accounts;
    }

    public int getGm_searches() {
        return gm_searches;
    }

    public void setGm_searches(int gm_searches) {
        this.gm_searches = gm_searches;
    }

    public int getGm_clicks() {
        return gm_clicks;
    }

    public void setGm_clicks(int gm_clicks) {
        this.gm_clicks = gm_clicks;
    }

    public int getRm_lists() {
        return rm_lists;
    }

    public void setRm_lists(int rm_lists) {
        this.rm_lists = rm_lists;
    }

    public int getRm_ad_accounts() {
        return rm_ad_accounts;
    }

    public void setRm_ad_accounts(int rm_ad_accounts) {
        this.rm_ad_accounts = rm_ad_accounts;
    }

    public int getRm_searches() {
        return rm_searches;
    }

    public void setRm_searches(int rm_searches) {
        this.rm_searches = rm_searches;
    }

    public int getRm_clicks() {
        return rm_clicks;
    }

    public void setRm_clicks(int rm_clicks) {
        this.rm_clicks = rm_clicks;
    }

    public int getSm_lists() {
        return sm_lists;
    }

    public void setSm_lists(int sm_lists) {
        this.sm_lists = sm_lists;
    }

    public int getSm_ad_accounts() {
        return sm_ad_accounts;
    }

    public void setSm_ad_accounts(int sm_ad_accounts) {
        this.sm_ad_accounts = sm_ad_accounts;
    }

    public int getSm_searches() {
        return sm_searches;
    }

    public void setSm_searches(int sm_searches) {
        this.sm_searches = sm_searches;
    }

    public int getSm_clicks() {
        return sm_clicks;
    }

    public void setSm_clicks(int sm_clicks) {
        this.sm_clicks = sm_clicks;
    }
}
