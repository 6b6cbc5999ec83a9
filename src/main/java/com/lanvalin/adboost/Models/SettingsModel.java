/*
 * Carries a single maintenance_message string, set through the no-argument constructor and setter
 * so it can be filled from a stored document.
 */
package com.lanvalin.adboost.Models;

/**
 * The app's shared settings document; the maintenance screen shows its message.
 */
public class SettingsModel {
    private String maintenance_message;

    public SettingsModel() {
    }

    public String getMaintenance_message() {
        return maintenance_message;
    }

    public void setMaintenance_message(String maintenance_message) {
        this.maintenance_message = maintenance_message;
    }
}
