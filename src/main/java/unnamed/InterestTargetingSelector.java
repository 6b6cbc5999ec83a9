/*
 * Consumer over targeting items. It raises by one the count of every item whose path equals the
 * held value, and leaves other items alone.
 */
package unnamed;

import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Consumer;

/** Counts one more interest on the targeting item whose value it holds. */
public final class InterestTargetingSelector implements Consumer<TTCModel> {
    public final String value;

    public InterestTargetingSelector(String value) {
        this.value = value;
    }

    @Override
    public final void accept(TTCModel item) {
        if (item.getPath().equals(this.value)) {
            item.setCount(item.getCount() + 1);
        }
    }
}
