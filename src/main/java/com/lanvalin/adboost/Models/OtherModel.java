/*
 * Groups the plan limits and four per-plan value sets into one bean that a document mapper can
 * fill through its no-argument constructor, its public fields or its setters.
 */
package com.lanvalin.adboost.Models;

/**
 * The shared "other" document: the plan limits, the checkout ids (INR and USD) and the prices
 * (INR and USD). The fields are public and have getters and setters as well.
 */
public class OtherModel {
    public PlanModel plan_details;
    /**
     * The checkout ids and the prices share the PriceModel shape, so one plan code such as em
     * picks the matching id in plan_ids or plan_ids_usd and the matching price in price_inr or
     * price_usd.
     */
    public PriceModel plan_ids;
    public PriceModel plan_ids_usd;
    public PriceModel price_inr;
    public PriceModel price_usd;

    public OtherModel() {
    }

    public PlanModel getPlan_details() {
        return plan_details;
    }

    public void setPlan_details(PlanModel plan_details) {
        this.plan_details = plan_details;
    }

    public PriceModel getPlan_ids() {
        return plan_ids;
    }

    public void setPlan_ids(PriceModel plan_ids) {
        this.plan_ids = plan_ids;
    }

    public PriceModel getPlan_ids_usd() {
        return plan_ids_usd;
    }

    public void setPlan_ids_usd(PriceModel plan_ids_usd) {
        this.plan_ids_usd = plan_ids_usd;
    }

    public PriceModel getPrice_inr() {
        return price_inr;
    }

    public void setPrice_inr(PriceModel price_inr) {
        this.price_inr = price_inr;
    }

    public PriceModel getPrice_usd() {
        return price_usd;
    }

    public void setPrice_usd(PriceModel price_usd) {
        this.price_usd = price_usd;
    }
}
