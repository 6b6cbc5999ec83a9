package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ResolveAccountRequest;

/**
 * Rebuilds a ResolveAccountRequest (the served Play services class) from a parcel where each field carries its own id header. Fields may
 * arrive in any order, and a field that never appears keeps its default of 0 or null.
 */
public final class SignInAccountCreator implements Parcelable.Creator {

    @Override public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int OverWrite_apiSearchCount1 = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        // The returned value is the parcel position where this object ends, so the loop reads no
        // further than that.
        int objectheader = ParcelUtils.readObjectHeader(parcel);
        while (parcel.dataPosition() < objectheader) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1: {
                    versionCode = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 2: {
                    account = ParcelUtils.readParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 3: {
                    OverWrite_apiSearchCount1 = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 4: {
                    googleSignInAccount = ParcelUtils.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped rather than rejected, so extra fields in the parcel
                    // do not stop the known ones from being read.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        ParcelUtils.checkObjectEnd(parcel, objectheader);
        // The served class's public constructor sets its own version code, so versionCode is read
        // but not passed on.
        return new ResolveAccountRequest(account, OverWrite_apiSearchCount1, googleSignInAccount);
    }

    @Override public final Object[] newArray(int apiSearchCount) {
        return new ResolveAccountRequest[apiSearchCount];
    }
}
