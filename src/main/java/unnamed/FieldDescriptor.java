/*
 * Immutable wrapper around one field name; of and the constructor are interchangeable, and equals
 * stays identity-based.
 */
package unnamed;

/** Names a field of an encoded object (firebase-encoders' FieldDescriptor). */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
