/*
 * Gives a RecyclerView and its item views accessibility behavior backed by the layout manager. The
 * outer delegate handles the list itself: after the default handling it lets the layout manager
 * add event data, scroll actions and collection size, and it passes declined actions on to the
 * layout manager. The nested ItemDelegate handles child views, forwarding each call to a per-view
 * delegate from its weak map when one exists. Both skip the layout manager while isComputingLayout
 * is true or no layout manager is attached.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegate {
    /**
     * Always set by the constructor to a new ItemDelegate tied to this instance.
     */
    public ItemDelegate itemDelegate;
    public final RecyclerView recyclerView;

    public static class ItemDelegate extends AccessibilityDelegate {
        /**
         * Per-view delegates keyed by item view; being a WeakHashMap, it drops an entry once its
         * view is otherwise unreachable, so stored delegates do not keep views alive.
         */
        public Map<View, AccessibilityDelegate> delegates = new WeakHashMap();
        public final RecyclerViewAccessibilityDelegate recyclerViewDelegate;

        public ItemDelegate(RecyclerViewAccessibilityDelegate recyclerViewAccessibilityDelegate) {
            this.recyclerViewDelegate = recyclerViewAccessibilityDelegate;
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            // Most methods below follow this pattern: a delegate stored for the view wins,
            // otherwise the inherited originalDelegate answers.
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                return accessibilityDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
            return originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }

        @Override
        public AccessibilityNodeProviderCompat createAccessibilityNodeInfo(View view) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                return accessibilityDelegate.createAccessibilityNodeInfo(view);
            }
            // Unlike the other fallbacks, this one goes to the superclass rather than to
            // originalDelegate.
            return super.createAccessibilityNodeInfo(view);
        }

        @Override
        public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
            } else {
                originalDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
            // While layout is being computed or no layout manager is attached, the item gets only
            // the default node info and the layout manager is not consulted.
            if (this.recyclerViewDelegate.isComputingLayout() || this.recyclerViewDelegate.recyclerView.getLayoutManager() == null) {
                originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
                return;
            }
            // The layout manager fills item-level info first, so a stored per-view delegate runs
            // after it on the same node and can add to or overwrite what it set.
            this.recyclerViewDelegate.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, accessibilityNodeInfoCompat);
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
            } else {
                originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
            } else {
                originalDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
            }
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
            // The lookup uses the parent viewGroup, not the child that raised the event, so a
            // delegate stored for the parent decides whether the child's event is sent.
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(viewGroup);
            if (accessibilityDelegate != null) {
                return accessibilityDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
            return originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }

        @Override
        public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
            // Same guard as for node info: without a usable layout manager, only the superclass
            // handles the action.
            if (this.recyclerViewDelegate.isComputingLayout() || this.recyclerViewDelegate.recyclerView.getLayoutManager() == null) {
                return super.performAccessibilityAction(view, i, bundle);
            }
            // A stored delegate takes the place of the superclass attempt; only when whichever one
            // ran returns false does the layout manager get a turn.
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                if (accessibilityDelegate.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            RecyclerView.LayoutManager layoutManager = this.recyclerViewDelegate.recyclerView.getLayoutManager();
            RecyclerView recyclerView = layoutManager.mRecyclerView;
            RecyclerView.Recycler recycler = recyclerView.mRecycler;
            // The layout manager's result becomes the return value.
            return layoutManager.D0();
        }

        @Override
        public void sendAccessibilityEvent(View view, int i) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.sendAccessibilityEvent(view, i);
            } else {
                originalDelegate.sendAccessibilityEvent(view, i);
            }
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
            } else {
                originalDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
            }
        }
    }

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
        // The field is still null while the constructor runs, so this branch always builds a new
        // ItemDelegate.
        ItemDelegate itemDelegate2 = this.itemDelegate;
        if (itemDelegate2 != null) {
            this.itemDelegate = itemDelegate2;
        } else {
            this.itemDelegate = new ItemDelegate(this);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Default handling runs first; the layout manager adds to the same event only when the
        // view is the RecyclerView and layout is not being computed.
        originalDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        if ((view instanceof RecyclerView) && !isComputingLayout()) {
            RecyclerView recyclerView2 = (RecyclerView) view;
            if (recyclerView2.getLayoutManager() != null) {
                recyclerView2.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Default node info is filled in before any list-specific data is added.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.mInfo);
        if (!isComputingLayout() && this.recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            RecyclerView recyclerView2 = layoutManager.mRecyclerView;
            RecyclerView.Recycler recycler = recyclerView2.mRecycler;
            RecyclerView.State state = recyclerView2.mState;
            // Direction -1 checks scrolling toward the start on either axis; when that is
            // possible, an action is added and the node is marked scrollable. A list scrolled
            // partway can move both ways, so both this block and the next add their action.
            if (recyclerView2.canScrollVertically(-1) || layoutManager.mRecyclerView.canScrollHorizontally(-1)) {
                AccessibilityNodeInfoCompat accessibilityNodeInfoCompat2 = accessibilityNodeInfoCompat;
                accessibilityNodeInfoCompat2.mInfo.addAction(8192);
                accessibilityNodeInfoCompat2.mInfo.setScrollable(true);
            }
            // Direction 1 checks the other end; at the top of a vertical list only this block
            // applies, and at the bottom only the previous one.
            if (layoutManager.mRecyclerView.canScrollVertically(1) || layoutManager.mRecyclerView.canScrollHorizontally(1)) {
                AccessibilityNodeInfoCompat accessibilityNodeInfoCompat3 = accessibilityNodeInfoCompat;
                accessibilityNodeInfoCompat3.mInfo.addAction(4096);
                accessibilityNodeInfoCompat3.mInfo.setScrollable(true);
            }
            // Row and column counts come from the layout manager, using the list's own recycler
            // and state.
            accessibilityNodeInfoCompat.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(layoutManager.getRowCountForAccessibility(recycler, state), layoutManager.getColumnCountForAccessibility(recycler, state), layoutManager.X(), layoutManager.U()));
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // The superclass gets the first chance; the layout manager only sees actions the
        // superclass declines.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        // False marks the action as unhandled while layout is computing or no layout manager is
        // attached.
        if (isComputingLayout() || this.recyclerView.getLayoutManager() == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        RecyclerView recyclerView2 = layoutManager.mRecyclerView;
        RecyclerView.Recycler recycler = recyclerView2.mRecycler;
        return layoutManager.C0(i);
    }

    /**
     * Every layout guard in this file goes through this check on the RecyclerView.
     */
    public boolean isComputingLayout() {
        return this.recyclerView.L();
    }
}
