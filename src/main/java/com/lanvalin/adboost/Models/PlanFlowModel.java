/*
 * Holds one plan entry as a mutable bean: two String values and two DateValue dates, each read and
 * overwritten through a plain getter and setter with no checks and no required call order.
 */
package com.lanvalin.adboost.Models;

import unnamed.DateValue;

public class PlanFlowModel {
    private String buy_mode;
    /**
     * Both date fields stay null on a new instance until their setters run, so readers must handle
     * null.
     */
    private DateValue date_ending;
    private DateValue date_purchased;
    private String plan_name;

    public String getBuy_mode() {
        return buy_mode;
    }

    public DateValue getDate_ending() {
        return date_ending;
    }

    public DateValue getDate_purchased() {
        return date_purchased;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
    }

    public void setDate_ending(DateValue date_ending) {
        this.date_ending = date_ending;
    }

    public void setDate_purchased(DateValue date_purchased) {
        this.date_purchased = date_purchased;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }
}
