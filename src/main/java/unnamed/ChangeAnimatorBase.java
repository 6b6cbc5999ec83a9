/*
 * Decides how a change between an old and a new holder is animated. When both holders are the same
 * object, the work goes to the subclass through animateChangeInternal. Otherwise both holders are
 * reset, the old view keeps its current translation and alpha, and the new view is placed fully
 * transparent where the old view is shown. A ChangeInfo is then queued in
 * ListItemAnimator.pendingChanges. The cast below means every concrete subclass must be a
 * ListItemAnimator.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeAnimatorBase extends RecyclerView.j
{
    public boolean supportsChangeAnimations = true;

    @Override
    public boolean a(RecyclerView.a0
        oldHolder, RecyclerView .a0 newHolder,RecyclerView.j.c preInfo, RecyclerView. j.c postInfo ) {
        int fromLeft = preInfo.a;
        int fromTop = preInfo.b;
        int toLeft, toTop;
        // When newHolder.t() is true, the end position is set to the start position, so the
        // offsets below reduce to the old view's current translation.
        if (newHolder.t()) {
            toLeft = preInfo.a;
            toTop = preInfo.b;
        }
        else {
            toLeft = postInfo.a;
            toTop = postInfo.b;
        }
        // Throws ClassCastException unless this instance is a ListItemAnimator, whose
        // pendingChanges and resetAnimation are used below.
        ListItemAnimator animator = (ListItemAnimator) this;
        boolean handled;
        if (oldHolder == newHolder) {
            handled = animator.animateChangeInternal(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Keep the old holder's current state across the reset, start the new one faded out at the old spot.
            float translationX = oldHolder.b.getTranslationX();
            float translationY = oldHolder.b.getTranslationY();
            float alpha = oldHolder.b.getAlpha();
            animator.resetAnimation(oldHolder);
            oldHolder.b.setTranslationX(translationX);
            oldHolder.b.setTranslationY(translationY);
            oldHolder.b.setAlpha(alpha);
            animator.resetAnimation(newHolder);
            // Example: fromLeft 0, toLeft 100 and old translationX 10 give -(100 - 0 - 10) = -90.
            // The new view, whose final left is 100, therefore starts at 10, exactly where the old
            // view is shown. The int cast drops any fraction.
            newHolder.b.setTranslationX(-(int) (toLeft - fromLeft - translationX));
            newHolder.b.setTranslationY(-(int) (toTop - fromTop - translationY));
            newHolder.b.setAlpha(0.0F);
            // Nothing moves yet. The change only joins the pending list, and true is returned for
            // it.
            animator.pendingChanges.add(new ListItemAnimator.ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            handled = true;
        }
        return handled;
    }

    public abstract boolean animateChangeInternal(RecyclerView.a0 holder, int fromX, int fromY, int toX, int toY);
}
