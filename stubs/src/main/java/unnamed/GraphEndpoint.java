package unnamed;

/**
 * Stands in for the route to the Facebook Graph API: a URL for https://graph.facebook.com/ is
 * rewritten to the local Graph server. The system property adboost.graph.url names the server's
 * base URL; without it the process's own GraphServer is started and used. No request reaches
 * Facebook.
 */
public final class GraphEndpoint {

    public static final String FACEBOOK_GRAPH = "https://graph.facebook.com/";

    public static synchronized String baseUrl() {
        String base = System.getProperty(GraphServer.URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = GraphServer.shared().baseUrl();
            System.setProperty(GraphServer.URL_PROPERTY, base);
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /** Volley's HurlStack.UrlRewriter: Graph URLs go to the local server, others are left alone. */
    public static String rewrite(String url) {
        if (url != null && url.startsWith(FACEBOOK_GRAPH)) {
            return baseUrl() + url.substring(FACEBOOK_GRAPH.length());
        }
        return url;
    }

    private GraphEndpoint() {
    }
}
