package unnamed;

/**
 * Host of event handlers; Base is the class handlers extend.
 */
public class EventHost {

    /** Base of the event handlers; subclasses add their own callbacks. */
    public static class Base {
    }
}
