/*
 * Lazily opens the named private shared preferences file into the PerfConfig. It leaves an already
 * set instance alone and does nothing when no context is available.
 */
package unnamed;

import android.content.Context;

public final class SharedPrefsInitTask implements Runnable {
   public final PerfConfig perfManager;
   public final Context context;

   public SharedPrefsInitTask(PerfConfig perfManager, Context context) {
      this.perfManager = perfManager;
      this.context = context;
   }

   @Override
   public final void run() {
      PerfConfig perfConfig = this.perfManager;
      Context context = this.context;
      if (perfConfig.sharedPreferences == null && context != null) {
         // Mode 0 is Context.MODE_PRIVATE.
         perfConfig.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
      }

   }
}
