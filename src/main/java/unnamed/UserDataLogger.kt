package unnamed

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

class UserDataLogger(context: Context, appId: String?, session: Session?) {
    val logger: y20
    init {
        logger =  y20(context, null, null)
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
            // If CrashGuard has flagged AppEventsInternal, the user data is skipped entirely. Any
            // throwable below goes to CrashGuard instead of propagating.
            if (CrashGuard.isCrashing(AppEventsInternal::class.java)) {
                return
            }
            try {
                val userData = Bundle()

                // Null fields are left out of the bundle rather than stored as null.
                if (email != null) {
                    userData.putString("em", email)
                }
                if (firstName != null) {
                    userData.putString("fn", firstName)
                }
                if (lastName != null) {
                    userData.putString("ln", lastName)
                }
                if (dateOfBirth != null) {
                    userData.putString("db", dateOfBirth)
                }

                // Unlike the other fields, gender is written even when it is null.
                userData.putString("ge", gender)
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
            // Double-checked under the write lock, so only one thread loads the stored id from
            // default shared preferences and sets initialized.
            if (!UserIdStore.initialized) {
                Log.w(UserIdStore.TAG, "initStore should have been called before calling setUserID")
                if (!UserIdStore.initialized) {
                    val lock: ReentrantReadWriteLock = UserIdStore.lock
                    lock.writeLock().lock()
                    try {
                        if (!UserIdStore.initialized) {
                            UserIdStore.userId = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                                .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                            UserIdStore.initialized = true
                        }
                    } finally {
                        lock.writeLock().unlock()
                    }
                }
            }
            // If y20.b() is null, y20.g.d() runs first. checkNotNull throws IllegalStateException
            // if it is still null afterwards.
            if (y20.b() == null) {
                y20.g.d()
            }
            val executor: Executor = checkNotNull(y20.b())
            executor.execute(SetUserIdTask(userID))
        }
    }

    object DeviceIdHelper {
        @JvmStatic
        fun getAnonymousDeviceId(context: Context): String {
            // Double-checked on y20.c(), so concurrent callers agree on one id. A stored GUID is
            // reused. Only when none exists is a new one generated and persisted, which keeps the
            // id stable across launches.
            if (y20.a() == null) {
                synchronized(y20.c()) {
                    if (y20.a() == null) {
                        val preferences = context.getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                        val storedDeviceGUID = preferences.getString("anonymousAppDeviceGUID", null)
                        if (!CrashGuard.isCrashing(y20::class.java)) {
                            try {
                                y20.e = storedDeviceGUID
                            } catch (th: Throwable) {
                                CrashGuard.handle(th, y20::class.java)
                            }
                        }
                        if (y20.a() == null) {
                            // "XZ" plus the 36-character UUID string gives a 38-character id.
                            val anonymousDeviceGUID = "XZ" + UUID.randomUUID().toString()
                            if (!CrashGuard.isCrashing(y20::class.java)) {
                                try {
                                    y20.e = anonymousDeviceGUID
                                } catch (th: Throwable) {
                                    CrashGuard.handle(th, y20::class.java)
                                }
                            }
                            context.getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putString("anonymousAppDeviceGUID", y20.a())
                                .apply()
                        }
                    }
                }
            }
            // Throws IllegalStateException if no id was assigned, for example when CrashGuard
            // skipped both assignments.
            return checkNotNull(y20.a())
        }
    }
}
