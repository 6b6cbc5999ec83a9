/*
 * Connects SettingsFragment to its layout. The constructor fills every @BindView field and gives
 * each button a click listener that calls the matching @OnClick method, so a tap on faq_button
 * runs setFaq_button. ButterKnife.bind in the fragment's onCreateView reaches this class by the
 * target's class name plus _ViewBinding.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    // The four display views need no listener, so each is looked up and typed in a single step.
    target.photo_bg = BindingUtils.findRequiredViewAsType(source, R.id.photo_bg, "field 'photo_bg'", ImageView.class);
    target.loading_circle = BindingUtils.findRequiredViewAsType(source, R.id.loading_circle, "field 'loading_circle'", LottieAnimationView.class);
    target.name = BindingUtils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.designation_company = BindingUtils.findRequiredViewAsType(source, R.id.designation_company, "field 'designation_company'", TextView.class);
    // One View variable is reused for each button. It is looked up once, cast into the field and
    // then given the listener, so the field and the listener belong to the same view.
    View view;
    // The description names both the field and the method, since this one view serves both.
    view = BindingUtils.findRequiredView(source, R.id.subscription_button, "field 'subscription_button' and method 'setSubscription_button'");
    target.subscription_button = BindingUtils.castView(view, R.id.subscription_button, "field 'subscription_button'", Button.class);
    // The anonymous listener captures target from the constructor parameter. doClick only forwards
    // to the fragment's handler, which for subscription goes through handleGatedButtonAction.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSubscription_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.achievement_button, "field 'achievement_button' and method 'setAchievement_button'");
    target.achievement_button = BindingUtils.castView(view, R.id.achievement_button, "field 'achievement_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAchievement_button();
      }
    });
    // Swap, unlock, achievement, community and logout also reach their actions through
    // handleGatedButtonAction.
    view = BindingUtils.findRequiredView(source, R.id.swap_ad_acc_button, "field 'swap_ad_acc_button' and method 'setSwap_ad_acc_button'");
    target.swap_ad_acc_button = BindingUtils.castView(view, R.id.swap_ad_acc_button, "field 'swap_ad_acc_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSwap_ad_acc_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.unlock_list_button, "field 'unlock_list_button' and method 'setUnlock_list_button'");
    target.unlock_list_button = BindingUtils.castView(view, R.id.unlock_list_button, "field 'unlock_list_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setUnlock_list_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.affiliate_button, "field 'affiliate_button' and method 'setAffiliate_button'");
    target.affiliate_button = BindingUtils.castView(view, R.id.affiliate_button, "field 'affiliate_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAffiliate_button();
      }
    });
    // FAQ, support and about act without the subscription gate; their handlers log first and then
    // open their target.
    view = BindingUtils.findRequiredView(source, R.id.faq_button, "field 'faq_button' and method 'setFaq_button'");
    target.faq_button = BindingUtils.castView(view, R.id.faq_button, "field 'faq_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFaq_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.support_button, "field 'support_button' and method 'setSupport_button'");
    target.support_button = BindingUtils.castView(view, R.id.support_button, "field 'support_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSupport_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.about_button, "field 'about_button' and method 'setAbout_button'");
    target.about_button = BindingUtils.castView(view, R.id.about_button, "field 'about_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAbout_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.join_community_button, "field 'join_community_button' and method 'setJoin_community_button'");
    target.join_community_button = BindingUtils.castView(view, R.id.join_community_button, "field 'join_community_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setJoin_community_button();
      }
    });
    // Logout's listener reaches the confirm dialog only after the gate; the logout step itself
    // runs in LogoutClickListener.
    view = BindingUtils.findRequiredView(source, R.id.logout_button, "field 'logout_button' and method 'setLogout_button'");
    target.logout_button = BindingUtils.castView(view, R.id.logout_button, "field 'logout_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLogout_button();
      }
    });
    // main_layout is bound last and gets no listener; showSnackbar builds its snackbars on it.
    target.main_layout = BindingUtils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
