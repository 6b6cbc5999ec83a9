package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the Facebook Graph API (graph.facebook.com): a small HTTP server on 127.0.0.1, on
 * an ephemeral port, serving the endpoints the app calls from the data file
 * adboost/graph-data.json on the class path (stubs/src/main/resources). It really applies what it
 * receives: searches (interests, interest suggestions and validation, pages, countries) filter
 * the data, creates (campaigns, ad sets, ads, ad copies) add objects with new ids, updates change
 * them, deletes remove them, all in memory for the server's life. Every call needs the local test
 * user's access token (FacebookTestUser), as an access_token parameter or a Bearer header.
 *
 * Served (an optional version prefix such as /v12.0 is ignored):
 *   GET  /me, /me/permissions, /me/adaccounts, /me/likes
 *   GET  /{id}                       any object (ad account, campaign, ad set, ad, creative, page)
 *   GET  /{act}/campaigns|adsets|ads /{campaign}/adsets|ads /{adset}/ads   (filtering= applied)
 *   GET  /{page}/likes               pages the page likes
 *   GET  /{id}/delivery_estimate     computed from the targeting spec's interests and countries
 *   GET  /{id}/insights              the object's rows from the data file (or none)
 *   GET  /{creative}/previews        an HTML preview of the creative
 *   GET  /{user}/picture             a 1x1 PNG
 *   GET  /search?type=adinterest|adinterestsuggestion|adinterestvalid|adgeolocation|page
 *   GET  /pages/search?q=
 *   POST /{act}/campaigns|adsets|ads, /{ad}/copies, /{adset}/copies   create, give {"id": ...}
 *   POST /{id}                       update, gives {"success": true}
 *   DELETE /{id}
 * Parameters come from the query string, a form body or a JSON body.
 */
public final class GraphServer {

    public static final String DATA_RESOURCE = "/adboost/graph-data.json";

    /** The system property that points the app's request queue at a Graph server. */
    public static final String URL_PROPERTY = "adboost.graph.url";

    private static GraphServer shared;

    private final HttpServer server;
    private final String token;
    private final JsonObject me;
    private final JsonArray permissions;
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(90000000001L);

