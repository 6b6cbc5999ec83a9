/*
 * Serves Graph-style JSON from an in-memory object map loaded once from the class-path data file.
 * handle parses the path and parameters and checks the token, then passes the request to the
 * synchronized route. route dispatches to reads, lists, searches, creates, copies and estimates,
 * which all share the objects map and the id counter. Writes change only that map, so they last
 * only as long as the server, whereas Graph stores them.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the Facebook Graph API (graph.facebook.com): a small HTTP server on 127.0.0.1, on
 * an ephemeral port, serving the endpoints the app calls from the data file
 * adboost/graph-data.json on the class path (stubs/src/main/resources). It really applies what it
 * receives: searches filter the data, creates (campaigns, ad sets, ad copies) add objects with new
 * ids and updates change them, in memory for the server's life, so a later read sees them.
 *
 * Every call but a picture needs the local test user's access token (FacebookTestUser), as an
 * access_token parameter or a Bearer header; without one the answer is Graph's OAuthException
 * (code 2500), with a wrong one code 190. Served (a version prefix such as /v12.0 is ignored):
 *   GET  /{id}?fields=                     an object (me, an ad creative, ...)
 *   POST /{id}                             update (an ad set's targeting): {"success": true}
 *   GET  /me/permissions                   {"data": [{"permission", "status"}]}
 *   GET  /{act}/campaigns, /{act|campaign}/adsets, /{act|campaign|adset}/ads   the children
 *   GET  /me/adaccounts, /{page}/likes, /{act}/promote_pages|adspixels|advertisable_applications
 *                                          the objects the data file links to the owner
 *   GET  /{act}/minimum_budgets            the row for the account's currency
 *   GET  /{act}/delivery_estimate?targeting_spec=&optimization_goal=, /{adset}/delivery_estimate
 *   GET  /search?type=adinterest&q=, ?type=adinterestsuggestion&interest_list=["name"],
 *        ?type=adgeolocation&location_types=["country"]&q=
 *   GET  /pages/search?q=
 *   POST /{act}/campaigns, /{act}/adsets   create: {"id": ...}
 *   POST /{ad}/copies                      copy into adset_id (status_option, rename_options):
 *                                          {"copied_ad_id": ...}
 *   GET  /{id}/picture                     a PNG drawn here (a solid circle)
 * Lists take fields= (default id,name; searches give whole rows), limit= (default 25) and after=
 * (their "paging" has the cursors, and "next" while more rows follow). Parameters come from the
 * query string, a form body or a JSON body. URLs in the data that start with
 * https://graph.facebook.com/ are handed out pointing at this server.
 */
public final class GraphServer {

    public static final String DATA_RESOURCE = "/adboost/graph-data.json";

    /** The system property that points the app's request queue at a Graph server. */
    public static final String URL_PROPERTY = "adboost.graph.url";

    /** Edges listing the objects whose ids the owner's data names under the edge's name. */
    private static final Set<String> LINKED_EDGES = new HashSet<>(Arrays.asList(
            "adaccounts", "likes", "promote_pages", "adspixels", "advertisable_applications"));

    /** Ad account, campaign, ad set, ad: each level's objects carry the ids of the levels above. */
    private static final List<String> LEVELS = Arrays.asList("adaccount", "campaign", "adset", "ad");

    private static GraphServer shared;

