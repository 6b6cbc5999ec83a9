/*
 * Maps wire numbers to the held values by adding one. Wire 0 gives UNKNOWN_MATCH_TYPE (1) and wire
 * 6 gives IN_LIST (7), while negative numbers and numbers above 6 give 0.
 */
package unnamed;

/**
 * The match types of {@link ProtoMessageStrings} (the measurement StringFilter's MatchType),
 * as the lite runtime's int enums: each wire number n is held as n + 1, 0 meaning unknown.
 */
public final class TypeValues {

    public static final int UNKNOWN_MATCH_TYPE = 1;
    public static final int REGEXP = 2;
    public static final int BEGINS_WITH = 3;
    public static final int ENDS_WITH = 4;
    public static final int PARTIAL = 5;
    public static final int EXACT = 6;
    public static final int IN_LIST = 7;

    private TypeValues() {
    }

    /** The enum value of wire number, or 0 when the number is not a match type. */
    public static int forNumber(int number) {
        return number >= 0 && number <= 6 ? number + 1 : 0;
    }
}
