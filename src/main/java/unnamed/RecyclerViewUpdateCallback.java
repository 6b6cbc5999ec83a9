/*
 * Applies adapter change operations to a RecyclerView: dispatchUpdate routes each UpdateOp by its
 * cmd code, while the onItem methods adjust the d_3 position of matching attached child holders
 * and holders in recycler.c, then set flags on the view. findViewHolder looks up an attached
 * holder by position. Every method reads and changes the RecyclerView passed in at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUpdateCallback implements AdapterUpdateHelper.Callback {

  public final RecyclerView recyclerView;

  public RecyclerViewUpdateCallback(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  // forwards the update to the layout manager according to its command code
  @Override
  public void dispatchUpdate(AdapterUpdateHelper.UpdateOp update) {
    RecyclerView recyclerView = this.recyclerView;
    // Codes 1, 2, 8 and 4 each go to a different B method with the op's start and count; 4 also
    // passes the payload and 8 a fixed 1. Any other code is ignored.
    switch (update.cmd) {
      case 1:
        recyclerView.B.o0(recyclerView, update.positionStart, update.itemCount);
        break;
      case 2:
        recyclerView.B.r0(recyclerView, update.positionStart, update.itemCount);
        break;
      case 8:
        recyclerView.B.q0(recyclerView, update.positionStart, update.itemCount, 1);
        break;
      case 4:
        recyclerView.B.t0(recyclerView, update.positionStart, update.itemCount, update.payload);
        break;
    }
  }

  public RecyclerView.a0 findViewHolder(int position) {
    RecyclerView recyclerView = this.recyclerView;

    RecyclerView.a0 result = null;
    int childCount = recyclerView.t.h();
    // A holder at the position for which t.k(b) is false is returned at once; one for which it is
    // true is kept as a fallback, but the final check turns that fallback into null, so only the
    // first kind is ever returned.
    for (int i = 0; i < childCount; i++) {
      RecyclerView.a0 holder = RecyclerView.J(recyclerView.t.g(i));
      if (holder != null && !holder.l() && holder.d_3 == position) {
        if (!recyclerView.t.k(holder.b)) {
          result = holder;
          break;
        } else {
          result = holder;
        }
      }
    }
    if (result == null) {
      return null;
    }

    if (!recyclerView.t.k(result.b)) {
      return result;
    } else {
      return null;
    }
  }

  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    RecyclerView recyclerView = this.recyclerView;

    final int childCount = recyclerView.t.h();
    // The range is half-open: start 4 with count 3 marks holders at 4, 5 and 6 but not 7.
    final int positionEnd = positionStart + itemCount;

    for (int i = 0; i < childCount; i++) {
      final View child = recyclerView.t.g(i);
      final RecyclerView.a0 holder = RecyclerView.J(child);
      // Null holders and those for which t() is true are skipped here, whereas the cache loop
      // below checks only for null.
      if (holder == null || holder.t()) {
        continue;
      }
      if (holder.d_3 >= positionStart && holder.d_3 < positionEnd) {
        holder.b(2);
        holder.a(payload);
        ((RecyclerView.n) child.getLayoutParams()).c = true;
      }
    }
    // cached holders in range are flagged too, walking the cache from its end
    RecyclerView.s recycler = recyclerView.q;
    for (int i = recycler.c.size() - 1; i >= 0; i--) {
      RecyclerView.a0 holder = recycler.c.get(i);
      if (holder == null) {
        continue;
      }
      if (holder.d_3 >= positionStart && holder.d_3 < positionEnd) {
        holder.b(2);
        recycler.f(i);
      }
    }
    recyclerView.A0 = true;
  }

  public void onItemRangeInserted(int positionStart, int itemCount) {
    RecyclerView recyclerView = this.recyclerView;

    final int childCount = recyclerView.t.h();
    for (int i = 0; i < childCount; i++) {
      final RecyclerView.a0 holder = RecyclerView.J(recyclerView.t.g(i));
      if (holder != null && !holder.t()) {
        // Holders at or after the insertion point go through p(itemCount, false): inserting 2 at
        // position 3 sends the holders at 3 and 7 through p(2, false), while the one at 2 is left
        // alone.
        if (holder.d_3 >= positionStart) {
          holder.p(itemCount, false);
          recyclerView.w0.f = true;
        }
      }
    }
    RecyclerView.s recycler = recyclerView.q;
    final int cachedCount = recycler.c.size();
    for (int i = 0; i < cachedCount; i++) {
      RecyclerView.a0 holder = recycler.c.get(i);
      if (holder != null && holder.d_3 >= positionStart) {
        holder.p(itemCount, false);
      }
    }
    recyclerView.requestLayout();
    recyclerView.z0 = true;
  }

  public void onItemMoved(int fromPosition, int toPosition) {
    RecyclerView recyclerView = this.recyclerView;

    final int childCount = recyclerView.t.h();
    int start, end, inBetweenOffset;
    // Moving 2 to 5 gives start 2, end 5 and offset -1, so the holder at 2 gets p(3, false) and
    // those at 3 to 5 get p(-1, false); moving 5 to 2 gives offset +1, and the holder at 5 gets
    // p(-3, false).
    if (fromPosition < toPosition) {
      start = fromPosition;
      end = toPosition;
      inBetweenOffset = -1;
    } else {
      start = toPosition;
      end = fromPosition;
      inBetweenOffset = 1;
    }
    for (int i = 0; i < childCount; i++) {
      RecyclerView.a0 holder = RecyclerView.J(recyclerView.t.g(i));
      if (holder == null) {
        continue;
      }
      if (holder.d_3 >= start && holder.d_3 <= end) {
        if (holder.d_3 == fromPosition) {
          holder.p(toPosition - fromPosition, false);
        } else {
          holder.p(inBetweenOffset, false);
        }
        recyclerView.w0.f = true;
      }
    }
    RecyclerView.s recycler = recyclerView.q;
    final int cachedCount = recycler.c.size();
    for (int i = 0; i < cachedCount; i++) {
      RecyclerView.a0 holder = recycler.c.get(i);
      if (holder == null) {
        continue;
      }
      if (holder.d_3 >= start && holder.d_3 <= end) {
        if (holder.d_3 == fromPosition) {
          holder.p(toPosition - fromPosition, false);
        } else {
          holder.p(inBetweenOffset, false);
        }
      }
    }
    recyclerView.requestLayout();
    recyclerView.z0 = true;
  }
}