    /** Starts a server on 127.0.0.1 and an ephemeral port, with the data file's contents. */
    public GraphServer() throws IOException {
        JsonObject root;
        try (InputStream in = GraphServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException("No Graph data " + DATA_RESOURCE);
            }
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        token = root.get("access_token").getAsString();
        me = root.getAsJsonObject("me");
        permissions = root.getAsJsonArray("permissions");
        objects.put(me.get("id").getAsString(), tagged(me, "user"));
        for (String[] kind : new String[][]{{"adaccounts", "adaccount"}, {"campaigns", "campaign"},
                {"adsets", "adset"}, {"ads", "ad"}, {"adcreatives", "adcreative"}, {"pages", "page"},
                {"interests", "interest"}, {"countries", "country"}}) {
            JsonArray list = root.has(kind[0]) ? root.getAsJsonArray(kind[0]) : new JsonArray();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("id") ? o.get("id").getAsString() : kind[1] + ":" + o.get("key").getAsString();
                objects.put(id, tagged(o, kind[1]));
            }
        }
        if (root.has("insights")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("insights").entrySet()) {
                JsonObject o = objects.get(e.getKey());
                if (o != null) {
                    o.add("_insights", e.getValue());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server the app uses when no URL_PROPERTY is set: started once per process. */
    public static synchronized GraphServer shared() {
        if (shared == null) {
            try {
                shared = new GraphServer();
            } catch (IOException e) {
                throw new IllegalStateException("Graph API stand-in did not start", e);
            }
        }
        return shared;
    }

    /** The base URL, ending with "/", that stands for https://graph.facebook.com/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Map<String, String> params = params(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String given = params.get("access_token");
            if (given == null && auth != null && auth.startsWith("Bearer ")) {
                given = auth.substring(7).trim();
            }
            List<String> path = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/")) {
                if (!p.isEmpty()) {
                    path.add(URLDecoder.decode(p, "UTF-8"));
                }
            }
            if (!path.isEmpty() && path.get(0).matches("v\\d+\\.\\d+")) {
                path.remove(0);
            }
            if (path.size() == 2 && path.get(1).equals("picture")) {
                byte[] png = java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            if (!token.equals(given)) {
                throw new GraphError(400, 190, "OAuthException", "Invalid OAuth access token.");
            }
            body = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, params);
        } catch (GraphError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("type", e.type);
            error.addProperty("code", e.code);
            error.addProperty("fbtrace_id", "local");
            JsonObject wrap = new JsonObject();
            wrap.add("error", error);
            body = wrap;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            error.addProperty("type", "GraphMethodException");
            error.addProperty("code", 1);
            JsonObject wrap = new JsonObject();
            wrap.add("error", error);
            body = wrap;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
        }
        String text = buf.toString("UTF-8").trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!text.isEmpty()) {
            parseForm(text, params);
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final class GraphError extends RuntimeException {
        final int status;
        final int code;
        final String type;

        GraphError(int status, int code, String type, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.type = type;
        }
    }

    private static GraphError unsupported(String what) {
        return new GraphError(400, 100, "GraphMethodException",
                "Unsupported request - method type: " + what);
    }

    // ---- routing ----

    private synchronized JsonElement route(String method, List<String> path, Map<String, String> params) {
        if (path.isEmpty()) {
            throw unsupported(method);
        }
        if (path.get(0).equals("search")) {
            return search(params);
        }
        if (path.get(0).equals("pages") && path.size() == 2 && path.get(1).equals("search")) {
            return list(searchPages(params.get("q")), params);
        }
        String id = path.get(0).equals("me") ? me.get("id").getAsString() : path.get(0);
        JsonObject obj = objects.get(id);
        if (path.size() == 1) {
            if (obj == null) {
                throw new GraphError(400, 100, "GraphMethodException", "Unsupported get request. Object with ID '" + id + "' does not exist");
            }
            switch (method) {
                case "GET":
                    return visible(obj);
                case "POST":
                    update(obj, params);
                    JsonObject ok = new JsonObject();
                    ok.addProperty("success", true);
                    return ok;
                case "DELETE":
                    objects.remove(id);
                    JsonObject done = new JsonObject();
                    done.addProperty("success", true);
                    return done;
                default:
                    throw unsupported(method);
            }
        }
        if (obj == null) {
            throw new GraphError(400, 100, "GraphMethodException", "Object with ID '" + id + "' does not exist");
        }
        String edge = path.get(1);
        String type = obj.get("_type").getAsString();
        if (method.equals("POST")) {
            return create(obj, type, edge, params);
        }
        switch (edge) {
            case "permissions": {
                JsonObject out = new JsonObject();
                out.add("data", permissions.deepCopy());
                return out;
            }
            case "adaccounts":
                return list(ofType("adaccount"), params);
            case "campaigns":
                return list(children("campaign", "account_id", accountNumber(obj)), params);
            case "adsets":
                return list(children("adset", type.equals("campaign") ? "campaign_id" : "account_id",
                        type.equals("campaign") ? id : accountNumber(obj)), params);
            case "ads":
                return list(children("ad", type.equals("adset") ? "adset_id" : type.equals("campaign") ? "campaign_id" : "account_id",
                        type.equals("adset") || type.equals("campaign") ? id : accountNumber(obj)), params);
            case "likes":
                return list(liked(obj), params);
            case "minimum_budgets": {
                JsonObject row = new JsonObject();
                String currency = obj.has("currency") ? obj.get("currency").getAsString() : "USD";
                row.addProperty("currency", currency);
                int unit = currency.equals("INR") ? 100 : 1;
                row.addProperty("min_daily_budget_imp", 100 * unit);
                row.addProperty("min_daily_budget_video_views", 100 * unit);
                row.addProperty("min_daily_budget_high_freq", 500 * unit);
                row.addProperty("min_daily_budget_low_freq", 250 * unit);
                JsonArray data = new JsonArray();
                data.add(row);
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
            case "delivery_estimate":
                return deliveryEstimate(obj, params);
            case "insights": {
                JsonObject out = new JsonObject();
                out.add("data", obj.has("_insights") ? obj.get("_insights").deepCopy() : new JsonArray());
                return out;
            }
            case "previews": {
                JsonObject row = new JsonObject();
                String image = obj.has("image_url") ? obj.get("image_url").getAsString() : "";
                row.addProperty("body", "<iframe src=\"about:blank\" data-image=\"" + image + "\" width=\"320\" height=\"480\"></iframe>");
                JsonArray data = new JsonArray();
                data.add(row);
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
            default:
                throw unsupported("GET " + edge);
        }
    }

    private static String accountNumber(JsonObject account) {
        if (account.has("account_id")) {
            return account.get("account_id").getAsString();
        }
        return account.get("id").getAsString().replaceFirst("^act_", "");
    }

    private static JsonObject tagged(JsonObject o, String type) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("_type", type);
        return copy;
    }

    private static JsonObject visible(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    private List<JsonObject> ofType(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects.values()) {
            if (o.get("_type").getAsString().equals(type)) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> children(String type, String field, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ofType(type)) {
            if (o.has(field) && o.get(field).getAsString().equals(parent)) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> liked(JsonObject page) {
        List<JsonObject> out = new ArrayList<>();
        if (page.has("likes")) {
            for (JsonElement id : page.getAsJsonArray("likes")) {
                JsonObject o = objects.get(id.getAsString());
                if (o != null) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** {"data": [...]} after the filtering= and limit= parameters. */
    private static JsonObject list(List<JsonObject> items, Map<String, String> params) {
        JsonArray filters = params.containsKey("filtering") ? JsonParser.parseString(params.get("filtering")).getAsJsonArray() : new JsonArray();
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : Integer.MAX_VALUE;
        JsonArray data = new JsonArray();
        for (JsonObject o : items) {
            if (data.size() >= limit) {
                break;
            }
            if (matches(o, filters)) {
                data.add(visible(o));
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        JsonObject cursors = new JsonObject();
        cursors.addProperty("before", "");
        cursors.addProperty("after", "");
        JsonObject paging = new JsonObject();
        paging.add("cursors", cursors);
        out.add("paging", paging);
        return out;
    }

    /** Graph filtering: field (dotted, e.g. campaign.id), operator EQUAL / NOT_EQUAL / IN / NOT_IN / CONTAIN, value. */
    private static boolean matches(JsonObject o, JsonArray filters) {
        for (JsonElement f : filters) {
            JsonObject filter = f.getAsJsonObject();
            String field = filter.get("field").getAsString();
            String op = filter.get("operator").getAsString().toUpperCase(Locale.ROOT);
            JsonElement value = filter.get("value");
            String actual = fieldValue(o, field);
            Set<String> wanted = new HashSet<>();
            if (value.isJsonArray()) {
                for (JsonElement v : value.getAsJsonArray()) {
                    wanted.add(v.getAsString());
                }
            } else {
                wanted.add(value.getAsString());
            }
            boolean hit;
            switch (op) {
                case "EQUAL":
                case "IN":
                    hit = actual != null && wanted.contains(actual);
                    break;
                case "NOT_EQUAL":
                case "NOT_IN":
                    hit = actual == null || !wanted.contains(actual);
                    break;
                case "CONTAIN":
                    hit = actual != null && actual.toLowerCase(Locale.ROOT).contains(value.getAsString().toLowerCase(Locale.ROOT));
                    break;
                default:
                    hit = true;
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static String fieldValue(JsonObject o, String field) {
        String flat = field.replace('.', '_');
        if (o.has(flat) && o.get(flat).isJsonPrimitive()) {
            return o.get(flat).getAsString();
        }
        if (field.equals("effective_status") && o.has("status")) {
            return o.get("status").getAsString();
        }
        JsonElement cur = o;
        for (String part : field.split("\\.")) {
            if (!cur.isJsonObject() || !cur.getAsJsonObject().has(part)) {
                return null;
            }
            cur = cur.getAsJsonObject().get(part);
        }
        return cur.isJsonPrimitive() ? cur.getAsString() : cur.toString();
    }

    // ---- writes ----

    private JsonElement create(JsonObject parent, String parentType, String edge, Map<String, String> params) {
        String newId = String.valueOf(nextId.getAndIncrement());
        JsonObject created;
        switch (edge) {
            case "campaigns":
            case "adsets":
            case "ads": {
                if (!parentType.equals("adaccount")) {
                    throw unsupported("POST " + edge);
                }
                require(params, "name");
                created = new JsonObject();
                created.addProperty("id", newId);
                created.addProperty("account_id", accountNumber(parent));
                apply(created, params);
                if (edge.equals("adsets")) {
                    require(params, "campaign_id");
                    JsonObject campaign = objects.get(params.get("campaign_id"));
                    if (campaign == null || !campaign.get("_type").getAsString().equals("campaign")) {
                        throw new GraphError(400, 100, "OAuthException", "Invalid parameter: campaign_id");
                    }
                }
                if (edge.equals("ads")) {
                    require(params, "adset_id");
                    JsonObject adSet = objects.get(params.get("adset_id"));
                    if (adSet == null) {
                        throw new GraphError(400, 100, "OAuthException", "Invalid parameter: adset_id");
                    }
                    created.add("campaign_id", adSet.get("campaign_id"));
                }
                if (!created.has("status")) {
                    created.addProperty("status", "PAUSED");
                }
                String type = edge.substring(0, edge.length() - 1);
                objects.put(newId, tagged(created, type));
                break;
            }
            case "copies": {
                if (!parentType.equals("ad") && !parentType.equals("adset")) {
                    throw unsupported("POST copies");
                }
                created = visible(parent);
                created.addProperty("id", newId);
                apply(created, params);
                if (params.containsKey("adset_id")) {
                    JsonObject adSet = objects.get(params.get("adset_id"));
                    if (adSet == null) {
                        throw new GraphError(400, 100, "OAuthException", "Invalid parameter: adset_id");
                    }
                    created.add("campaign_id", adSet.get("campaign_id"));
                }
                if (params.containsKey("campaign_id")) {
                    created.addProperty("campaign_id", params.get("campaign_id"));
                }
                if (created.has("name") && !params.containsKey("name")) {
                    created.addProperty("name", created.get("name").getAsString() + " - Copy");
                }
                String statusOption = params.get("status_option");
                created.addProperty("status", "ACTIVE".equals(statusOption) ? "ACTIVE" : "PAUSED");
                objects.put(newId, tagged(created, parentType));
                JsonObject out = new JsonObject();
                out.addProperty(parentType.equals("ad") ? "copied_ad_id" : "copied_adset_id", newId);
                out.addProperty("id", newId);
                return out;
            }
            default:
                throw unsupported("POST " + edge);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", newId);
        return out;
    }

    private static void require(Map<String, String> params, String name) {
        if (!params.containsKey(name) || params.get(name).isEmpty()) {
            throw new GraphError(400, 100, "OAuthException", "(#100) The parameter " + name + " is required");
        }
    }

    private static void update(JsonObject obj, Map<String, String> params) {
        apply(obj, params);
    }

    /** Sets each parameter (other than the token) as a field; JSON values are kept as JSON. */
    private static void apply(JsonObject obj, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k.equals("access_token") || k.equals("fields") || k.equals("id") || k.startsWith("_")) {
                continue;
            }
            String v = e.getValue();
            JsonElement value;
            String t = v.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    value = JsonParser.parseString(t);
                } catch (RuntimeException notJson) {
                    value = new JsonPrimitive(v);
                }
            } else {
                value = new JsonPrimitive(v);
            }
            obj.add(k, value);
        }
    }

    // ---- searches ----

    private JsonElement search(Map<String, String> params) {
        String type = params.getOrDefault("type", "");
        String q = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        switch (type.toLowerCase(Locale.ROOT)) {
            case "adinterest": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : ofType("interest")) {
                    if (!q.isEmpty() && o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                        out.add(o);
                    }
                }
                return list(out, params);
            }
            case "adinterestsuggestion": {
                Set<String> given = names(params.get("interest_list"));
                Set<String> topics = new HashSet<>();
                for (JsonObject o : ofType("interest")) {
                    if (given.contains(o.get("name").getAsString().toLowerCase(Locale.ROOT)) && o.has("topic")) {
                        topics.add(o.get("topic").getAsString());
                    }
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : ofType("interest")) {
                    if (o.has("topic") && topics.contains(o.get("topic").getAsString())
                            && !given.contains(o.get("name").getAsString().toLowerCase(Locale.ROOT))) {
                        out.add(o);
                    }
                }
                return list(out, params);
            }
            case "adinterestvalid": {
                JsonArray data = new JsonArray();
                JsonArray asked = params.containsKey("interest_list")
                        ? JsonParser.parseString(params.get("interest_list")).getAsJsonArray() : new JsonArray();
                for (JsonElement n : asked) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", n.getAsString());
                    JsonObject found = null;
                    for (JsonObject o : ofType("interest")) {
                        if (o.get("name").getAsString().equalsIgnoreCase(n.getAsString())) {
                            found = o;
                            break;
                        }
                    }
                    row.addProperty("valid", found != null);
                    if (found != null) {
                        row.add("id", found.get("id"));
                        row.add("audience_size", found.has("audience_size") ? found.get("audience_size") : JsonNull.INSTANCE);
                    }
                    data.add(row);
                }
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
            case "adgeolocation": {
                String wanted = params.getOrDefault("location_types", "[\"country\"]");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : ofType("country")) {
                    if (wanted.contains(o.has("type") ? o.get("type").getAsString() : "country")
                            && (q.isEmpty() || o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q))) {
                        out.add(o);
                    }
                }
                return list(out, params);
            }
            case "page":
                return list(searchPages(q), params);
            default:
                throw new GraphError(400, 100, "OAuthException", "(#100) Unsupported search type: " + type);
        }
    }

