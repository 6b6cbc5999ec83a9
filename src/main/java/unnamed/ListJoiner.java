/*
 * Each call makes a new JsonMapper and returns its toJson of the whole list.
 */
package unnamed;

import java.util.List;

/**
 * Turns a list of models into one JSON string, for the crash reporter's custom keys.
 */
public class ListJoiner {

    public String serialize(List<?> items) {
        return new JsonMapper().toJson(items);
    }
}
