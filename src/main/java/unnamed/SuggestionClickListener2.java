/*
 * Forwards a tap on a suggestion to the adapter's groupListener, passing the captured interest and
 * the holder's sugg_button.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.ListDetailAdapter;
import com.lanvalin.adboost.Models.InterestModel;

public final class SuggestionClickListener2 implements View.OnClickListener {
    public final ListDetailAdapter adapter;
    public final InterestModel interest;
    public final ListDetailAdapter.PersonViewHolder holder;

    @Override
    public final void onClick(View view) {
        ListDetailAdapter a = adapter;
        InterestModel i = interest;
        ListDetailAdapter.PersonViewHolder h = holder;
        // The view argument is unused; the button comes from the holder captured at construction.
        a.groupListener.onSuggestionClick(i, h.sugg_button);
    }

    public SuggestionClickListener2(ListDetailAdapter a, InterestModel i, ListDetailAdapter.PersonViewHolder h) {
        adapter = a;
        interest = i;
        holder = h;
    }
}
