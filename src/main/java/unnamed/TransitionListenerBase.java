/*
 * Adapter for Transition.TransitionListener: all five callbacks have empty bodies, so unhandled
 * events are ignored. It is abstract so it is only used through subclasses, though it declares no
 * abstract method.
 */
package unnamed;

import android.transition.Transition;

/**
 * A transition listener that does nothing on each event; subclasses override the events they need.
 */
public abstract class TransitionListenerBase implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
