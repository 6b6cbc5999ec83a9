/*
 * Click handler bound to one row. It forwards that row's page and its likes_button view to the
 * adapter's interestListener through onLikedPagesClick, and reads the listener at click time
 * rather than when the handler is created.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.PageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

/** Likes button of a PageAdapter row: asks the screen to show the pages this page likes. */
public final class LikedPagesClickListener implements View.OnClickListener {
    public final PageAdapter adapter;
    public final PagePlusInterestModel page;
    public final PageAdapter.PersonViewHolder holder;

    public LikedPagesClickListener(PageAdapter adapter, PagePlusInterestModel page, PageAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.page = page;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.interestListener.onLikedPagesClick(page, holder.likes_button);
    }
}
