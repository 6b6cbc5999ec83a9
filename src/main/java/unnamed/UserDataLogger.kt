/*
 * Wraps the Facebook app-events SDK for one user. An instance only creates an AppEventsLogger with
 * the given app id and the session's Facebook token. The static helpers work without an instance.
 * logUserData packs the non-null profile fields into a Bundle under short keys and hands it to
 * AppEventsInternal. setUserID makes sure UserIdStore has loaded the saved id from default shared
 * preferences before passing the new id to the SDK. DeviceIdHelper returns the SDK's per-install
 * anonymous id.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

class UserDataLogger(context: Context, appId: String?, session: Session?) {
    @JvmField
    val logger: AppEventsLogger
    init {
        // A null session passes a null token to newLogger.
        logger = AppEventsLogger.newLogger(context, appId, session?.facebookToken)
    }

    companion object {
        @JvmStatic
        fun logUserData(
            email: String?,
            firstName: String?,
            lastName: String?,
            phone: String?,
            dateOfBirth: String?,
            gender: String?,
            city: String?,
            state: String?,
            zip: String?,
            country: String?
        ) {
            val appId: String = AppEventsInternal.TAG
            // Returns without doing anything while CrashGuard reports AppEventsInternal as
            // crashing; any throwable below is passed to CrashGuard.handle instead of propagating.
            if (CrashGuard.isCrashing(AppEventsInternal::class.java)) {
                return
            }
            try {
                val userData = Bundle()

                if (email != null) {
                    userData.putString("em", email)
                }
                if (firstName != null) {
                    userData.putString("fn", firstName)
                }
                if (lastName != null) {
                    userData.putString("ln", lastName)
                }
                if (phone != null) {
                    userData.putString("ph", phone)
                }
                if (dateOfBirth != null) {
                    userData.putString("db", dateOfBirth)
                }

                // Unlike the other fields, gender is written even when null, so "ge" is always
                // present in the bundle.
                userData.putString("ge", gender)
                if (city != null) {
                    userData.putString("ct", city)
                }
                if (state != null) {
                    userData.putString("st", state)
                }
                if (zip != null) {
                    userData.putString("zp", zip)
                }
                if (country != null) {
                    userData.putString("country", country)
                }
                AppEventsInternal.applyUserData(userData)
            } catch (th: Throwable) {
                CrashGuard.handle(th, AppEventsInternal::class.java)
            }
        }

        @JvmStatic
        fun setUserID(userID: String) {
            // The flag is checked without the lock first, so once the store is loaded the write
            // lock is never taken.
            if (!UserIdStore.initialized) {
                Log.w(UserIdStore.TAG, "initStore should have been called before calling setUserID")
                if (!UserIdStore.initialized) {
                    val lock: ReentrantReadWriteLock = UserIdStore.lock
                    lock.writeLock().lock()
                    try {
                        // Checked again under the lock, because another thread may have loaded the
                        // store between the check above and acquiring the lock.
                        if (!UserIdStore.initialized) {
                            UserIdStore.userId = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                                .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                            // The flag is set only after userId is assigned, so a reader that sees
                            // it as true also finds the loaded id.
                            UserIdStore.initialized = true
                        }
                    } finally {
                        // Unlocking in finally releases the lock even if reading preferences
                        // throws.
                        lock.writeLock().unlock()
                    }
                }
            }
            // The SDK stores the id on its own background executor.
            AppEventsLogger.setUserID(userID)
        }
    }

    object DeviceIdHelper {
        @JvmStatic
        fun getAnonymousDeviceId(context: Context): String {
            // The SDK keeps one id per install: a stored GUID is reused, and only when none
            // exists is a new "XZ" + UUID id generated and persisted.
            return AppEventsLogger.getAnonymousAppDeviceGUID(context)
        }
    }
}