    private List<JsonObject> searchPages(String q) {
        String query = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : ofType("page")) {
            if (!query.isEmpty() && o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                out.add(o);
            }
        }
        return out;
    }

    private static Set<String> names(String jsonList) {
        Set<String> out = new HashSet<>();
        if (jsonList == null || jsonList.isEmpty()) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(jsonList).getAsJsonArray()) {
            out.add((e.isJsonObject() ? e.getAsJsonObject().get("name").getAsString() : e.getAsString()).toLowerCase(Locale.ROOT));
        }
        return out;
    }

    // ---- estimates ----

    /**
     * Reach from the targeting spec (the parameter, or the ad set's own targeting): the largest
     * audience among its interests, scaled by the share of the world its countries hold (each
     * country's "population_share" in the data file), zero without interests.
     */
    private JsonElement deliveryEstimate(JsonObject obj, Map<String, String> params) {
        JsonObject targeting = null;
        if (params.containsKey("targeting_spec")) {
            targeting = JsonParser.parseString(params.get("targeting_spec")).getAsJsonObject();
        } else if (obj.has("targeting") && obj.get("targeting").isJsonObject()) {
            targeting = obj.getAsJsonObject("targeting");
        }
        long reach = 0;
        if (targeting != null) {
            List<String> interestIds = new ArrayList<>();
            collectInterests(targeting, interestIds);
            for (String id : interestIds) {
                JsonObject interest = objects.get(id);
                if (interest != null && interest.has("audience_size")) {
                    reach = Math.max(reach, interest.get("audience_size").getAsLong());
                }
            }
            JsonObject geo = targeting.has("geo_locations") ? targeting.getAsJsonObject("geo_locations") : null;
            if (geo != null && geo.has("countries")) {
                double share = 0;
                for (JsonElement c : geo.getAsJsonArray("countries")) {
                    JsonObject country = objects.get("country:" + c.getAsString());
                    if (country != null && country.has("population_share")) {
                        share += country.get("population_share").getAsDouble();
                    }
                }
                reach = (long) (reach * Math.min(1.0, share));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("estimate_ready", true);
        row.addProperty("estimate_dau", reach / 10);
        row.addProperty("estimate_mau_lower_bound", (long) (reach * 0.85));
        row.addProperty("estimate_mau_upper_bound", reach);
        JsonArray curve = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("spend", i * 1000);
            point.addProperty("reach", reach == 0 ? 0 : Math.min(reach, reach * i / 20));
            point.addProperty("impressions", reach == 0 ? 0 : Math.min(reach * 2, reach * i / 10));
            point.addProperty("actions", reach == 0 ? 0 : reach * i / 2000);
            curve.add(point);
        }
        row.add("daily_outcomes_curve", curve);
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static void collectInterests(JsonElement el, List<String> into) {
        if (el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) {
                collectInterests(e, into);
            }
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                if (e.getKey().equals("interests") && e.getValue().isJsonArray()) {
                    for (JsonElement i : e.getValue().getAsJsonArray()) {
                        into.add(i.isJsonObject() ? i.getAsJsonObject().get("id").getAsString() : i.getAsString());
                    }
                } else {
                    collectInterests(e.getValue(), into);
                }
            }
        }
    }
}
