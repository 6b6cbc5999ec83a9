/*
 * Consumer that increments the count of each TTCModel whose path equals the target path given at
 * construction. Other items are left unchanged.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.TTCModel;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

public final class PathCountConsumer implements Consumer {
    public final String targetPath;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String str = this.targetPath;
        // Items must be TTCModel, because the cast throws for anything else.
        TTCModel ttcModel = (TTCModel) obj;
        WeakReference<FilterActivity> weakReference = FilterActivity.activityRef;
        if (ttcModel.getPath().equals(str)) {
            ttcModel.setCount(ttcModel.getCount() + 1);
        }
    }

    public PathCountConsumer(String targetPath) {
        this.targetPath = targetPath;
    }
}
