package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's GraphRequest (its Kotlin constructor with the defaults mask):
 * executeAsync sends the request to the local Graph API stand-in (GraphEndpoint) on a background
 * thread and hands the SDK's GraphResponse to the callback on the main thread. Nothing reaches
 * Facebook.
 */
public class GraphApiRequest {
    public final Session accessToken;
    public final String graphPath;
    public Bundle parameters;
    public final HttpMethod httpMethod;
    public final GraphRequest.Callback callback;
    public final String version;

    /** The last argument is the Kotlin defaults mask; nulls take the defaults (GET, v12.0, no parameters). */
    public GraphApiRequest(Session accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                           GraphRequest.Callback callback, String version, int defaultsMask) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
        // A fixed default, where GraphRequest takes the Graph API version configured in the SDK.
        this.version = version != null ? version : "v12.0";
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // Starts a new thread per call and returns nothing, where the SDK's executeAsync runs on
        // its shared executor and returns a GraphRequestAsyncTask.
        new Thread(() -> {
            GraphResponse response = execute();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            });
        }, "GraphApiRequest").start();
    }

    /** Sends the request now, on this thread. */
    public GraphResponse execute() {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            for (String key : parameters.keySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8"));
            }
            if (accessToken != null && accessToken.token != null) {
                query.append(query.length() == 0 ? "" : "&").append("access_token=").append(URLEncoder.encode(accessToken.token, "UTF-8"));
            }
            String url = GraphEndpoint.rewrite(GraphEndpoint.FACEBOOK_GRAPH + version + "/" + graphPath
                    + (httpMethod == HttpMethod.GET && query.length() > 0 ? "?" + query : ""));
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(httpMethod.name());
            if (httpMethod != HttpMethod.GET) {
                connection.setDoOutput(true);
                // Sends the body URL-encoded, where the SDK's GraphRequest posts multipart form
                // data.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(query.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            String raw = buf.toString("UTF-8");
            JSONObject body = new JSONObject(raw);
            if (body.has("error")) {
                JSONObject error = body.getJSONObject("error");
                return new GraphResponse(null, connection, new FacebookRequestError(error.optInt("code", -1),
                        error.optString("type"), error.optString("message")));
            }
            return new GraphResponse(null, connection, raw, body);
        } catch (Exception e) {
            return new GraphResponse(null, connection, new FacebookRequestError(-1, e.getClass().getSimpleName(), String.valueOf(e.getMessage())));
        }
    }
}
