package unnamed;

import android.app.Activity;
import android.transition.Transition;
import android.view.View;

import java.lang.ref.WeakReference;

public class FinishActivityTransitionListener extends TransitionListenerBase {
   public final Activity activity;

   public FinishActivityTransitionListener(NoopSharedElementCallback callback, Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onTransitionEnd(Transition transition) {
      // Makes the shared element fully opaque again and clears the static reference before
      // finishing.
      WeakReference<View> sharedElementRef = NoopSharedElementCallback.sharedElementRef;
      if (sharedElementRef != null) {
         View sharedElement = sharedElementRef.get();
         if (sharedElement != null) {
            sharedElement.setAlpha(1.0f);
            NoopSharedElementCallback.sharedElementRef = null;
         }
      }
      activity.finish();
      // Zero for both animations suppresses the default window animation on finish.
      activity.overridePendingTransition(0, 0);
   }
}
