/*
 * Shows or hides the suggestion screen's count label and floating button as the selection changes.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Activities.SuggestionActivity;

public class SuggestionViewController implements SuggestionCountListener {
    public final SuggestionActivity activity;

    public SuggestionViewController(SuggestionActivity suggestionActivity) {
        this.activity = suggestionActivity;
    }

    @Override
    public void onSelectionCleared() {
        // Clearing the selection hides both views.
        this.activity.countTv.setVisibility(View.GONE);
        this.activity.floatingActionButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected() {
        // Only the button is shown; the count label stays as it is until onSelectionCountChanged
        // sets it.
        this.activity.floatingActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        this.activity.countTv.setVisibility(View.VISIBLE);
        this.activity.countTv.setText(String.valueOf(count));
    }
}
