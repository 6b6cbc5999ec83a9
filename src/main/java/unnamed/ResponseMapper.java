/*
 * Mapper that casts its input to ApiResponse and extracts from it using the options' name and the
 * client's configuration; input of any other type fails the cast.
 */
package unnamed;

public final class ResponseMapper implements Mapper {
    public final ResponseClient client;
    public final TimedRecord options;

    @Override
    public final Object apply(Object value) {
        ResponseClient client = this.client;
        TimedRecord options = this.options;
        ApiResponse response = (ApiResponse) value;
        return response.extract(options.getName(), client.getConfig());
    }

    public ResponseMapper(ResponseClient client, TimedRecord options) {
        super();
        this.client = client;
        this.options = options;
    }
}
