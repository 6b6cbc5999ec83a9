/*
 * baseUrl stores the started server's address in the system property, so later calls reuse it;
 * rewrite prefixes that address to each Graph URL's remainder.
 */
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

    /**
     * Volley's HurlStack.UrlRewriter: Graph URLs go to the local server, others are left alone.
     * Characters a URI can't hold (the app puts raw JSON in some queries) are percent-encoded, as
     * Android's HTTP stack does; the JDK's would send them as they are.
     */
    public static String rewrite(String url) {
        if (url != null && url.startsWith(FACEBOOK_GRAPH)) {
            StringBuilder out = new StringBuilder(baseUrl());
            for (char c : url.substring(FACEBOOK_GRAPH.length()).toCharArray()) {
                if (c <= ' ' || "\"<>\\^`{|}".indexOf(c) >= 0) {
                    out.append('%').append(String.format("%02X", (int) c));
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }
        return url;
    }

    private GraphEndpoint() {
    }
}
