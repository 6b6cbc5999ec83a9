package com.google.firebase.inappmessaging;

import unnamed.DisplayCallbacks;
import unnamed.InAppMessageData;

/**
 * Stands in for Firebase In-App Messaging's display interface (firebase-inappmessaging is not
 * served): what shows a triggered in-app message and reports its clicks to the callbacks.
 */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessageData message, DisplayCallbacks callbacks);
}
