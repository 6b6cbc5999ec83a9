package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.util.Date;
import java.util.Map;

import unnamed.DateValue;

/**
 * Stands in for Firestore's DocumentSnapshot in the in-process store (see FirebaseFirestore): a
 * copy of one document's fields at one moment, or no data when the document does not exist.
 */
public class DocumentSnapshot {

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateValue.class, (JsonSerializer<DateValue>) (src, t, c) -> {
                JsonObject o = new JsonObject();
                o.addProperty("seconds", src.seconds);
                o.addProperty("nanoseconds", src.nanoseconds);
                return o;
            })
            .registerTypeAdapter(DateValue.class, (JsonDeserializer<DateValue>) (json, t, c) -> {
                JsonObject o = json.getAsJsonObject();
                return new DateValue(o.get("seconds").getAsLong(), o.get("nanoseconds").getAsInt());
            })
            .create();

    private final DocumentReference reference;
    private final Map<String, Object> data;

    public DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.deepCopy(data);
    }

    public boolean contains(String field) {
        // A field stored with a null value counts as absent here; Firestore's contains reports
        // such a field as present.
        return get(field) != null;
    }

    /** The field's value; a dotted path reaches into nested maps. Null when absent. */
    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    /** The field converted to the given type (Firestore's get(field, Class)). */
    public <T> T getAs(String field, Class<T> type) {
        return convert(get(field), type);
    }

    public <T> T get(String field, Class<T> type) {
        return getAs(field, type);
    }

    public String getString(String field) {
        Object v = get(field);
        return v == null ? null : (String) v;
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Long getLong(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).longValue();
    }

    public Double getDouble(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).doubleValue();
    }

    public DateValue getTimestamp(String field) {
        return (DateValue) get(field);
    }

    /** The callers' name for getTimestamp. */
    public DateValue getDate(String field) {
        // This returns the stored DateValue, whereas Firestore's getDate converts the timestamp to
        // java.util.Date.
        return getTimestamp(field);
    }

    /** The whole document as a model object; null when it does not exist. */
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        // Mapping goes through Gson here, so Firestore annotations such as PropertyName or
        // DocumentId have no effect.
        return GSON.fromJson(GSON.toJsonTree(data), type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object v, Class<T> type) {
        if (v == null) {
            return null;
        }
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (v instanceof DateValue && type == Date.class) {
            return (T) ((DateValue) v).toDate();
        }
        return GSON.fromJson(GSON.toJsonTree(v), type);
    }
}
