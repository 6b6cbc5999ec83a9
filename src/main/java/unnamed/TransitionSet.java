/*
 * Groups child transitions so they run either all at once or one after another, while the set
 * reports a single start and end. The duration, interpolator, propagation, path motion and
 * epicenter callback setters push their value to the current children. They also remember it, so
 * that addChild can apply it to children added later. Capture, target, exclude, pause and resume
 * calls are forwarded to the children. play either launches the children together or chains them
 * in order, and ChildTransitionListener counts the children as they finish so the set can end.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {

   /**
    * The set owns this list. addChild makes each child's parent this set, and clone replaces the
    * list with cloned children whose parent is the clone.
    */
   public ArrayList<Transition> childTransitions = new ArrayList<Transition>();

   /**
    * True runs all children together. False chains them in list order. setOrdering sets it from 0
    * or 1.
    */
   public boolean playTogether = true;

   /**
    * Set by the first child to start, so the set's own start fires once per play. Cleared when the
    * last child ends.
    */
   public boolean started = false;

   /**
    * The number of children in the current play that have not ended yet. play resets it to the
    * child count, and ChildTransitionListener decrements it.
    */
   public int pendingChildCount;

   // Bits: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback
   public int flags = 0;

   /**
    * Kept so that addChild can pass the propagation to children added later, once flag bit 2 is
    * set.
    */
   private TransitionPropagation childPropagation;

   public TransitionSet() {
   }

   @Override
   public void setPropagation(TransitionPropagation PropagationIn) {
      childPropagation = PropagationIn;
      flags |= 2;
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         childTransitions.get(i).setPropagation(PropagationIn);
      }
   }

   @Override
   public void setPathMotion(PathMotion pathMotionIn) {
      // A null argument makes the set's own path motion STRAIGHT_PATH_MOTION. The children,
      // however, receive the argument exactly as given, including null.
      if (pathMotionIn == null) {
         pathMotion = STRAIGHT_PATH_MOTION;
      } else {
         pathMotion = pathMotionIn;
      }
      flags |= 4;
      if (childTransitions != null) {
         for (int i = 0; i < childTransitions.size(); ++i) {
            childTransitions.get(i).setPathMotion(pathMotionIn);
         }
      }
   }

   @Override
   public void setEpicenterCallback(EpicenterCallback epicenterCallbackIn) {
      epicenterCallback = epicenterCallbackIn;
      flags |= 8;
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         childTransitions.get(i).setEpicenterCallback(epicenterCallbackIn);
      }
   }

   @Override
   public Transition setStartDelay(long startDelay) {
      // Only the set's own delay is stored here. createAnimators later adds it to the children's
      // delays.
      this.startDelay = startDelay;
      return this;
   }

   @Override
   public Transition setDuration(long duration) {
      // setChildDuration stores any value on the set but copies it to the children only when it is
      // zero or more.
      setChildDuration(duration);
      return this;
   }

   @Override
   public Transition setInterpolator(TimeInterpolator interpolator) {
      setChildInterpolator(interpolator);
      return this;
   }

   @Override
   public String toString(String indent) {
      String result = super.toString(indent);
      for (int i = 0; i < childTransitions.size(); ++i) {
         // Each child's description goes on its own line, indented two more spaces per level of
         // nesting.
         result = AppUiHelpers.concatTwo(result, "\n").append(childTransitions.get(i).toString(indent + "  ")).toString();
      }
      return result;
   }

   public TransitionSet addChild(Transition child) {
      childTransitions.add(child);
      child.parent = this;
      // Only a duration of zero or more is copied, the same rule setChildDuration follows.
      if (duration >= 0) {
         child.setDuration(duration);
      }
      // Each flag bit marks a setting already made on the set. For example, flags 5 (1 and 4)
      // copies the interpolator and path motion but not the propagation or the epicenter callback.
      if ((flags & 1) != 0) {
         child.setInterpolator(interpolator);
      }
      if ((flags & 2) != 0) {
         child.setPropagation(childPropagation);
      }
      if ((flags & 4) != 0) {
         child.setPathMotion(pathMotion);
      }
      if ((flags & 8) != 0) {
         child.setEpicenterCallback(epicenterCallback);
      }
      return this;
   }

   /**
    * Returns the child Transition at the specified position in the TransitionSet.
    *
    * @param index The position of the Transition to retrieve.
    */
   public Transition getChildAt(int index) {
      // An index outside the list returns null instead of throwing.
      if (index < 0 || index >= childTransitions.size()) {
         return null;
      }
      return childTransitions.get(index);
   }

   public TransitionSet setChildDuration(long duration) {
      this.duration = duration;
      if (duration >= 0 && childTransitions != null) {
         int numChildren = childTransitions.size();
         for (int i = 0; i < numChildren; ++i) {
            childTransitions.get(i).setDuration(duration);
         }
      }
      return this;
   }

   public TransitionSet setChildInterpolator(TimeInterpolator interpolator) {
      // Setting bit 1 makes children added later inherit this interpolator, even when it is null.
      flags |= 1;
      if (childTransitions != null) {
         int numChildren = childTransitions.size();
         for (int i = 0; i < numChildren; ++i) {
            childTransitions.get(i).setInterpolator(interpolator);
         }
      }
      this.interpolator = interpolator;
      return this;
   }

   public TransitionSet setOrdering(int ordering) {
      // Only 0 (together) and 1 (in sequence) are accepted. Any other value, such as 2, throws
      // AndroidRuntimeException.
      switch (ordering) {
         case 1:
            playTogether = false;
            break;
         case 0:
            playTogether = true;
            break;
         default:
            throw new AndroidRuntimeException(AppUiHelpers.concatInt("Invalid parameter for TransitionSet ordering: ", ordering));
      }
      return this;
   }

   @Override
   public Transition addListener(TransitionListener listener) {
      super.addListener(listener);
      return this;
   }

   @Override
   public Transition addTarget(View target) {
      // The target is added to every current child and to the set itself, and removeTarget takes
      // it off both.
      for (int i = 0; i < childTransitions.size(); ++i) {
         childTransitions.get(i).addTarget(target);
      }
      targets.add(target);
      return this;
   }


   @Override
   public void captureStartValues(TransitionValues transitionValues) {
      // A view is captured only when both the set and a child accept it. Each accepting child
      // captures into the same TransitionValues and is recorded in targetedTransitions.
      if (isValidTarget(transitionValues.view)) {
         for (Transition child : childTransitions) {
            if (child.isValidTarget(transitionValues.view)) {
               child.captureStartValues(transitionValues);
               transitionValues.targetedTransitions.add(child);
            }
         }
      }
   }


   @Override
   public void captureValues(TransitionValues transitionValues) {
      // Forwarded to every child without the target checks that start and end capture apply.
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         childTransitions.get(i).captureValues(transitionValues);
      }
   }


   @Override
   public void captureEndValues(TransitionValues transitionValues) {
      if (isValidTarget(transitionValues.view)) {
         for (Transition child : childTransitions) {
            if (child.isValidTarget(transitionValues.view)) {
               child.captureEndValues(transitionValues);
               transitionValues.targetedTransitions.add(child);
            }
         }
      }
   }


   @Override
   public Transition clone() {
      TransitionSet clone = (TransitionSet) super.clone();
      // A new list of cloned children is built, so changes to the clone's children leave this
      // set's children untouched.
      clone.childTransitions = new ArrayList<Transition>();
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         Transition childClone = childTransitions.get(i).clone();
         clone.childTransitions.add(childClone);
         childClone.parent = clone;
      }
      return clone;
   }


   @Override
   public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                        TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
                        ArrayList<TransitionValues> endValuesList) {
      long startDelay = this.startDelay;
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         Transition child = childTransitions.get(i);
         // The set's delay is added to every child when playing together, but only to the first
         // child when in sequence, because later children start when the previous one ends. For
         // example, a set delay of 100 with a child delay of 50 gives the child 150, and a child
         // delay of 0 gives it 100.
         if (startDelay > 0 && (playTogether || i == 0)) {
            long childStartDelay = child.startDelay;
            if (childStartDelay > 0) {
               child.setStartDelay(childStartDelay + startDelay);
            } else {
               child.setStartDelay(startDelay);
            }
         }
         child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }
   }


   @Override
   public Transition excludeTarget(int targetId, boolean exclude) {
      // The children exclude the target first, then the set itself.
      for (int i = 0; i < childTransitions.size(); ++i) {
         childTransitions.get(i).excludeTarget(targetId, exclude);
      }
      super.excludeTarget(targetId, exclude);
      return this;
   }


   @Override
   public void pause(View sceneRoot) {
      super.pause(sceneRoot);
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         childTransitions.get(i).pause(sceneRoot);
      }
   }

   @Override
   public Transition removeListener(TransitionListener listener) {
      super.removeListener(listener);
      return this;
   }

   @Override
   public Transition removeTarget(View target) {
      for (int i = 0; i < childTransitions.size(); ++i) {
         childTransitions.get(i).removeTarget(target);
      }
      targets.remove(target);
      return this;
   }

   @Override
   public void resume(View sceneRoot) {
      super.resume(sceneRoot);
      int numChildren = childTransitions.size();
      for (int i = 0; i < numChildren; ++i) {
         childTransitions.get(i).resume(sceneRoot);
      }
   }

   @Override
   public void play() {
      // An empty set still fires start and then end at once, so its listeners see it finish.
      if (childTransitions.isEmpty()) {
         start();
         end();
         return;
      }
      // One shared listener on every child turns their separate starts and ends into a single
      // start and end for the set.
      ChildTransitionListener listener = new ChildTransitionListener(this);
      for (Transition childTransition : childTransitions) {
         childTransition.addListener(listener);
      }
      // Set before any child plays, so a child that ends immediately still counts down from the
      // full total.
      pendingChildCount = childTransitions.size();
      if (!playTogether) {
         // Each child except the last gets a one-shot listener that plays the next child when it
         // ends. For example, with A, B and C, A's end plays B and B's end plays C.
         for (int i = 1; i < childTransitions.size(); ++i) {
            final Transition current = childTransitions.get(i - 1);
            final Transition next = childTransitions.get(i);
            current.addListener(
                    new TransitionListenerAdapter() {
                       @Override
                       public void onTransitionEnd(Transition transition) {
                          next.play();
                          // Removed after it fires, so replaying the set doesn't leave old chain
                          // links that would play the next child again.
                          transition.removeListener(this);
                       }
                    });
         }
         // Only the first child is started here; the others follow through the chain.
         Transition first = childTransitions.get(0);
         if (first != null) {
            first.play();
         }
      } else {
         for (Transition childTransition : childTransitions) {
            childTransition.play();
         }
      }
   }

   public static class ChildTransitionListener extends TransitionListenerAdapter {
      public TransitionSet transitionSet;

      public ChildTransitionListener(TransitionSet transitionSet) {
         this.transitionSet = transitionSet;
      }

      @Override
      public void onTransitionStart(Transition transition) {
         // Only the first child to start triggers the set's start.
         if (!transitionSet.started) {
            transitionSet.start();
            transitionSet.started = true;
         }
      }

      @Override
      public void onTransitionEnd(Transition transition) {
         // When the count reaches 0 the set ends and started is cleared for the next play. Each
         // child drops this listener once it has ended.
         --transitionSet.pendingChildCount;
         if (transitionSet.pendingChildCount == 0) {
            transitionSet.started = false;
            transitionSet.end();
         }
         transition.removeListener(this);
      }
   }
}
