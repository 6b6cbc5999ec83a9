/*
 * Declares the one entry point, chosen by an integer code, through which a generated lite message
 * serves the runtime.
 */
package unnamed;

/**
 * A generated lite message. Its generated code answers the runtime through dynamicMethod:
 * 1 memoized "is initialized" byte, 2 store it, 3 the message info, 4 a new mutable instance,
 * 5 a new builder, 6 the default instance.
 */
public interface LiteMessageBase {
    Object dynamicMethod(int method, Object arg0, Object arg1);
}
