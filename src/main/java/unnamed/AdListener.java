/*
 * Declares the single callback that AdAdapter rows fire when an ad's preview is tapped.
 */
package unnamed;

import android.view.View;

/** What AdAdapter's rows report to their screen: a tap on an ad's preview button. */
public interface AdListener {
    void onPreviewClick(String creativeId, View previewButton, int position);
}
