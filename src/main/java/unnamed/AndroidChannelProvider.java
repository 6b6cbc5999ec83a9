package unnamed;

import io.grpc.ManagedChannelProvider;

public final class AndroidChannelProvider extends ManagedChannelProvider {
    @Override
    public ChannelBuilder a(String targetAddress) {
        return PlatformChannelBuilder.forTarget(targetAddress);
    }

    private static boolean isAndroid() {
        boolean haveAndroidSDK = true;
        try {
            Class.forName("android.app.Application", /*initialize=*/ false, AndroidChannelProvider.class.getClassLoader());
        } catch (Exception e) {
            haveAndroidSDK = false;
        }

        return haveAndroidSDK;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int c() {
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
