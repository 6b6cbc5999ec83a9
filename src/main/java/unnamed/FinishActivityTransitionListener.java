package unnamed;

import android.app.Activity;
import android.transition.Transition;
import android.view.View;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import java.lang.ref.WeakReference;

public class FinishActivityTransitionListener extends TransitionListenerBase {
   // The shared element captured for the return transition. The served callback keeps its own
   // copy private, so this piece holds the reference it restores and clears.
   public static WeakReference<View> sharedElementRef;

   public final Activity activity;

   public FinishActivityTransitionListener(MaterialContainerTransformSharedElementCallback callback, Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onTransitionEnd(Transition transition) {
      // Makes the shared element fully opaque again and clears the static reference before
      // finishing.
      WeakReference<View> sharedElementRef = FinishActivityTransitionListener.sharedElementRef;
      if (sharedElementRef != null) {
         View sharedElement = sharedElementRef.get();
         if (sharedElement != null) {
            sharedElement.setAlpha(1.0f);
            FinishActivityTransitionListener.sharedElementRef = null;
         }
      }
      activity.finish();
      // Zero for both animations suppresses the default window animation on finish.
      activity.overridePendingTransition(0, 0);
   }
}
