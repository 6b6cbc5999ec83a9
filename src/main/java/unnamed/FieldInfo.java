/*
 * Field keys carry their own ordering through Comparable, and beyond that answer only whether they
 * repeat.
 */
package unnamed;

/** Describes one field of a message as a key of its field map (ordered by field number). */
public interface FieldInfo extends Comparable<FieldInfo> {
    /**
     * True when the field holds a list of values rather than a single value.
     */
    boolean isRepeated();
}
