/*
 * Holds one minimum daily budget as a primitive long, so an unset or missing value reads as 0
 * rather than null.
 */
package com.lanvalin.adboost.Models;

/**
 * An ad account's minimum budgets from the Graph API, in the account currency's cents.
 */
public class BudgetModel {
    private long min_daily_budget_imp;

    public BudgetModel() {
    }

    public long getMin_daily_budget_imp() {
        return min_daily_budget_imp;
    }

    public void setMin_daily_budget_imp(long min_daily_budget_imp) {
        this.min_daily_budget_imp = min_daily_budget_imp;
    }
}
