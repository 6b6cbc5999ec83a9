/*
 * Supplies gRPC with channel builders backed by OkHttp, both for a target string and for a host
 * and port. The provider always reports itself available. Its priority is 8 when the Android
 * Application class can be loaded and 3 otherwise, so off Android a provider with a higher
 * priority is preferred over this one.
 */
package unnamed;

import io.grpc.ManagedChannelBuilder;
import io.grpc.ManagedChannelProvider;
import io.grpc.okhttp.OkHttpChannelBuilder;

public final class AndroidChannelProvider extends ManagedChannelProvider {
    @Override
    public ManagedChannelBuilder<?> builderForTarget(String targetAddress) {
        return OkHttpChannelBuilder.forTarget(targetAddress);
    }

    @Override
    public ManagedChannelBuilder<?> builderForAddress(String name, int port) {
        return OkHttpChannelBuilder.forAddress(name, port);
    }

    private static boolean isAndroid() {
        boolean haveAndroidSDK = true;
        try {
            // Passing initialize=false loads the class without running its static initializers.
            // Any exception, such as ClassNotFoundException, counts as not being on Android.
            Class.forName("android.app.Application", /*initialize=*/ false, AndroidChannelProvider.class.getClassLoader());
        } catch (Exception e) {
            haveAndroidSDK = false;
        }

        return haveAndroidSDK;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int priority() {
        boolean isAndroid = isAndroid();
        int priority = 8;
        if (isAndroid) {
            // Is on Android
            priority = 8;
        } else {
            // Is not on Android
            priority = 3;
        }
        return priority;
    }
}
