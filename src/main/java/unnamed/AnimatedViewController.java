/*
 * A single callback; implementers decide what follows the end of the animation.
 */
package unnamed;

/**
 * Controls a view's animation and is told when that animation has finished.
 */
public interface AnimatedViewController {
    void onAnimationFinished();
}