    private final HttpServer server;
    private final String token;
    private final String meId;
    private final JsonArray permissions;
    private final JsonObject minimumBudgets;
    private final long audienceTotal;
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
        permissions = root.getAsJsonArray("permissions");
        minimumBudgets = root.getAsJsonObject("minimum_budgets");
        audienceTotal = root.get("audience_total").getAsLong();
        JsonObject me = root.getAsJsonObject("me");
        meId = me.get("id").getAsString();
        objects.put(meId, tagged(me, "user"));
        for (String[] kind : new String[][]{{"adaccounts", "adaccount"}, {"campaigns", "campaign"},
                {"adsets", "adset"}, {"ads", "ad"}, {"adcreatives", "adcreative"}, {"pages", "page"},
                {"adspixels", "pixel"}, {"applications", "application"}, {"interests", "interest"},
                {"countries", "country"}}) {
            for (JsonElement e : root.getAsJsonArray(kind[0])) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("id") ? o.get("id").getAsString() : kind[1] + ":" + o.get("key").getAsString();
                objects.put(id, tagged(o, kind[1]));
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
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String p : rawPath.split("/")) {
                if (!p.isEmpty()) {
                    path.add(URLDecoder.decode(p, "UTF-8"));
                }
            }
            // Any version prefix is dropped and every version answers alike, whereas Graph routes
            // requests by version.
            if (!path.isEmpty() && path.get(0).matches("v\\d+\\.\\d+")) {
                path.remove(0);
            }
            // The picture is a circle coloured from the id's hash and is drawn for any id, even
            // one missing from the data, whereas Graph serves the object's own picture.
            if (method.equals("GET") && path.size() == 2 && path.get(1).equals("picture")) {
                byte[] png = picture(path.get(0));
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String given = params.get("access_token");
            if (given == null && auth != null && auth.startsWith("Bearer ")) {
                given = auth.substring(7).trim();
            }
            if (given == null || given.isEmpty()) {
                throw new GraphError(400, 2500, 0, "OAuthException",
                        "An active access token must be used to query information about the current user.");
            }
            if (!token.equals(given)) {
                throw new GraphError(400, 190, 0, "OAuthException", "Invalid OAuth access token - Cannot parse access token");
            }
            body = route(method, path, params, rawPath);
        } catch (GraphError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("type", e.type);
            error.addProperty("code", e.code);
            if (e.subcode != 0) {
                error.addProperty("error_subcode", e.subcode);
            }
            // Every error carries the fixed trace id "local", whereas Graph gives each error its
            // own trace id.
            error.addProperty("fbtrace_id", "local");
            JsonObject wrap = new JsonObject();
            wrap.add("error", error);
            body = wrap;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", "An unknown error has occurred. " + e);
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 1);
            error.addProperty("fbtrace_id", "local");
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
        final int subcode;
        final String type;

