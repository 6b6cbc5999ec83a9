/*
 * Selection toggle shared by four result-row adapters. Each public constructor picks that
 * adapter's item list and count listener; onClick flips the tapped item, rebinds its row and
 * reports the new total through SuggestionCountListener. Items are read and written through two
 * helpers that accept either PagePlusInterestModel or InterestModel.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.adboost.Adapters.InterestAdapter;
import com.lanvalin.adboost.Adapters.LikedPageAdapter;
import com.lanvalin.adboost.Adapters.PageAdapter;
import com.lanvalin.adboost.Adapters.SuggestionAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.List;

/**
 * Tap on the text of a result row (InterestAdapter, SuggestionAdapter, PageAdapter,
 * LikedPageAdapter):
 * toggles the row's selection, rebinds it, and tells the screen through the adapter's
 * SuggestionCountListener: onItemSelected when the row was just selected, then
 * onSelectionCleared when nothing is selected any more or onSelectionCountChanged with the count.
 */
public final class TextGroupClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final List items;
    public final SuggestionCountListener listener;
    public final int position;

    public TextGroupClickListener(InterestAdapter adapter, InterestModel interest, int position) {
        this(adapter, adapter.interests, adapter.listener, position);
    }

    public TextGroupClickListener(SuggestionAdapter adapter, InterestModel interest, int position) {
        this(adapter, adapter.items, adapter.callback, position);
    }

    public TextGroupClickListener(PageAdapter adapter, PagePlusInterestModel page, int position) {
        this(adapter, adapter.pages, adapter.pageListener, position);
    }

    public TextGroupClickListener(LikedPageAdapter adapter, PagePlusInterestModel page, int position) {
        this(adapter, adapter.pages, adapter.callback, position);
    }

    /**
     * Keeps a reference to the list the adapter held at construction; if the adapter later
     * replaces that list, this listener still reads the old one.
     */
    private TextGroupClickListener(RecyclerView.Adapter adapter, List items, SuggestionCountListener listener, int position) {
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The old state is read first because it decides whether onItemSelected fires after the
        // flip.
        boolean selected = isSelected(items.get(position));
        setSelected(items.get(position), !selected);
        adapter.notifyItemChanged(position);
        if (!selected) {
            listener.onItemSelected();
        }
        // The whole list is recounted on every tap. For example, with two of five selected,
        // selecting a third gives onItemSelected then onSelectionCountChanged(3); unselecting the
        // only selected item gives just onSelectionCleared.
        int size = 0;
        for (Object item : items) {
            if (isSelected(item)) {
                size += 1;
            }
        }
        if (size == 0) {
            listener.onSelectionCleared();
        } else {
            listener.onSelectionCountChanged(size);
        }
    }

    private static boolean isSelected(Object item) {
        if (item instanceof PagePlusInterestModel) {
            return ((PagePlusInterestModel) item).getSelected();
        }
        // Anything that is not a PagePlusInterestModel is cast to InterestModel, so an item of
        // another type throws ClassCastException.
        return ((InterestModel) item).getSelected();
    }

    private static void setSelected(Object item, boolean selected) {
        if (item instanceof PagePlusInterestModel) {
            ((PagePlusInterestModel) item).setSelected(selected);
        } else {
            ((InterestModel) item).setSelected(selected);
        }
    }
}
