/*
 * Abstract bridge between fragment transitions and a concrete transition framework. Subclasses
 * implement the operations on opaque transition objects, such as targets, merging, epicenters and
 * shared elements, while this class supplies view-tree helpers. The helpers collect visible leaf
 * views or transition groups, map visible views by transition name, and gather named views
 * breadth-first. They also compute a view's screen bounds through its ancestors, and capture or
 * temporarily swap shared-element names, restoring them on the next pre-draw.
 * scheduleDeferredTransition by default runs its runnable immediately.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Transitions are typed as Object so one interface can cover different transition classes;
 * canHandleTransition reports whether a given object belongs to this implementation.
 */
public abstract class ViewTransitionImpl {
    public abstract void addTargetView(Object transition, View view);

    public abstract void addTargetViews(Object transition, ArrayList<View> list);

    public abstract void addTargetsToSet(Object transitionSet, View view, ArrayList<View> list);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandleTransition(Object transition);

    public abstract Object cloneTransition(Object transition);

    /**
     * Depth-first walk that skips invisible subtrees. A transition group is added whole without
     * visiting its children, any other group contributes only its descendants, and a plain view
     * adds itself.
     */
    public void gatherTransitionViews(ArrayList<View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // For example, a visible non-group layout holding two TextViews adds the two
            // TextViews, not the layout.
            if (viewGroup.isTransitionGroup()) {
                views.add(viewGroup);
            } else {
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    gatherTransitionViews(views, child);
                }
            }
        } else {
            views.add(view);
        }
    }

    public abstract Object mergeTogether(Object transition, Object transition2, Object transition3);

    public abstract Object mergeSequence(Object before, Object current, Object after);

    /**
     * Unlike gatherTransitionViews, a named group is added and still descended into, so nested
     * named views are mapped too. A later view with the same name replaces the earlier one in the
     * map.
     */
    public void mapNamedViews(Map<String, View> namedViews, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        String transitionName = ViewSupport.Api21Methods.getTransitionName(view);
        if (transitionName != null) {
            namedViews.put(transitionName, view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                mapNamedViews(namedViews, child);
            }
        }
    }

    public abstract void mergeTransitionsWithTargets(Object enter, Object exit, ArrayList<View> forwardTargets,
                                                     Object shared, ArrayList<View> sharedTargets, Object inMerged, ArrayList<View> inTargets);

    // Maps the view's bounds through every ancestor's scroll and matrix, then offsets by the root's screen position.
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // A view that has not been laid out leaves the epicenter unchanged.
        if (!ViewSupport.Api19Methods.isLaidOut(view)) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        // The view's own matrix is applied in its local space before the bounds move into the
        // parent's coordinates by left and top.
        Matrix matrix = view.getMatrix();
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            // Each parent's scroll is subtracted before that parent's matrix is applied, because
            // children are drawn shifted by it. For example, with identity matrices, a parent
            // scrolled 20 down moves the bounds 20 up.
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }

        View rootView = view.getRootView();
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        // Each edge is rounded to the nearest pixel, so a left edge of 10.5 becomes 11.
        epicenter.set(Math.round(bounds.left), Math.round(bounds.top),
                Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /**
     * Returns the names in the same order as the views and clears each view's name, so the caller
     * can restore them by index. A view without a name contributes a null entry.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View view = views.get(i);
            names.add(ViewSupport.Api21Methods.getTransitionName(view));
            ViewSupport.Api21Methods.setTransitionName(view, null);
        }
        return names;
    }

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void setEpicenterView(Object transition, View view, ArrayList<View> affectedViews);

    public abstract void setSharedTarget(Object transition, View sharedElement);

    public abstract void swapTargets(Object transitionSet, ArrayList<View> inViews, ArrayList<View> outViews);

    /**
     * By default the runnable runs immediately on the calling thread, and the fragment, transition
     * and cancellation signal are ignored.
     */
    public void scheduleDeferredTransition(Fragment fragment, Object completeTransition, androidx.core.os.CancellationSignal signal, Runnable runnable) {
        runnable.run();
    }

    // Moves the source names onto the matching shared elements; the original names are restored on the next pre-draw.
    public void replaceSharedNames(View rootView, ArrayList<View> sourceSharedElements,
                                   ArrayList<View> sharedElements, ArrayList<String> sharedNames,
                                   Map<String, String> renamedViews) {
        // The count comes from sharedElements; sourceSharedElements and sharedNames must be at
        // least that long, because indices are paired across all three lists.
        final int count = sharedElements.size();
        final ArrayList<String> originalNames = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            View sharedElement = sourceSharedElements.get(i);
            String originalName = ViewSupport.Api21Methods.getTransitionName(sharedElement);
            originalNames.add(originalName);

            if (originalName != null) {
                ViewSupport.Api21Methods.setTransitionName(sharedElement, null);
                // renamedViews must be an IndexedArrayMap for this cast, and every non-null
                // original name needs an entry in it.
                String mappedName = (String) ((IndexedArrayMap) renamedViews).getOrDefault(originalName, null);

                // Only the first shared element whose target name equals the mapped name takes the
                // original name. For example, source name a mapped to b, with sharedNames [b, c],
                // renames sharedElements[0] to a.
                for (int j = 0; j < count; j++) {
                    if (mappedName.equals(sharedNames.get(j))) {
                        ViewSupport.Api21Methods.setTransitionName(sharedElements.get(j), originalName);
                        break;
                    }
                }
            }
        }

        // Runs once, on the next pre-draw of rootView. It puts sharedNames back on the targets and
        // the saved original names, nulls included, back on the sources.
        androidx.core.view.OneShotPreDrawListener.add(rootView, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    ViewSupport.Api21Methods.setTransitionName(sharedElements.get(i), sharedNames.get(i));
                    ViewSupport.Api21Methods.setTransitionName(sourceSharedElements.get(i), originalNames.get(i));
                }
            }
        });
    }

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void removeTargetView(Object transition, View view);

    public abstract Object wrapTransition(Object transition);

    /**
     * Identity scan of only the first start entries; entries at index start and beyond are
     * ignored.
     */
    public static boolean containsViewBefore(List<View> views, View view, int start) {
        for (int i = 0; i < start; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Breadth-first collection starting from the list's current end. The view is added if it is
     * named, then each newly added entry appends its named direct children, and the loop reaches
     * those children's own children as the index advances.
     */
    public static void collectTransitionViews(List<View> transitionViews, View view) {
        final int existingIndex = transitionViews.size();
        // The view is skipped if it already appears among the entries present before this call.
        if (containsViewBefore(transitionViews, view, existingIndex)) {
            return;
        }

        // An unnamed view adds nothing, so the loop below never runs. Likewise, an unnamed
        // intermediate group hides its named descendants from the walk.
        if (ViewSupport.Api21Methods.getTransitionName(view) != null) {
            transitionViews.add(view);
        }

        for (int i = existingIndex; i < transitionViews.size(); i++) {
            View current = transitionViews.get(i);
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                for (int j = 0, size = viewGroup.getChildCount(); j < size; j++) {
                    View child = viewGroup.getChildAt(j);
                    // The duplicate check covers only entries from before this call, not those
                    // added during it.
                    if (!containsViewBefore(transitionViews, child, existingIndex) &&
                            ViewSupport.Api21Methods.getTransitionName(child) != null) {
                        transitionViews.add(child);
                    }
                }
            }
        }
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
