/*
 * Serves the "com.google.android.gms.tagmanager.IMeasurementProxy" binder interface by decoding
 * each incoming transaction and forwarding it to the AppMeasurement held by MeasurementProxyImpl.
 * Code 2 logs an event, 11 returns user properties, 21 installs an event interceptor and 22
 * registers an event listener. Each handled branch casts this to MeasurementProxyImpl, so any
 * other subclass would fail with ClassCastException. Unknown codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;

public abstract class MeasurementProxyStub extends RemoteStub implements MeasurementProxy {
    public MeasurementProxyStub() {
        super("com.google.android.gms.tagmanager.IMeasurementProxy");
    }

    @Override // unnamed.RemoteStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int iContains) {
        // Arguments are read in the order the caller wrote them: two strings, a typed Bundle, then
        // a long. Changing this order would misread every field after the change.
        if (i == 2) {
            String firstArg = parcel.readString();
            String secondArg = parcel.readString();
            Bundle bundle = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
            long longArg = parcel.readLong();
            MeasurementProxyImpl measurementProxyImpl = (MeasurementProxyImpl) this;
            String androidId_logEventName = firstArg;
            String appInstanceId_logEventParams = secondArg;
            Bundle bundle_logEventParams = bundle;
            long aniTotal = longArg;
            measurementProxyImpl.logEvent(androidId_logEventName, appInstanceId_logEventParams, bundle_logEventParams, aniTotal);
            parcel2.writeNoException();
        } else if (i == 11) {
            Map<String, Object> propertyMap = ((MeasurementProxyImpl) this).appMeasurement.getUserProperties(true);
            // The no-exception status is written before the map, because the caller reads the
            // reply in that order.
            parcel2.writeNoException();
            parcel2.writeMap(propertyMap);
        } else if (i == 21) {
            MeasurementInterceptor interceptor;
            IBinder strongBinder = parcel.readStrongBinder();
            // A null binder yields a null interceptor, which is still wrapped in a forwarder and
            // installed.
            if (strongBinder == null) {
                interceptor = null;
            } else {
                // queryLocalInterface returns the object itself when the caller is in the same
                // process; otherwise the binder is wrapped in a proxy that marshals each call
                // across processes.
                IInterface iInterface = strongBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                interceptor = iInterface instanceof MeasurementInterceptor ? (MeasurementInterceptor) iInterface : new MeasurementInterceptorProxy(strongBinder);
            }
            MeasurementProxyImpl measurementProxyImpl2 = (MeasurementProxyImpl) this;
            AppMeasurement appMeasurement = measurementProxyImpl2.appMeasurement;
            InterceptorForwarder x = new InterceptorForwarder(interceptor);
            appMeasurement.setEventInterceptor(x);
            parcel2.writeNoException();
        } else {
            // Returning false for unknown codes tells the base stub that this transaction was not
            // handled here.
            if (i != 22) return false;
            MeasurementEventListener eventListener;
            IBinder strongBinder = parcel.readStrongBinder();
            if (strongBinder == null) {
                eventListener = null;
            } else {
                IInterface iInterface = strongBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementEventListener");
                eventListener = iInterface instanceof MeasurementEventListener ? (MeasurementEventListener) iInterface : new MeasurementEventListenerProxy(strongBinder);
            }
            MeasurementProxyImpl measurementProxyImpl2 = (MeasurementProxyImpl) this;
            AppMeasurement appMeasurement = measurementProxyImpl2.appMeasurement;
            EventListenerForwarder x = new EventListenerForwarder(eventListener);
            appMeasurement.registerOnMeasurementEventListener(x);
            parcel2.writeNoException();
        }
        return true;
    }
}
