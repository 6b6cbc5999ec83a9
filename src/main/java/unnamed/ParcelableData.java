/*
 * Holds a phone credential's seven values as final fields and writes them into a safe parcel. The
 * paired CREATOR turns that parcel back into an instance, so both sides must agree on each field's
 * id and type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Firebase Auth's phone credential: the verification session, the SMS code, whether a
 * verification proof is held, the phone number, whether to create the user, a temporary proof and
 * the second-factor enrollment id. Travels as a safe parcel (field ids 1 to 7).
 */
public class ParcelableData implements Parcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new SessionInfoCreator();

    public final String sessionInfo;
    public final String smsCode;
    public final boolean hasVerificationProof;
    public final String phoneNumber;
    public final boolean autoCreate;
    public final String temporaryProof;
    public final String mfaEnrollmentId;

    /**
     * The strings are stored as given; any of them may be null, and writeToParcel then leaves that
     * field out.
     */
    public ParcelableData(String sessionInfo, String smsCode, boolean hasVerificationProof, String phoneNumber,
            boolean autoCreate, String temporaryProof, String mfaEnrollmentId) {
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.hasVerificationProof = hasVerificationProof;
        this.phoneNumber = phoneNumber;
        this.autoCreate = autoCreate;
        this.temporaryProof = temporaryProof;
        this.mfaEnrollmentId = mfaEnrollmentId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start marks where the object header sits, so finishObjectHeader can fill in the size
        // once the fields are written; that call must come last.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        ParcelUtils.writeString(dest, 1, sessionInfo, false);
        ParcelUtils.writeString(dest, 2, smsCode, false);
        // Booleans are always written, while each null string is skipped because writeNull is
        // false, so a parcel may hold fewer than seven fields.
        SafeParcelWriter.writeBoolean(dest, 3, hasVerificationProof);
        ParcelUtils.writeString(dest, 4, phoneNumber, false);
        SafeParcelWriter.writeBoolean(dest, 5, autoCreate);
        ParcelUtils.writeString(dest, 6, temporaryProof, false);
        ParcelUtils.writeString(dest, 7, mfaEnrollmentId, false);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
