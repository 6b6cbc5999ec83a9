package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for a Facebook account: the local test user that the Facebook login stand-in signs
 * in, read from the Graph API stand-in's data file (adboost/graph-data.json on the class path,
 * stubs/src/main/resources). Its access token is what the local Graph server accepts.
 */
public final class FacebookTestUser {

    private static JsonObject me;
    private static String token;
    private static Set<String> permissions;

    private static synchronized void load() {
        if (me != null) {
            return;
        }
        try (InputStream in = FacebookTestUser.class.getResourceAsStream(GraphServer.DATA_RESOURCE)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            me = root.getAsJsonObject("me");
            token = root.get("access_token").getAsString();
            permissions = new LinkedHashSet<>();
            JsonArray perms = root.getAsJsonArray("permissions");
            for (JsonElement p : perms) {
                JsonObject o = p.getAsJsonObject();
                if ("granted".equals(o.get("status").getAsString())) {
                    permissions.add(o.get("permission").getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad Graph data " + GraphServer.DATA_RESOURCE, e);
        }
    }

    public static String id() {
        load();
        return me.get("id").getAsString();
    }

    public static String name() {
        load();
        return me.get("name").getAsString();
    }

    public static String email() {
        load();
        return me.has("email") ? me.get("email").getAsString() : null;
    }

    /** The test user's access token. */
    public static String token() {
        load();
        return token;
    }

    /** The permissions the test user has granted. */
    public static Set<String> grantedPermissions() {
        load();
        return new LinkedHashSet<>(permissions);
    }

    /** The test user's token as the Facebook SDK's AccessToken (issued now, valid 60 days). */
    public static AccessToken accessToken(String applicationId) {
        Date now = new Date();
        Date expires = new Date(now.getTime() + 60L * 24 * 3600 * 1000);
        return new AccessToken(token(), applicationId, id(), grantedPermissions(), new ArrayList<String>(),
                new ArrayList<String>(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, expires, now, expires);
    }

    private FacebookTestUser() {
    }
}
