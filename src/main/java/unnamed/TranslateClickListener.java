/*
 * On click, builds a Google Translate link for one interest entry. It passes the link, the entry
 * and the holder's translate button to the adapter's selection listener. The text holds the title,
 * the joined tags, the summary and the detail, one per line.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.InterestAdapter;
import com.lanvalin.adboost.Models.InterestModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

public final class TranslateClickListener implements View.OnClickListener {
    public final InterestAdapter adapter;
    public final InterestModel model;
    public final String title;
    public final List tags;
    public final String detail;
    public final InterestAdapter.PersonViewHolder holder;
    public final String summary;

    public TranslateClickListener(InterestAdapter interestAdapter, String str, List list, String str2, String str3, InterestModel interestModel, InterestAdapter.PersonViewHolder personViewHolder) {
        this.adapter = interestAdapter;
        this.title = str;
        this.tags = list;
        this.summary = str2;
        this.detail = str3;
        this.model = interestModel;
        this.holder = personViewHolder;
    }

    @Override
    public final void onClick(View view) {
        InterestAdapter interestAdapter = this.adapter;
        String str = this.title;
        List list = this.tags;
        String str2 = this.summary;
        String str3 = this.detail;
        InterestModel interestModel = this.model;
        InterestAdapter.PersonViewHolder personViewHolder = this.holder;
        // Throws NullPointerException on click if no adapter was supplied.
        Objects.requireNonNull(interestAdapter);
        try {
            // joinValues receives the title along with the tag list.
            String str4 = str + "\n" + UserSessionManager.joinValues(list, str) + "\n" + str2 + "\n" + str3;
            // The source language is auto-detected and the target is the Google Translate language
            // the adapter was built with (its searchQuery string, next to translateEnabled). Encoding
            // turns spaces into "+" and newlines into "%0A".
            String str5 = "https://translate.google.com/?sl=auto&op=translate&tl=" + interestAdapter.searchQuery + "&text=" + URLEncoder.encode(str4, "UTF-8");
            interestAdapter.selectionListener.onTranslateClick(interestModel, personViewHolder.google_translate_button, str5);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this catch is not reached in practice. If it
            // were, it would only print the stack trace and skip the listener call.
            e.printStackTrace();
        }
    }
}
