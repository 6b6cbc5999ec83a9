/*
 * Lists the remote calls that measurement tasks make. Activity and ad-exposure notices carry a
 * timestamp, while queries hand in a BundleFuture that later receives the answer.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The calls the measurement SDK's tasks make on the measurement service
 * (IAppMeasurementDynamiteService of play-services-measurement-sdk-api, not served by name).
 * Answers come back through the {@link BundleFuture} passed in.
 */
public interface MeasurementService {

    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void generateEventId(BundleFuture receiver);

    void getConditionalUserProperties(String origin, String name, BundleFuture receiver);

    void setEventInterceptor(EventInterceptorProxy interceptor);

    void getCurrentScreenClass(BundleFuture receiver);
}
