/*
 * Holds one token response and stamps it with the local time of creation. isValid measures the
 * lifetime from that stamp. writeToParcel writes each field under a fixed field number between an
 * object header and its close.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A Firebase Auth token response: refresh token, access (id) token, lifetime in seconds, token
 * type, and when it was issued (epoch milliseconds). Travels as a safe parcel.
 */
public class OAuthToken implements Parcelable {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;
    public final Long issuedAt;

    public OAuthToken(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        // The stamp is taken when this object is built, not when the server issued the token, so
        // the lifetime counts from local creation.
        this.issuedAt = System.currentTimeMillis();
    }

    /** Whether the access token is still good for at least five more minutes. */
    public boolean isValid() {
        // A missing lifetime counts as zero, which makes the token invalid at once.
        long lifetime = expiresIn == null ? 0L : expiresIn;
        // For example, with expiresIn 3600, the right side is issuedAt + 3,600,000 ms. The check
        // holds only while now + 300,000 ms is below that, so the token is valid for the first 55
        // minutes.
        return System.currentTimeMillis() + 300000L < issuedAt + lifetime * 1000L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start marks where the header was written; finishObjectHeader needs it to close the
        // object.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        // Field numbers 2 to 6 identify the values, so a reader must use the same numbers.
        ParcelUtils.writeString(dest, 2, refreshToken, false);
        ParcelUtils.writeString(dest, 3, accessToken, false);
        SafeParcelWriter.writeLongObject(dest, 4, expiresIn, false);
        ParcelUtils.writeString(dest, 5, tokenType, false);
        SafeParcelWriter.writeLongObject(dest, 6, issuedAt, false);
        // Must come after the last field, so that every field is inside the header.
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
