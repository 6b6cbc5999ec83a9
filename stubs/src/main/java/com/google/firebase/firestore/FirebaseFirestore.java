package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateValue;
import unnamed.SnapshotListener;

/**
 * Stands in for Cloud Firestore (firebase-firestore is not served): a small in-process document
 * store. Documents live in memory under their path ("collection/id"), are read, set, updated and
 * deleted through DocumentReference, and snapshot listeners hear every change. Nothing leaves the
 * process. The store starts from the seed file adboost/firestore-seed.json on the class path
 * (stubs/src/main/resources): the shared settings document other/other with the plans and prices.
 * In the seed file a timestamp is written as {"_timestamp": seconds}.
 */
public final class FirebaseFirestore {

    public static final String SEED_RESOURCE = "/adboost/firestore-seed.json";

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<SnapshotListener>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    /** Drops every document and listener and loads the seed again (for tests). */
    public static synchronized void reset() {
        // Firestore keeps one instance for the process; here the next getInstance builds a fresh
        // store from the seed, while references taken earlier keep the old store and its
        // listeners.
        instance = null;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        int slash = path.lastIndexOf('/');
        return new DocumentReference(this, path.substring(0, slash), path.substring(slash + 1));
    }

    // ---- the store ----

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : deepCopy(data);
    }

    synchronized List<String> idsIn(String collection) {
        List<String> ids = new ArrayList<>();
        for (String path : documents.keySet()) {
            int slash = path.lastIndexOf('/');
            if (path.substring(0, slash).equals(collection)) {
                ids.add(path.substring(slash + 1));
            }
        }
        return ids;
    }

    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> stored = merge && documents.containsKey(path)
                    ? documents.get(path) : new LinkedHashMap<>();
            stored.putAll(deepCopy(data));
            documents.put(path, stored);
        }
        notifyListeners(path);
        if (path.matches("customers/[^/]+/checkout_sessions/[^/]+")) {
            unnamed.Billing.onCheckoutSessionWritten(document(path), read(path));
        }
    }

    /** Applies field updates; dotted keys reach into nested maps. Fails when the document is absent. */
    void update(String path, Map<String, Object> fields) throws FirebaseFirestoreException {
        synchronized (this) {
            Map<String, Object> stored = documents.get(path);
            if (stored == null) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> target = stored;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = target.get(parts[i]);
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        target.put(parts[i], child);
                    }
                    target = (Map<String, Object>) child;
                }
                target.put(parts[parts.length - 1], copyValue(e.getValue()));
            }
        }
        notifyListeners(path);
    }

    void delete(String path) {
        synchronized (this) {
            documents.remove(path);
        }
        notifyListeners(path);
    }

    ListenerRegistration listen(String path, SnapshotListener listener) {
        synchronized (this) {
            listeners.computeIfAbsent(path, k -> new ArrayList<>()).add(listener);
        }
        return () -> {
            synchronized (FirebaseFirestore.this) {
                List<SnapshotListener> list = listeners.get(path);
                if (list != null) {
                    list.remove(listener);
                }
            }
        };
    }

    unnamed.AdAccountStore snapshot(String path) {
        int slash = path.lastIndexOf('/');
        return new unnamed.AdAccountStore(new DocumentReference(this, path.substring(0, slash), path.substring(slash + 1)),
                read(path));
    }

    private void notifyListeners(String path) {
        List<SnapshotListener> list;
        synchronized (this) {
            List<SnapshotListener> registered = listeners.get(path);
            if (registered == null || registered.isEmpty()) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        unnamed.AdAccountStore snap = snapshot(path);
        for (SnapshotListener l : list) {
            unnamed.ExecutorProvider.MAIN_THREAD.execute(() -> {
                boolean still;
                synchronized (FirebaseFirestore.this) {
                    List<SnapshotListener> now = listeners.get(path);
                    still = now != null && now.contains(l);
                }
                if (still) {
                    l.onEvent(snap, null);
                }
            });
        }
    }

    // ---- values ----

    /** Turns a model object (or a map) into the stored map form. */
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                out.put(String.valueOf(e.getKey()), copyValue(e.getValue()));
            }
            return out;
        }
        return (Map<String, Object>) fromJson(DocumentSnapshot.GSON.toJsonTree(data));
    }

    static Map<String, Object> deepCopy(Map<String, Object> data) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            out.put(e.getKey(), copyValue(e.getValue()));
        }
        return out;
    }

    static Object copyValue(Object v) {
        if (v instanceof Map) {
            return toMap(v);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) {
                out.add(copyValue(o));
            }
            return out;
        }
        // Numbers are kept as given, so an Integer or Float written from a map reads back as
        // Integer or Float; Firestore stores every whole number as 64-bit and hands back Long, and
        // fractions as Double.
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean
                || v instanceof DateValue) {
            return v;
        }
        if (v instanceof java.util.Date) {
            return new DateValue((java.util.Date) v);
        }
        // Other objects are turned into maps through Gson's JSON tree, so field names follow Gson
        // rules and not Firestore's class mapper.
        return fromJson(DocumentSnapshot.GSON.toJsonTree(v));
    }

    /** JSON to stored values: whole numbers become Long, {"_timestamp": s} a DateValue. */
    static Object fromJson(JsonElement el) {
        if (el == null || el.isJsonNull()) {
            return null;
        }
        if (el.isJsonPrimitive()) {
            if (el.getAsJsonPrimitive().isBoolean()) {
                return el.getAsBoolean();
            }
            if (el.getAsJsonPrimitive().isNumber()) {
                double d = el.getAsDouble();
                if (d == Math.rint(d) && !el.getAsString().contains(".")) {
                    return el.getAsLong();
                }
                return d;
            }
            return el.getAsString();
        }
        if (el.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : el.getAsJsonArray()) {
                out.add(fromJson(e));
            }
            return out;
        }
        JsonObject obj = el.getAsJsonObject();
        // Any map with exactly the keys seconds and nanoseconds turns into a DateValue here,
        // whether written from a map or read from the seed; Firestore would keep it as a plain map
        // of numbers.
        if (obj.size() == 2 && obj.has("seconds") && obj.has("nanoseconds")) {
            return new DateValue(obj.get("seconds").getAsLong(), obj.get("nanoseconds").getAsInt());
        }
        if (obj.size() == 1 && obj.has("_timestamp")) {
            return new DateValue(obj.get("_timestamp").getAsLong(), 0);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            out.put(e.getKey(), fromJson(e.getValue()));
        }
        return out;
    }

    private void loadSeed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                return;
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                documents.put(e.getKey(), (Map<String, Object>) fromJson(e.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad Firestore seed " + SEED_RESOURCE, e);
        }
    }

    static final Gson GSON_PLAIN = new Gson();
}
