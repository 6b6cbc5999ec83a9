/*
 * Joins three strings in order; a null part appears as the text "null".
 */
package unnamed;

/**
 * Builds a string from three parts, e.g. a Graph API URL from its base, an id and an edge.
 */
public class StringHelper {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
