package unnamed;

/**
 * Another name for JsonParser, used by AdAccountsCallback.
 */
public class JsonMapperBuilder extends JsonParser {
}
