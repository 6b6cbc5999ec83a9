/*
 * Carries a single message string, filled through the no-argument constructor and setter so it can
 * be built field by field from a stored document.
 */
package com.lanvalin.adboost.Models;

/**
 * The error the backend leaves in the user document (UserModel.error) when a checkout session
 * fails; its message is shown to the user.
 */
public class ErrorSessionIdModel {
    private String message;

    public ErrorSessionIdModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
