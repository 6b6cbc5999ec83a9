package unnamed;

import androidx.core.view.NestedScrollingParent2;


import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/**
 * Dispatches nested scrolling events from a view to the nested scrolling parents above it.
 * Type 0 is touch scrolling, type 1 is non-touch scrolling.
 */
public class NestedScrollHelper {
    public final View view;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    /**
     * Scratch array used when the caller passes no consumed array. It is allocated once and shared
     * by scroll and pre-scroll dispatch, so its contents do not carry over between calls.
     */
    public int[] offsetScratch;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Returns true if this view has a nested scrolling parent for the given type.
     */
    public boolean hasNestedScrollingParent(int type) {
        return getParentForType(type) != null;
    }

    /**
     * Looks up the ancestors for a parent that accepts a nested scroll of the given type
     * and remembers it.
     *
     * @return true if a cooperative parent was found or a nested scroll is already in progress
     */
    public boolean startNestedScroll(int axes, int type) {
        if (getParentForType(type) != null) {
            // Already in progress
            return true;
        }
        // When nested scrolling is disabled, no ancestor is asked and the call returns false.
        if (nestedScrollingEnabled) {
            ViewParent parent = view.getParent();
            View child = view;
            // Walks up the ancestors and stops at the first one that accepts. Ancestors above it
            // are never asked.
            while (parent != null) {
                boolean typedParent = parent instanceof NestedScrollingParent2;
                boolean handled;
                if (typedParent) {
                    handled = ((NestedScrollingParent2) parent).onStartNestedScroll(child,
                            view, axes, type);
                } else if (type == 0) {
                    // The plain ViewParent interface only supports touch scrolling.
                    try {
                        handled = parent.onStartNestedScroll(child, view, axes);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                                + "method onStartNestedScroll", e);
                        handled = false;
                    }
                } else {
                    handled = false;
                }

                if (handled) {
                    // Types other than 0 and 1 can be accepted but are not remembered, so later
                    // calls for them find no parent.
                    if (type == 0) {
                        touchParent = parent;
                    } else if (type == 1) {
                        nonTouchParent = parent;
                    }
                    if (typedParent) {
                        ((NestedScrollingParent2) parent).onNestedScrollAccepted(child, view,
                                axes, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScrollAccepted(child, view, axes);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                                    + "method onNestedScrollAccepted", e);
                        }
                    }
                    return true;
                }

                // child always stays the direct child of the next parent asked. A parent that is
                // not a View leaves it unchanged.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * Stops the nested scroll in progress for the given type, if there is one.
     */
    public void stopNestedScroll(int type) {
        final ViewParent parent = getParentForType(type);
        if (parent != null) {
            if (parent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) parent).onStopNestedScroll(view, type);
            } else if (type == 0) {
                // The plain ViewParent interface only supports touch scrolling.
                try {
                    parent.onStopNestedScroll(view);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                            + "method onStopNestedScroll", e);
                }
            }
            // The remembered parent is cleared even if its stop callback threw, so the scroll
            // always ends here.
            if (type == 0) {
                touchParent = null;
            } else if (type == 1) {
                nonTouchParent = null;
            }
        }
    }

    public final ViewParent getParentForType(int type) {
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
        }
        // An unknown type has no parent, so every dispatch for it does nothing.
        return null;
    }

    /**
     * Dispatches one step of a nested scroll and reports the view's movement in offsetInWindow.
     */
    public void dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int type, int[] consumed) {
        // offsetInWindow is passed through, so the caller's array receives the view's movement.
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type, consumed);
    }

    /**
     * Dispatches one step of a touch nested scroll.
     *
     * @return true if the event was dispatched
     */
    public boolean dispatchNestedScrollConsumed(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0,
                null
        );
    }

    public final boolean dispatchNestedScrollInternal(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int type, int[] consumed) {
        if (nestedScrollingEnabled) {
            final ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            // When all four deltas are zero, nothing is dispatched and the result is false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The window location is read before and after dispatch, and the difference is
                    // how far the view moved. For example, y at 300 before and 260 after gives
                    // offsetInWindow[1] = -40.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // Only the scratch array is zeroed. A consumed array passed in by the caller is
                // added to, not reset.
                if (consumed == null) {
                    if (offsetScratch == null) {
                        offsetScratch = new int[2];
                    }
                    consumed = offsetScratch;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                // A ViewLayoutCallback parent fills consumed itself. Every other parent is assumed
                // to take all of the unconsumed distance.
                if (parent instanceof ViewLayoutCallback) {
                    ((ViewLayoutCallback) parent).onViewLayout(
                            view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type,
                            consumed);
                } else {
                    // Parents without a consumed output are assumed to take the whole rest.
                    consumed[0] += dxUnconsumed;
                    // For example, dyUnconsumed of 15 with consumed[1] at 0 leaves consumed[1] at
                    // 15.
                    consumed[1] += dyUnconsumed;
                    if (parent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) parent).onNestedScroll(view, dxConsumed,
                                dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScroll(view, dxConsumed, dyConsumed,
                                    dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent
                                    + " does not implement interface "
                                    + "method onNestedScroll", e);
                        }
                    }

                }

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // Returns true whenever there was motion and a parent, even if the parent took
                // none of it.
                return true;
            } else if (offsetInWindow != null) {
                // No motion, no dispatch. Keep offsetInWindow up to date.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Dispatches a fling to the touch nested scrolling parent.
     *
     * @return true if the parent consumed or otherwise reacted to the fling
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollingEnabled) {
            // Flings are only offered to the touch (type 0) parent.
            final ViewParent parent = getParentForType(0);
            if (parent != null) {
                try {
                    return parent.onNestedFling(view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                            + "method onNestedFling", e);
                }
            }
        }
        return false;
    }

    /**
     * Dispatches a fling to the touch nested scrolling parent before this view handles it.
     *
     * @return true if the parent consumed or otherwise reacted to the fling
     */
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            final ViewParent parent = getParentForType(0);
            if (parent != null) {
                try {
                    return parent.onNestedPreFling(view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                            + "method onNestedPreFling", e);
                }
            }
        }
        return false;
    }

    /**
     * Offers a scroll step to the nested scrolling parent before this view consumes any of it.
     *
     * @return true if the parent consumed some or all of the scroll delta
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
            int[] offsetInWindow, int type) {
        if (nestedScrollingEnabled) {
            final ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    if (offsetScratch == null) {
                        offsetScratch = new int[2];
                    }
                    consumed = offsetScratch;
                }
                // Unlike the scroll dispatch, both a caller's array and the scratch array are
                // reset here before the parent fills them.
                consumed[0] = 0;
                consumed[1] = 0;

                if (parent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2) parent).onNestedPreScroll(
                            view, dx, dy, consumed, type);
                } else if (type == 0) {
                    try {
                        parent.onNestedPreScroll(view, dx, dy,
                                consumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                                + "method onNestedPreScroll", e);
                    }
                }

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True only if the parent reports taking some distance. For example, dy 30 with 10
                // consumed returns true and leaves 20 for this view.
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }
}
