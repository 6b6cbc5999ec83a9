/*
 * Connects AboutActivity's layout to its fields and click handlers by hand. The constructor looks
 * up each view by id under the given source view, casts it to the field's declared type and stores
 * it on the target. For the nine row layouts it also attaches a listener that forwards the click
 * to the matching handler method. Only the version text is bound without a listener, and unbind is
 * empty, so fields and listeners set here stay on the target afterwards.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * source must already contain every id looked up here; the description string passed with each
     * lookup names the field and handler it serves.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {

        // Reused for each clickable row: the found view is both cast into the field and given the
        // listener, so the listener sits on the same object the field holds.
        View view;
        target.version = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'", TextView.class);
        view = BindingUtils.findRequiredView(source, R.id.website_layout, "field 'website_layout' and method 'setWebsite_layout'");
        target.website_layout = BindingUtils.castView(view, R.id.website_layout, "field 'website_layout'", RelativeLayout.class);
        // A listener is created per row and captures target, so each click calls the handler on
        // this specific activity instance.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWebsite_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.rating_layout, "field 'rating_layout' and method 'setRating_layout'");
        target.rating_layout = BindingUtils.castView(view, R.id.rating_layout, "field 'rating_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRating_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.blog_layout, "field 'blog_layout' and method 'setBlog_layout'");
        target.blog_layout = BindingUtils.castView(view, R.id.blog_layout, "field 'blog_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlog_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.tutorial_layout, "field 'tutorial_layout' and method 'setTutorial_layout'");
        target.tutorial_layout = BindingUtils.castView(view, R.id.tutorial_layout, "field 'tutorial_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                // Tapping the tutorial row runs the analytics logging and the shared-element start
                // of TutorialActivity.
                target.setTutorial_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.twitter_layout, "field 'twitter_layout' and method 'setTwitter_layout'");
        target.twitter_layout = BindingUtils.castView(view, R.id.twitter_layout, "field 'twitter_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTwitter_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.insta_layout, "field 'insta_layout' and method 'setInsta_layout'");
        target.insta_layout = BindingUtils.castView(view, R.id.insta_layout, "field 'insta_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInsta_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.fb_layout, "field 'fb_layout' and method 'setFb_layout'");
        target.fb_layout = BindingUtils.castView(view, R.id.fb_layout, "field 'fb_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFb_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.terms_layout, "field 'terms_layout' and method 'setTerms_layout'");
        target.terms_layout = BindingUtils.castView(view, R.id.terms_layout, "field 'terms_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTerms_layout();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.policy_layout, "field 'policy_layout' and method 'setPolicy_layout'");
        target.policy_layout = BindingUtils.castView(view, R.id.policy_layout, "field 'policy_layout'", RelativeLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPolicy_layout();
            }
        });
    }

    /**
     * Does nothing: no fields are cleared and no listeners removed, so the bound views and the
     * listeners' reference to target remain after this call.
     */
    @Override
    public void unbind() {
    }
}
