/*
 * Static JWT payload reader: parseClaims splits the token, decodes its second part and turns the
 * JSON into plain maps and lists through the recursive toMap and toValue.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzll;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the claims of a JWT (its base64url JSON payload) into a map; nested objects become maps
 * and arrays lists.
 */
public final class TokenClaimsParser {
    private TokenClaimsParser() {}

    public static Map<String, Object> parseClaims(String token) throws zzll {
        // A null or empty token gives an empty map instead of an error.
        if (TextUtils.isEmpty(token)) {
            return new HashMap<>();
        }
        // The -1 limit keeps trailing empty parts, so "a.b." splits into three; a token with no
        // dot has one part and is rejected.
        String[] parts = token.split("\\.", -1);
        if (parts.length < 2) {
            throw new zzll("Invalid token (too few subsections):\n" + token);
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            return toMap(new JSONObject(payload));
        } catch (IllegalArgumentException | JSONException e) {
            // Bad base64 and bad JSON both surface as zzll, with the cause kept.
            throw new zzll("Unable to parse token claims: " + e.getMessage(), e);
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null; for example, {"a":[1,{"b":null}]} maps a to a list
        // holding 1 and a map with b=null.
        return value == JSONObject.NULL ? null : value;
    }
}
