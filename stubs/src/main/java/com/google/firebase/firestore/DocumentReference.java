package com.google.firebase.firestore;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SnapshotListener;
import unnamed.Task;
import unnamed.TaskCompletion;

/**
 * Stands in for Firestore's DocumentReference in the in-process store (see FirebaseFirestore):
 * get, set, update, delete and snapshot listeners on one document. Writes apply at once; the
 * returned task is already complete, and its listeners run on the main thread.
 */
public final class DocumentReference {
    final FirebaseFirestore store;
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(store, getPath() + "/" + path);
    }

    public Task<unnamed.AdAccountStore> get() {
        return TaskCompletion.forResult(store.snapshot(getPath()));
    }

    /** Replaces the document with data (a map or a model object). */
    public Task<Void> set(Object data) {
        store.write(getPath(), FirebaseFirestore.toMap(data), false);
        return TaskCompletion.forResult(null);
    }

    /** Updates the given fields: key, value, then more key/value pairs. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // An odd count of extra arguments silently drops the last one here; Firestore's update
        // throws an IllegalArgumentException asking for alternating names and values.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    public Task<Void> update(Map<String, Object> fields) {
        try {
            store.update(getPath(), fields);
            return TaskCompletion.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return TaskCompletion.forException(e);
        }
    }

    public Task<Void> delete() {
        store.delete(getPath());
        return TaskCompletion.forResult(null);
    }

    /** Hears the current snapshot now and every later change, until removed. */
    public ListenerRegistration addSnapshotListener(SnapshotListener listener) {
        ListenerRegistration registration = store.listen(getPath(), listener);
        unnamed.AdAccountStore first = store.snapshot(getPath());
        unnamed.ExecutorProvider.MAIN_THREAD.execute(() -> listener.onEvent(first, null));
        return registration;
    }

    /** The activity form: the listener is removed when the activity is destroyed. */
    public ListenerRegistration addSnapshotListener(Activity activity, SnapshotListener listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityScope(activity, registration));
        return registration;
    }

    private static final class ActivityScope implements android.app.Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final ListenerRegistration registration;

        ActivityScope(Activity activity, ListenerRegistration registration) {
            this.activity = activity;
            this.registration = registration;
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Removal here waits for onActivityDestroyed, while Firestore removes an
            // activity-scoped listener when the activity stops.
            if (a == activity) {
                registration.remove();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, android.os.Bundle b) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
        }
    }
}
