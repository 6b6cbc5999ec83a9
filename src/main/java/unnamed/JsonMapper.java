/*
 * Wraps one Gson instance and passes every call straight to it: fromJson and parse read a JSON
 * string into a class or a full generic Type, and toJson writes any object back out. JsonParser
 * supplies a configured Gson through the package-private constructor; the public one uses Gson's
 * defaults.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON mapper: turns models and lists into JSON strings and back (the lists kept in the
 * preferences and in the list documents, and the Graph API responses). It hands on to Gson, and
 * reads and writes fields by their own names, so a model's field names are its JSON keys.
 */
public class JsonMapper {
    private final Gson gson;

    public JsonMapper() {
        this(new Gson());
    }

    JsonMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads json as the given type, usually a TypeReference's type for a generic list. A null or
     * empty string gives null.
     */
    public <T> T fromJson(String json, Type type) {
        // T is taken from the call site and is not checked against type, so a mismatch shows up
        // only where the result is used.
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * Same as fromJson with a class, under the name the parsers built by JsonParser use.
     */
    public <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
