/*
 * Toggles the count label and the floating action button of a PageSearchFragment in response to
 * selection events.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Fragments.PageSearchFragment;

public class PageSearchViewUpdater implements SuggestionCountListener {

    public final PageSearchFragment pageSearchFragment;

    public PageSearchViewUpdater(PageSearchFragment fragment) {
        this.pageSearchFragment = fragment;
    }

    @Override
    public void onSelectionCleared() {
        // Both views are hidden on clear; onItemSelected brings back the button and
        // onSelectionCountChanged brings back the label.
        pageSearchFragment.countTv.setVisibility(View.GONE);
        pageSearchFragment.floatingActionButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected() {
        // The count label is left as is here; onSelectionCountChanged is what shows it.
        pageSearchFragment.floatingActionButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSelectionCountChanged(int count) {
        pageSearchFragment.countTv.setVisibility(View.VISIBLE);
        // The count is shown as decimal text, for example 3 as "3".
        pageSearchFragment.countTv.setText(String.valueOf(count));
    }
}
