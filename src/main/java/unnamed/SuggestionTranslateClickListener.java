/*
 * Opens Google Translate in WebViewActivity for one suggestion row's texts, with a shared-element
 * transition from the row's translate button.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.SuggestionAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The translate button of a suggestion row (SuggestionAdapter): the row's texts go to Google
 * Translate, into the adapter's language, in the in-app web view. TranslateClickListener does the
 * same for InterestAdapter's rows.
 */
public final class SuggestionTranslateClickListener implements View.OnClickListener {
    public final SuggestionAdapter adapter;
    public final String title;
    public final List tags;
    public final String summary;
    public final String detail;
    public final SuggestionAdapter.PersonViewHolder holder;
    public final InterestModel model;

    public SuggestionTranslateClickListener(SuggestionAdapter adapter, String title, List tags, String summary, String detail, SuggestionAdapter.PersonViewHolder holder, InterestModel model) {
        this.adapter = adapter;
        this.title = title;
        this.tags = tags;
        this.summary = summary;
        this.detail = detail;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Title, joined tags, summary and detail, separated by newlines, as TranslateClickListener
            // builds them; the target language is the one the adapter was built with (searchText).
            String text = title + "\n" + UserSessionManager.joinValues(tags, title) + "\n" + summary + "\n" + detail;
            // The text is URL-encoded as UTF-8, so newlines, spaces and symbols survive in the
            // query; searchText is put in as is.
            String url = "https://translate.google.com/?sl=auto&op=translate&tl=" + adapter.searchText + "&text=" + URLEncoder.encode(text, "UTF-8");
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            // Both flags are false for a translate page.
            intent.putExtra("isViaSplitTest", false);
            intent.putExtra("isForStripePayment", false);
            // The URL's extra key is a string resource, so WebViewActivity must read it with the
            // same resource.
            intent.putExtra(adapter.context.getString(R.string.web_view_url), url);
            // The cast needs adapter.context to be an Activity; any other Context throws
            // ClassCastException here. The translate button is the shared element.
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) adapter.context, holder.google_translate_button, adapter.context.getString(R.string.transition_container)).toBundle();
            adapter.context.startActivity(intent, bundle);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
