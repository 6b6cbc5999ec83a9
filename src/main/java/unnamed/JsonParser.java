/*
 * Holds a public GsonBuilder; options set on it before create() or build() shape the Gson that the
 * returned JsonMapper wraps.
 */
package unnamed;

import com.google.gson.GsonBuilder;

/**
 * Builds a JsonMapper for the Graph API responses. create() and build() give the same mapper.
 */
public class JsonParser {
    public final GsonBuilder builder = new GsonBuilder();

    public JsonMapper create() {
        return new JsonMapper(builder.create());
    }

    public JsonMapper build() {
        return create();
    }
}
