/*
 * Passes one Bundle from the thread that calls setResult to a thread waiting in awaitBundle, using
 * bundleHolder both to store the bundle and as the lock. setResult stores the bundle, marks it
 * ready and wakes one waiter. getBundleValue then reads the "r" entry and casts it to the
 * requested type.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFuture extends BundleResultReceiver {

   private static final String BUNDLE_KEY = "r";

   public final AtomicReference<Bundle> bundleHolder = new AtomicReference<>();
   public boolean ready;

   @Override
   public final void setResult(Bundle bundleResult) {
      synchronized (bundleHolder) {
         try {
            bundleHolder.set(bundleResult);
            ready = true;
         } finally {
            bundleHolder.notify();
         }
      }
   }

   public final Bundle awaitBundle(long timeout) {
      synchronized (bundleHolder) {
         // Checking ready under the lock means a result delivered before the wait is returned at
         // once. After a timeout the holder is still empty, so null is returned. A timeout of 0
         // waits with no limit.
         if (!ready) {
            try {
               bundleHolder.wait(timeout);
            } catch (InterruptedException e) {
               // An interrupted wait returns null, the same as when no result arrives.
               return null;
            }
         }
         return bundleHolder.get();
      }
   }

   public final String awaitString(long timeout) {
      return getBundleValue(awaitBundle(timeout), String.class
      );
   }

   public static final <T> T getBundleValue(Bundle bundle, Class<T> clazz) {
      if (bundle != null) {
         Object object = bundle.get(BUNDLE_KEY);
         // A missing bundle or a missing "r" entry gives null. A value of the wrong type is logged
         // with both class names and the ClassCastException is rethrown.
         if (object != null) {
            try {
               return clazz.cast(object);
            } catch (ClassCastException e) {
               Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s",
                       clazz.getCanonicalName(),
                       object.getClass().getCanonicalName()), e);
               throw e;
            }
         }
      }
      return null;
   }
}
