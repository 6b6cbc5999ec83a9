/*
 * Maps a Play services Status to a Firebase exception built from status.zza(). Status code 8 gives
 * a plain FirebaseException; any other code gives a FirebaseApiNotAvailableException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;

public class StatusExceptionMapper implements com.google.android.gms.common.api.internal.StatusExceptionMapper {
    public StatusExceptionMapper() {}

    @Override
    public final Exception getException(Status status) {
        if (status.getStatusCode() == 8) {
            return new FirebaseException(status.zza());
        } else {
            return new FirebaseApiNotAvailableException(status.zza());
        }
    }
}
