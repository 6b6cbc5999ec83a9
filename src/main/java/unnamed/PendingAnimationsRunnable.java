/*
 * Starts the move animations for one batch of moves queued on a DefaultAnimator. For each MoveInfo
 * it animates the holder's view translation back to 0 on each axis whose positions differ and
 * records the holder in moveAnimations. It then starts the view's animator with moveDuration and a
 * MoveAnimationListener that carries the deltas. After all moves start, the batch is emptied and
 * removed from movesList.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class PendingAnimationsRunnable implements Runnable {
    public final DefaultAnimator pendingAnimations;
    public final ArrayList arrayList;


    public PendingAnimationsRunnable(DefaultAnimator pendingAnimations, ArrayList arrayList) {
        this.pendingAnimations = pendingAnimations;
        this.arrayList = arrayList;
    }

    @Override
    public void run() {
        for (DefaultAnimator.MoveInfo moves : (ArrayList<DefaultAnimator.MoveInfo>) this.arrayList) {
            DefaultAnimator pendingAnimations = this.pendingAnimations;
            RecyclerView.ViewHolder oldHolder = moves.holder;
            Objects.requireNonNull(pendingAnimations);
            View view = oldHolder.b;
            int fromX = moves.fromX;
            int fromY = moves.fromY;
            int toX = moves.toX;
            int toY = moves.toY;
            // The deltas decide which axes animate: fromX 10 and toX 40 give xDelta 30 and animate
            // translationX, while a zero yDelta leaves translationY alone.
            int xDelta = toX - fromX;
            int yDelta = toY - fromY;
            if (xDelta != 0) {
                view.animate().translationX(0.0f);
            }
            if (yDelta != 0) {
                view.animate().translationY(0.0f);
            }
            ViewPropertyAnimator mAnimation = view.animate();
            pendingAnimations.moveAnimations.add(oldHolder);
            mAnimation.setDuration(pendingAnimations.moveDuration).setListener(new MoveAnimationListener(pendingAnimations, oldHolder, xDelta, view, yDelta, mAnimation)).start();
        }
        this.arrayList.clear();
        this.pendingAnimations.movesList.remove(this.arrayList);
    }
}
