/*
 * Returns what the default instance's dynamicMethod gives for request 4, a fresh empty message.
 * The argument must be a LiteMessageBase.
 */
package unnamed;

/** Makes new mutable instances of lite messages from their default instances. */
public class InstanceSchema {
    public Object newInstance(Object defaultInstance) {
        return ((LiteMessageBase) defaultInstance).dynamicMethod(4, null, null);
    }
}
