package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;

public class StatusExceptionMapper implements StatusExceptionFactory {
    public StatusExceptionMapper() {}

    @Override
    public final Exception toException(Status status) {
        if (status.r == 8) {
            return new FirebaseException(status.a());
        } else {
            return new FirebaseApiNotAvailableException(status.a());
        }
    }
}
