/*
 * Shows the signed-in user's profile (name, an age with designation and company, a round photo)
 * beside a set of settings buttons. onCreateView reads UserSessionManager.currentUser, derives the
 * age from the stored birthday and starts a Glide photo load. onViewCreated then stores the host
 * activity that the click handlers and showSnackbar use. About, FAQ and support act at once after
 * logging. Logout, community, account swap, list unlock, achievement and subscription go through
 * handleGatedButtonAction, which may run a subscription check first and otherwise calls
 * handleButtonAction to switch on the button name.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Activities.AboutActivity;
import com.lanvalin.adboost.Activities.AchievementActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import com.bumptech.glide.Glide;
import unnamed.InvoiceCheckCallback;
import unnamed.LogoutClickListener;
import unnamed.PhotoLoadListener;
import com.bumptech.glide.request.RequestOptions;
import unnamed.UserSessionManager;

public class SettingsFragment extends Fragment {
    public SettingsFragment() {
        // Default constructor
    }

    /**
     * Set in onViewCreated, which runs after onCreateView, so it is null until then; showSnackbar,
     * the FAQ handler and the gated actions read it.
     */
    public Activity activity;
    /**
     * Taken from UserSessionManager.currentUser, which must already be set when the view is
     * created, because onCreateView reads from it at once.
     */
    public UserModel user;
    public AlertDialog alertDialog;
    public static final int noFlags = 0;

    @BindView(R.id.logout_button) public Button logout_button;
    @BindView(R.id.about_button) public Button about_button;
    @BindView(R.id.join_community_button) public Button join_community_button;
    @BindView(R.id.affiliate_button) public Button affiliate_button;
    @BindView(R.id.swap_ad_acc_button) public Button swap_ad_acc_button;
    @BindView(R.id.unlock_list_button) public Button unlock_list_button;
    @BindView(R.id.support_button) public Button support_button;
    @BindView(R.id.faq_button) public Button faq_button;
    @BindView(R.id.achievement_button) public Button achievement_button;
    @BindView(R.id.subscription_button) public Button subscription_button;


    @BindView(R.id.name) public TextView name;
    @BindView(R.id.designation_company) public TextView designation_company;
    @BindView(R.id.photo_bg) public ImageView photo_bg;
    @BindView(R.id.loading_circle) public LottieAnimationView loading_circle;
    @BindView(R.id.main_layout) public RelativeLayout main_layout;

    public FirebaseEventLogger analyticsTracker;
    public String fbUserId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        user = UserSessionManager.currentUser;
        analyticsTracker = new FirebaseEventLogger(MainActivity.getInstance());
        fbUserId = user.getFb_user_id();

        name.setText(user.getName());
        name.setSelected(true);

        // The birthday is split at dashes into year, month and day parts. A string without a dash
        // makes indexOf return -1, and substring then throws.
        String input = user.getBdayN();
        String trimmedInput = input.substring(0,input.indexOf("-"));
        int year = Integer.parseInt(trimmedInput);
        // After the year part and its dash are cut off, the rest holds month-dash-day.
        trimmedInput = input.substring(trimmedInput.length()+1,input.length());
        // the stored month is zero-based
        int month = Integer.parseInt(trimmedInput.substring(0,trimmedInput.indexOf("-"))) + 1;
        trimmedInput = trimmedInput.substring(trimmedInput.indexOf("-")+1,trimmedInput.length());
        int day = Integer.parseInt(trimmedInput);

        StringBuilder sb = new StringBuilder();
        final Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        // The age is the year difference, minus one when this year's birthday is still ahead: a
        // later month, or the same month with a later day. With a stored month part of 4 (5 after
        // the shift), current month 5, current day 10 and birth day 20, a difference of 30 becomes
        // 29.
        year = currentYear - year;
        if (month  <= currentMonth) {
            if (month == currentMonth) {
                if (day > currentDay) {
                    year--;
                }
            }
        } else {
            year--;
        }

        // The line reads as the age, then the designation, then the company, separated by commas.
        input = sb.append(year).append(", ").append(user.getDesignation()).append(", ").append(user.getCompany())
                .toString();

        designation_company.setText(input);
        designation_company.setSelected(true);

        // The photo URL is passed through GraphEndpoint.rewrite, circle-cropped and loaded into
        // photo_bg. The Lottie view is handed to PhotoLoadListener together with this fragment.
        final LottieAnimationView temp = loading_circle;
        Glide.with(this).load(unnamed.GraphEndpoint.rewrite(user.getPhoto()))
                .apply(new RequestOptions().circleCrop())
                .listener(new PhotoLoadListener(this,temp)).into(photo_bg);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session user so later gated checks use the current object; the text shown
        // is not refreshed here. Re-selecting the text views keeps TextView marquee scrolling
        // running when the layout enables it.
        user = UserSessionManager.currentUser;
        name.setSelected(true);
        designation_company.setSelected(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
    }

    @OnClick(R.id.logout_button)
    public void setLogout_button() {
        handleGatedButtonAction("logout_button");
    }

    @OnClick(R.id.about_button)
    public void setAbout_button() {
        analyticsTracker.logAboutButton();

        // Uses MainActivity's instance rather than the activity field, with about_button as the
        // shared element of the scene transition.
        Activity activity = MainActivity.getInstance();
        activity.startActivity(new Intent(activity, AboutActivity.class),
                ActivityOptions.makeSceneTransitionAnimation(activity, about_button, activity.getString(R.string.transition_container)).toBundle());
    }

    @OnClick(R.id.join_community_button)
    public void setJoin_community_button() {
        handleGatedButtonAction("join_community_button");
    }

    @OnClick(R.id.swap_ad_acc_button)
    public void setSwap_ad_acc_button() {
        handleGatedButtonAction("swap_ad_acc_button");
    }

    @OnClick(R.id.unlock_list_button)
    public void setUnlock_list_button() {
        handleGatedButtonAction("unlock_list_button");
    }

    @OnClick(R.id.affiliate_button)
    public void setAffiliate_button() {
    }

    @OnClick(R.id.faq_button)
    public void setFaq_button() {
        analyticsTracker.logFAQButton();

        // Opens the FAQ page in the in-app WebViewActivity, with both flags false and the URL
        // under the web_view_url key; faq_button is the shared element.
        Intent openLinkIntent = new Intent(activity,WebViewActivity.class);
        openLinkIntent.putExtra("isViaSplitTest",false);
        openLinkIntent.putExtra("isForStripePayment",false);
        openLinkIntent.putExtra(activity.getString(R.string.web_view_url),"https://support.example/hc");
        startActivity(openLinkIntent, ActivityOptions.makeSceneTransitionAnimation(activity,
                faq_button,
                getString(R.string.transition_container))
                .toBundle());
    }

    @OnClick(R.id.achievement_button)
    public void setAchievement_button() {
        handleGatedButtonAction("achievement_button");
    }

    @OnClick(R.id.subscription_button)
    public void setSubscription_button() {
        handleGatedButtonAction("subscription_button");
    }

    @OnClick(R.id.support_button)
    public void setSupport_button() {
        // Support has no subscription gate: it logs and then calls contactSupport directly.
        analyticsTracker.logSupportButton();

        UserSessionManager.contactSupport(MainActivity.getInstance(),2);
    }

    /**
     * Builds a short snackbar on main_layout in the theme color, anchored to the activity's
     * bottom_navigation view and given a slide-up animation. Its text gets the Montserrat bold
     * font and is passed with the snackbar to setColorAndDismissSnackbar. It needs the activity
     * field, so it must run after onViewCreated.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout,message, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity,R.color.theme));

        snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));

        Animation slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);

        snackBarView.setAnimation(slideUpAnimation);

        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity,R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, textView, snackbar);
    }

    /**
     * Decides whether a subscription check must come first. Without a created invoice the test is
     * isPlanExpired, and with one it is isOldPeriodExpired. If the test is true, checkSubscription
     * runs with an InvoiceCheckCallback carrying the button name; otherwise handleButtonAction
     * runs at once.
     */
    public final void handleGatedButtonAction(final String buttonName) {
        if(!user.isA_invoice_created()) {
            if(UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(MainActivity.getInstance(),true,false,new InvoiceCheckCallback(this,buttonName));
            } else {
                handleButtonAction(buttonName);
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(MainActivity.getInstance(),true,false,new InvoiceCheckCallback(this,buttonName));
            } else {
                handleButtonAction(buttonName);
            }
        }
    }

    /**
     * Switches on the name passed by the click handlers; a name with no matching case does
     * nothing. Each case marks its button clickable before acting.
     */
    public final void handleButtonAction(String buttonName) {
        switch (buttonName) {
            case "logout_button" :
                logout_button.setClickable(true);
                // The dialog's "no" button has no listener, so it only closes the dialog, while
                // "yes" runs LogoutClickListener with this fragment. The built dialog is kept in
                // alertDialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.CalenderStyle);

                builder.setTitle(activity.getString(R.string.confirm_logout));
                builder.setIcon(R.drawable.alerticon);

                final String content = "Are you sure you want to logout?";

                builder.setMessage(content);
                builder.setNegativeButton(R.string.no,null);
                builder.setPositiveButton(R.string.yes,new LogoutClickListener(this));

                alertDialog = builder.create();
                alertDialog.show();
                break;
            case "subscription_button" :
                subscription_button.setClickable(true);
                // While activity is still null, nothing is logged and no screen opens.
                if(activity != null) {
                    UserModel user1 = UserSessionManager.currentUser;
                    // The profile and plan fields logged come from the session's current user,
                    // read again here rather than taken from the user field.
                    analyticsTracker.logSubscriptionButton(user1.getName(),user1.getEmail(),user1.getLocation(),user1.getGender(),
                            user1.getPlan_checkout(),user1.getPlan(),user1.getA_status(),user1.getA_invoice_status(),
                            user1.getA_current_period_start(),user1.getA_current_period_end(),user1.getA_current_period_end_old(),
                            user1.getTotal_months());
                    startActivity(new Intent(activity, SubscriptionActivity.class),
                            ActivityOptions.makeSceneTransitionAnimation(activity, subscription_button,
                                    getString(R.string.transition_container)).toBundle());
                }
                break;
            case "unlock_list_button" :
                unlock_list_button.setClickable(true);
                // endDate is used only in the reset snackbar text.
                Date endDate = user.getStart_date_lists().toDate();
                Date currentDate = new Date();

                ArrayList<ListModel> allLists = user.getLists();
                int limit = UserSessionManager.getPlanLimit(false);
                analyticsTracker.logUnlockListsButton();

                // Unlocking applies only when the user has more lists than the plan limit. With 5
                // lists and a limit of 3, the unlock screen opens unless hasMatchingList is true,
                // in which case the reset date is shown. With 3 lists and a limit of 3, the user
                // is told everything is already unlocked.
                if(allLists.size() > limit) {
                    if(!UserSessionManager.hasMatchingList(user.getLists())){
                        if(activity != null) {
                            startActivity(new Intent(activity, UnlockListsActivity.class),
                                    ActivityOptions.makeSceneTransitionAnimation(activity, unlock_list_button,
                                            getString(R.string.transition_container)).toBundle());
                        }
                    } else {
                        // Date.toString gives the default "EEE MMM dd HH:mm:ss zzz yyyy" form in
                        // the device's time zone.
                        showSnackbar("Lists will reset after " + endDate.toString());
                    }
                } else {
                    showSnackbar("All the lists are already unlocked");
                }
                break;
            case "join_community_button" :
                join_community_button.setClickable(true);
                analyticsTracker.logCommunityButton();

                // The community address goes to whatever app handles ACTION_VIEW, not to the
                // in-app web view, and the null options bundle means no scene transition.
                Intent webViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://community.example/"));
                startActivity(webViewIntent, null);
                break;
            case "achievement_button" :
                achievement_button.setClickable(true);

                if(activity != null) {
                    startActivity(new Intent(activity, AchievementActivity.class),
                            ActivityOptions.makeSceneTransitionAnimation(activity, achievement_button,
                                    getString(R.string.transition_container)).toBundle());
                }
                break;
            case "swap_ad_acc_button" :
                swap_ad_acc_button.setClickable(true);
                // Unlike the achievement case, this case logs only when activity is set.
                if(activity != null) {
                    analyticsTracker.logSwapAdAccountsButton();

                    startActivity(new Intent(activity, SwapAdAccountsActivity.class),
                            ActivityOptions.makeSceneTransitionAnimation(activity, swap_ad_acc_button,
                                    getString(R.string.transition_container)).toBundle());
                }
                break;
        }
    }
}
