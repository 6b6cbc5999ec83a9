/*
 * Shared JsonTokenReader options built from three fixed strings.
 */
package unnamed;

public class MetaConstants {
    public static final JsonTokenReader.Options DEFAULT_SEPARATOR = JsonTokenReader.Options.of("","mm","");
}
