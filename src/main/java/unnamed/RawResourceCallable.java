/*
 * Callable that loads a composition from a raw resource. It prefers the weakly held context and
 * falls back to the strongly held one if the weak reference has been cleared. A resource id that
 * does not exist gives a failed result holding the exception instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResourceCallable implements Callable {
   public final WeakReference contextRef;
   public final Context context;
   public final int resId;

   public RawResourceCallable(WeakReference contextRef, Context context, int resId) {
      this.contextRef = contextRef;
      this.context = context;
      this.resId = resId;
   }

   @Override
   public Object call() {
      Context context = (Context) this.contextRef.get();
      if (context == null) {
         context = this.context;
      }

      int resId = this.resId;
      // The cache key is computed from the same context that is used to open the resource.
      String cacheKey = CompositionFactory.rawResCacheKey(context, resId);
      CompositionResult<Composition> result;
      try {
         result = CompositionFactory.fromInputStreamSync(context.getResources().openRawResource(resId), cacheKey);
      } catch (Resources.NotFoundException e) {
         result = new CompositionResult<>(e);
      }
      return result;
   }
}
