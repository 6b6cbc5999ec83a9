/*
 * Concrete subclass of EventHost.Base that adds no members or overrides.
 */
package unnamed;

public class DefaultEventBase extends EventHost.Base {
}
