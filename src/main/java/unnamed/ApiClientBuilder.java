package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ApiClientBuilder extends ApiClient.ClientFactory {
    @Override
    public final ApiClient.ClientService buildClient(Context context, Looper looper, ClientSettings setting, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // Cast the options object to the expected type and create a new ClientImpl instance
        ClientOptions clientOptions = (ClientOptions) options;
        // options must be a ClientOptions. Any other type throws ClassCastException before a
        // client is built.
        return new ClientImpl(context, looper, setting, clientOptions, callbacks, failedListener);
    }
}
