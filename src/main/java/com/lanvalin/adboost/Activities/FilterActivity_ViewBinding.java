/*
 * Fills the public view fields of a FilterActivity from a given root view and hooks up its action
 * buttons. The constructor looks up each view by resource id under source and casts it to the
 * field's type: a root RelativeLayout, three range seek bars each with a start and an end
 * TextView, a page-likes LinearLayout, six RecyclerViews, a sort Spinner, a button LinearLayout
 * and three Buttons. The clear, cancel and apply buttons also get click listeners that call back
 * into the activity. Both the fields and the click handling are in place once the constructor
 * returns.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class FilterActivity_ViewBinding implements Unbinder {
    /**
     * Every id must be present under source and must match the listed type. target is declared
     * final because the three anonymous listeners below capture it and call its methods on each
     * click.
     */
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        // Reused holder for the three buttons. Each button needs the raw View twice: once to cast
        // into the field and once to attach its listener.
        View view;
        // Each binding passes the same id to the lookup and to the cast, together with a label
        // naming the field it fills.
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        // Each of the three seek bars is bound just before its start and end text views. The order
        // is interest audience, then page audience, then page likes.
        target.audience_seek_bar_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.audience_seek_bar_interest, "field 'audience_seek_bar_interest'"), R.id.audience_seek_bar_interest, "field 'audience_seek_bar_interest'", CrystalRangeSeekbar.class);
        target.start_text_audience_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_text_audience_interest, "field 'start_text_audience_interest'"), R.id.start_text_audience_interest, "field 'start_text_audience_interest'", TextView.class);
        target.end_text_audience_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_text_audience_interest, "field 'end_text_audience_interest'"), R.id.end_text_audience_interest, "field 'end_text_audience_interest'", TextView.class);
        target.audience_seek_bar_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.audience_seek_bar_page, "field 'audience_seek_bar_page'"), R.id.audience_seek_bar_page, "field 'audience_seek_bar_page'", CrystalRangeSeekbar.class);
        target.start_text_audience_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_text_audience_page, "field 'start_text_audience_page'"), R.id.start_text_audience_page, "field 'start_text_audience_page'", TextView.class);
        target.end_text_audience_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_text_audience_page, "field 'end_text_audience_page'"), R.id.end_text_audience_page, "field 'end_text_audience_page'", TextView.class);
        target.page_likes_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_likes_layout, "field 'page_likes_layout'"), R.id.page_likes_layout, "field 'page_likes_layout'", LinearLayout.class);
        target.page_seek_bar = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_seek_bar, "field 'page_seek_bar'"), R.id.page_seek_bar, "field 'page_seek_bar'", CrystalRangeSeekbar.class);
        target.start_text_page_likes = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_text_page_likes, "field 'start_text_page_likes'"), R.id.start_text_page_likes, "field 'start_text_page_likes'", TextView.class);
        target.end_text_page_likes = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_text_page_likes, "field 'end_text_page_likes'"), R.id.end_text_page_likes, "field 'end_text_page_likes'", TextView.class);
        // Six lists in two groups of three (targeting, topic and category), first for interest and
        // then for page.
        target.recycler_view_targeting_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_targeting_interest, "field 'recycler_view_targeting_interest'"), R.id.recycler_view_targeting_interest, "field 'recycler_view_targeting_interest'", RecyclerView.class);
        target.recycler_view_topic_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_topic_interest, "field 'recycler_view_topic_interest'"), R.id.recycler_view_topic_interest, "field 'recycler_view_topic_interest'", RecyclerView.class);
        target.recycler_view_category_interest = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_category_interest, "field 'recycler_view_category_interest'"), R.id.recycler_view_category_interest, "field 'recycler_view_category_interest'", RecyclerView.class);
        target.recycler_view_targeting_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_targeting_page, "field 'recycler_view_targeting_page'"), R.id.recycler_view_targeting_page, "field 'recycler_view_targeting_page'", RecyclerView.class);
        target.recycler_view_topic_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_topic_page, "field 'recycler_view_topic_page'"), R.id.recycler_view_topic_page, "field 'recycler_view_topic_page'", RecyclerView.class);
        target.recycler_view_category_page = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_category_page, "field 'recycler_view_category_page'"), R.id.recycler_view_category_page, "field 'recycler_view_category_page'", RecyclerView.class);
        // The spinner is only bound here; this constructor attaches no selection listener to it.
        target.sort_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.sort_dropdown, "field 'sort_dropdown'"), R.id.sort_dropdown, "field 'sort_dropdown'", Spinner.class);
        // Container for the three buttons bound below; only the buttons themselves get listeners.
        target.button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button_layout, "field 'button_layout'"), R.id.button_layout, "field 'button_layout'", LinearLayout.class);
        // The label here names both the field and the click method, because this one view serves
        // both purposes.
        view = BindingUtils.findRequiredView(source, R.id.clear_button, "field 'clear_button' and method 'setClear_button'");
        target.clear_button = BindingUtils.castView(view, R.id.clear_button, "field 'clear_button'", Button.class);
        // Clicking the clear button runs target.setClear_button(). The button holds this listener,
        // and the listener holds the activity, so the activity stays reachable for as long as the
        // button does.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setClear_button();
            }
        });
        // Same pattern as the clear button: the field is cast first, then the listener forwards
        // clicks to setCancel_button.
        view = BindingUtils.findRequiredView(source, R.id.cancel_button, "field 'cancel_button' and method 'setCancel_button'");
        target.cancel_button = BindingUtils.castView(view, R.id.cancel_button, "field 'cancel_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setCancel_button();
            }
        });
        // Apply is wired last and forwards clicks to setApply_button in the same way.
        view = BindingUtils.findRequiredView(source, R.id.apply_button, "field 'apply_button' and method 'setApply_button'");
        target.apply_button = BindingUtils.castView(view, R.id.apply_button, "field 'apply_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setApply_button();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
