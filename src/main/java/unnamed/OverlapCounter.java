/*
 * Runs once per current filter item and adds to a shared counter. For every stored item with the
 * same path but a different selected flag, it adds one. The caller can share one AtomicInteger
 * across all items and read the total at the end.
 */
package unnamed;

import com.lanvalin.adboost.Models.TTCModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * FilterActivity.hasOverlap's step for one current item: every stored item with the same path
 * but another selected state counts once, so a non-zero count means the stored filter no longer
 * matches what the user picked even when the number of unchecked items is the same.
 */
public final class OverlapCounter implements Consumer<TTCModel> {
    /**
     * The stored filter items that each current item is checked against.
     */
    public final ArrayList<TTCModel> prefsData;
    public final AtomicInteger overlapCount;

    public OverlapCounter(ArrayList<TTCModel> prefsData, AtomicInteger overlapCount) {
        this.prefsData = prefsData;
        this.overlapCount = overlapCount;
    }

    @Override
    public void accept(TTCModel item) {
        // Every stored item is scanned for each current item, so the cost is current items times
        // stored items.
        for (TTCModel saved : prefsData) {
            // Stored items with a null path are skipped. Duplicates each count, so two stored
            // unselected "A" items against one selected "A" add 2.
            if (saved.getPath() != null && saved.getPath().equals(item.getPath())
                    && saved.getSelected() != item.getSelected()) {
                overlapCount.incrementAndGet();
            }
        }
    }
}
