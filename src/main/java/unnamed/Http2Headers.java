/*
 * Shared header constants: the two scheme values, the GET and POST methods, the gRPC content type
 * and a trailers entry, each a fixed HeaderField name-value pair.
 */
package unnamed;

public class Http2Headers {

  public static final HeaderField SCHEME_HTTP = new HeaderField(HeaderField.SCHEME, "http");

  public static final HeaderField SCHEME_HTTPS = new HeaderField(HeaderField.SCHEME, "https");

  public static final HeaderField METHOD_GET = new HeaderField(HeaderField.METHOD, "GET");
  public static final HeaderField METHOD_POST = new HeaderField(HeaderField.METHOD, "POST");

  /**
   * The name comes from GrpcHeaderKeys.CONTENT_TYPE_KEY, so this entry follows that key.
   */
  public static final HeaderField CONTENT_TYPE_GRPC = new HeaderField(GrpcHeaderKeys.CONTENT_TYPE_KEY.name(), "application/grpc");

  public static final HeaderField TRAILERS = new HeaderField("", "trailers");
}