        GraphError(int status, int code, int subcode, String type, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.subcode = subcode;
            this.type = type;
        }
    }

    private static GraphError invalid(String message) {
        return new GraphError(400, 100, 0, "OAuthException", "(#100) " + message);
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw invalid("The parameter " + name + " is required");
        }
        return value;
    }

    // ---- routing ----

    private synchronized JsonElement route(String method, List<String> path, Map<String, String> params, String rawPath) {
        boolean get = method.equals("GET");
        if (get && path.size() == 1 && path.get(0).equals("search")) {
            return search(params, rawPath);
        }
        if (get && path.size() == 2 && path.get(0).equals("pages") && path.get(1).equals("search")) {
            return list(matching(ofType("page"), required(params, "q")), params, rawPath, false);
        }
        if (path.isEmpty() || path.size() > 2 || !(get || method.equals("POST"))) {
            throw new GraphError(400, 2500, 0, "OAuthException", "Unknown path components: " + rawPath);
        }
        String id = path.get(0).equals("me") ? meId : path.get(0);
        JsonObject obj = objects.get(id);
        if (obj == null) {
            throw new GraphError(400, 100, 33, "GraphMethodException", "Unsupported " + method.toLowerCase(Locale.ROOT)
                    + " request. Object with ID '" + id + "' does not exist, cannot be loaded due to missing permissions,"
                    + " or does not support this operation.");
        }
        String type = obj.get("_type").getAsString();
        if (path.size() == 1) {
            if (get) {
                return project(obj, params, false);
            }
            // A POST to an object sets every parameter as a field without checking its name or
            // value, whereas Graph accepts only parameters the node allows.
            apply(obj, params);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        }
        String edge = path.get(1);
        int level = LEVELS.indexOf(type);
        int childLevel = LEVELS.indexOf(edge.replaceFirst("s$", ""));
        if (!get) {
            if (type.equals("adaccount") && (edge.equals("campaigns") || edge.equals("adsets"))) {
                return create(obj, LEVELS.get(childLevel), params);
            }
            if (type.equals("ad") && edge.equals("copies")) {
                return copyAd(obj, params);
            }
        } else if (edge.equals("permissions") && type.equals("user")) {
            JsonObject out = new JsonObject();
            out.add("data", permissions.deepCopy());
            return out;
        } else if (LINKED_EDGES.contains(edge)) {
            List<JsonObject> linked = new ArrayList<>();
            if (obj.has("_" + edge)) {
                for (JsonElement e : obj.getAsJsonArray("_" + edge)) {
                    JsonObject o = objects.get(e.getAsString());
                    if (o != null) {
                        linked.add(o);
                    }
                }
            }
            return list(linked, params, rawPath, false);
        } else if (level >= 0 && childLevel > level) {
            String field = level == 0 ? "account_id" : type + "_id";
            String parent = level == 0 ? accountNumber(obj) : id;
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject o : ofType(LEVELS.get(childLevel))) {
                if (o.has(field) && o.get(field).getAsString().equals(parent)) {
                    children.add(o);
                }
            }
            return list(children, params, rawPath, false);
        } else if (edge.equals("minimum_budgets") && type.equals("adaccount")) {
            JsonArray data = new JsonArray();
            JsonElement row = minimumBudgets.get(obj.get("currency").getAsString());
            if (row != null) {
                data.add(row.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        } else if (edge.equals("delivery_estimate") && (type.equals("adaccount") || type.equals("adset"))) {
            return deliveryEstimate(obj, type, params);
        }
        throw invalid("Tried accessing nonexisting field (" + edge + ") on node type (" + type + ")");
    }

    private static String accountNumber(JsonObject account) {
        return account.get("id").getAsString().replaceFirst("^act_", "");
    }

    /** A copy of a data object with its type, its linked ids moved under "_"-names (not fields). */
    private static JsonObject tagged(JsonObject o, String type) {
        JsonObject copy = o.deepCopy();
        for (String edge : LINKED_EDGES) {
            if (copy.has(edge) && copy.get(edge).isJsonArray()) {
                copy.add("_" + edge, copy.remove(edge));
            }
        }
        copy.addProperty("_type", type);
        return copy;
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

    /** The objects whose name holds q, case aside. */
    private static List<JsonObject> matching(List<JsonObject> items, String q) {
        String query = q.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The object as Graph shows it: the fields= asked for (else id and name, or everything where
     * whole is set), with an ad's ad_set_name and campaign_name taken from its ad set and campaign.
     */
    private JsonObject project(JsonObject o, Map<String, String> params, boolean whole) {
        JsonObject full = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith(GraphEndpoint.FACEBOOK_GRAPH)) {
                    v = new JsonPrimitive(baseUrl() + v.getAsString().substring(GraphEndpoint.FACEBOOK_GRAPH.length()));
                }
                full.add(e.getKey(), v.deepCopy());
            }
        }
        if (o.get("_type").getAsString().equals("ad")) {
            for (String[] ref : new String[][]{{"ad_set_name", "adset_id"}, {"campaign_name", "campaign_id"}}) {
                JsonObject parent = o.has(ref[1]) ? objects.get(o.get(ref[1]).getAsString()) : null;
                if (parent != null) {
                    full.add(ref[0], parent.get("name"));
                }
            }
        }
        String fields = params.get("fields");
        if (fields == null && whole) {
            return full;
        }
        JsonObject out = new JsonObject();
        // Fields the object lacks, and nested expansions such as a field with braces, are silently
        // dropped, whereas Graph answers (#100) for a nonexisting field.
        for (String f : ("id," + (fields == null ? "name" : fields)).split(",")) {
            if (full.has(f.trim())) {
                out.add(f.trim(), full.get(f.trim()));
            }
        }
        return out;
    }

    /** {"data": [...], "paging": {...}}: limit= rows (25 unless asked) after the after= cursor. */
    private JsonObject list(List<JsonObject> items, Map<String, String> params, String rawPath, boolean whole) {
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 25;
        String after = params.get("after");
        // Cursors here are the Base64 of a row index, whereas Graph's are opaque. A malformed
        // after= or a non-numeric limit= throws a RuntimeException, which handle turns into a 500
        // unknown error rather than a Graph parameter error.
        int from = after == null || after.isEmpty() ? 0
                : Integer.parseInt(new String(Base64.getDecoder().decode(after), StandardCharsets.UTF_8)) + 1;
        int end = Math.min(items.size(), from + limit);
        JsonArray data = new JsonArray();
        for (int i = from; i < end; i++) {
            data.add(project(items.get(i), params, whole));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        if (end > from) {
            JsonObject cursors = new JsonObject();
            cursors.addProperty("before", cursor(from));
            cursors.addProperty("after", cursor(end - 1));
            JsonObject paging = new JsonObject();
            paging.add("cursors", cursors);
            if (end < items.size()) {
                StringBuilder next = new StringBuilder(baseUrl()).append(rawPath.substring(1)).append('?');
                try {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (!e.getKey().equals("after")) {
                            next.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                paging.addProperty("next", next.append("after=").append(cursor(end - 1).replace("=", "%3D")).toString());
            }
            out.add("paging", paging);
        }
        return out;
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(String.valueOf(index).getBytes(StandardCharsets.UTF_8));
    }

    // ---- writes ----

    /** Sets each parameter (other than the token) as a field; JSON values are kept as JSON. */
    private static void apply(JsonObject obj, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k.equals("access_token") || k.equals("id") || k.startsWith("_")) {
                continue;
            }
            String v = e.getValue().trim();
            JsonElement value = new JsonPrimitive(e.getValue());
            if (v.startsWith("{") || v.startsWith("[")) {
                try {
                    value = JsonParser.parseString(v);
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            obj.add(k, value);
        }
    }

    /** A campaign or an ad set in the ad account, with the fields Graph requires. */
    private JsonElement create(JsonObject account, String type, Map<String, String> params) {
        required(params, "name");
        if (type.equals("campaign")) {
            required(params, "objective");
            required(params, "special_ad_categories");
        } else {
            JsonObject campaign = objects.get(required(params, "campaign_id"));
            if (campaign == null || !campaign.get("_type").getAsString().equals("campaign")
                    || !campaign.get("account_id").getAsString().equals(accountNumber(account))) {
                throw invalid("Param campaign_id must be a campaign of this ad account");
            }
            required(params, "optimization_goal");
            required(params, "billing_event");
            required(params, "targeting");
        }
        String newId = String.valueOf(nextId.getAndIncrement());
        JsonObject created = new JsonObject();
        created.addProperty("id", newId);
        created.addProperty("account_id", accountNumber(account));
        apply(created, params);
        // New objects get sequential numeric ids from the shared counter and store every parameter
        // as given. Only the presence of the listed parameters is checked, whereas Graph also
        // validates their values.
        objects.put(newId, tagged(created, type));
        JsonObject out = new JsonObject();
        out.addProperty("id", newId);
        return out;
    }

    /**
     * A copy of the ad in adset_id (default its own ad set): status_option ACTIVE, PAUSED (the
     * default) or INHERITED_FROM_SOURCE; rename_options' rename_prefix and rename_suffix frame the
     * name (" - Copy" is added without rename_options).
     */
    private JsonElement copyAd(JsonObject ad, Map<String, String> params) {
        JsonObject adSet = objects.get(params.getOrDefault("adset_id", ad.get("adset_id").getAsString()));
        if (adSet == null || !adSet.get("_type").getAsString().equals("adset")
                || !adSet.get("account_id").getAsString().equals(ad.get("account_id").getAsString())) {
            throw invalid("Param adset_id must be an ad set of the ad's ad account");
        }
        String newId = String.valueOf(nextId.getAndIncrement());
        JsonObject copy = ad.deepCopy();
        copy.addProperty("id", newId);
        copy.add("adset_id", adSet.get("id"));
        copy.add("campaign_id", adSet.get("campaign_id"));
        String name = ad.get("name").getAsString();
        if (params.containsKey("rename_options")) {
            JsonObject rename = JsonParser.parseString(params.get("rename_options")).getAsJsonObject();
            name = (rename.has("rename_prefix") ? rename.get("rename_prefix").getAsString() : "") + name
                    + (rename.has("rename_suffix") ? rename.get("rename_suffix").getAsString() : "");
        } else {
            name = name + " - Copy";
        }
        copy.addProperty("name", name);
        String option = params.getOrDefault("status_option", "PAUSED");
        copy.addProperty("status", option.equals("INHERITED_FROM_SOURCE") ? ad.get("status").getAsString()
                : option.equals("ACTIVE") ? "ACTIVE" : "PAUSED");
        objects.put(newId, copy);
        JsonObject out = new JsonObject();
        out.addProperty("copied_ad_id", newId);
        return out;
    }

    // ---- searches ----

    private JsonElement search(Map<String, String> params, String rawPath) {
        String type = params.getOrDefault("type", "");
        switch (type) {
            case "adinterest":
                return list(matching(ofType("interest"), required(params, "q")), params, rawPath, true);
            case "adinterestsuggestion": {
                Set<String> given = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(required(params, "interest_list")).getAsJsonArray()) {
                    given.add(e.getAsString().toLowerCase(Locale.ROOT));
                }
                Set<String> topics = new HashSet<>();
                for (JsonObject o : ofType("interest")) {
                    if (given.contains(o.get("name").getAsString().toLowerCase(Locale.ROOT))) {
                        topics.add(o.get("topic").getAsString());
                    }
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : ofType("interest")) {
                    if (topics.contains(o.get("topic").getAsString())
                            && !given.contains(o.get("name").getAsString().toLowerCase(Locale.ROOT))) {
                        out.add(o);
                    }
                }
                return list(out, params, rawPath, true);
            }
            case "adgeolocation": {
                Set<String> types = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(params.getOrDefault("location_types", "[\"country\"]")).getAsJsonArray()) {
                    types.add(e.getAsString());
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : matching(ofType("country"), params.getOrDefault("q", ""))) {
                    if (types.contains(o.get("type").getAsString())) {
                        out.add(o);
                    }
                }
                return list(out, params, rawPath, true);
            }
            default:
                throw invalid("Unsupported type: " + type);
        }
    }

    // ---- estimates ----

    /**
     * The audience of a targeting spec (the targeting_spec parameter for an ad account, which
     * also needs optimization_goal; an ad set's own targeting): the largest audience among its
     * interests (the whole audience_total without interests), times the share of it that its
     * countries hold ("population_share"), the part of ages 13-65 its age range covers, and half
     * for one gender.
     */
    private JsonElement deliveryEstimate(JsonObject obj, String type, Map<String, String> params) {
        // The figures come from a fixed formula over the data file, not from Graph's forecasts.
        // For example, an audience of 1,000,000 with one country at share 0.5, ages 18-65 (48 of
        // 53 years) and one gender gives 1,000,000 × 0.5 × 48/53 / 2, an upper bound of 226,415
        // and a lower bound of 192,452.
        JsonObject targeting;
        if (type.equals("adaccount")) {
            targeting = JsonParser.parseString(required(params, "targeting_spec")).getAsJsonObject();
            required(params, "optimization_goal");
        } else {
            targeting = obj.getAsJsonObject("targeting");
        }
        List<String> interestIds = new ArrayList<>();
        collectInterests(targeting, interestIds);
        long audience = interestIds.isEmpty() ? audienceTotal : 0;
        for (String id : interestIds) {
            JsonObject interest = objects.get(id);
            if (interest != null) {
                audience = Math.max(audience, interest.get("audience_size_upper_bound").getAsLong());
            }
        }
        double share = 1.0;
        if (targeting.has("geo_locations") && targeting.getAsJsonObject("geo_locations").has("countries")) {
            share = 0;
            for (JsonElement c : targeting.getAsJsonObject("geo_locations").getAsJsonArray("countries")) {
                JsonObject country = objects.get("country:" + c.getAsString());
                if (country != null) {
                    share += country.get("population_share").getAsDouble();
                }
            }
        }
        int ageMin = targeting.has("age_min") ? targeting.get("age_min").getAsInt() : 13;
        int ageMax = targeting.has("age_max") ? targeting.get("age_max").getAsInt() : 65;
        share *= Math.max(0, Math.min(65, ageMax) - Math.max(13, ageMin) + 1) / 53.0;
        if (targeting.has("genders") && targeting.getAsJsonArray("genders").size() == 1
                && targeting.getAsJsonArray("genders").get(0).getAsInt() != 0) {
            share /= 2;
        }
        long reach = (long) (audience * Math.min(1.0, share));
        JsonObject row = new JsonObject();
        row.addProperty("estimate_ready", true);
        row.addProperty("estimate_dau", reach / 10);
        row.addProperty("estimate_mau_lower_bound", (long) (reach * 0.85));
        row.addProperty("estimate_mau_upper_bound", reach);
        JsonArray curve = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("spend", i * 1000);
            point.addProperty("reach", reach * i / 20);
            point.addProperty("impressions", reach * i / 10);
            point.addProperty("actions", reach * i / 2000);
            curve.add(point);
        }
        row.add("daily_outcomes_curve", curve);
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The ids under "interests" anywhere in the spec but its exclusions. */
    private static void collectInterests(JsonElement el, List<String> into) {
        if (el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) {
                collectInterests(e, into);
            }
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                if (e.getKey().equals("interests") && e.getValue().isJsonArray()) {
                    for (JsonElement i : e.getValue().getAsJsonArray()) {
                        if (i.isJsonObject() && i.getAsJsonObject().has("id")) {
                            into.add(i.getAsJsonObject().get("id").getAsString());
                        }
                    }
                } else if (!e.getKey().equals("exclusions")) {
                    collectInterests(e.getValue(), into);
                }
            }
        }
    }

    // ---- pictures ----

    /** A 64x64 PNG: a solid circle, its colour from the id, on white. */
    private static byte[] picture(String id) throws IOException {
        int size = 64;
        int rgb = 0x404040 | (id.hashCode() & 0xBFBFBF);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    double dx = x - size / 2 + 0.5;
                    double dy = y - size / 2 + 0.5;
                    int c = dx * dx + dy * dy <= (size / 2 - 2) * (size / 2 - 2) ? rgb : 0xFFFFFF;
                    z.write(c >> 16 & 0xFF);
                    z.write(c >> 8 & 0xFF);
                    z.write(c & 0xFF);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
