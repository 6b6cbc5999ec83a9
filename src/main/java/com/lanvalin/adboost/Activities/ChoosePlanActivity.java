/*
 * Shows a four-tier subscription picker with a monthly or yearly toggle. The tiers are numbered 1
 * to 4 and wired to the silver, gold, emerald and ruby views. Every price, saving and quota label
 * is filled from UserSessionManager.currentUser, and the continue button hands the chosen plan id
 * and code to SessionActivity. Selection state lives in two fields: the frame handlers move the
 * indicator, swap the visible card and set selectedTier, and the switch and tab handlers flip
 * isYearly. The connectivity receiver and planHelper run from onResume to onPause, while the
 * force-logout receiver and planManager's user listener live from onCreate to onDestroy. An
 * UpdateChecker callback and connectivity changes switch the screen between the plan, update and
 * offline layouts.
 */
package com.lanvalin.adboost.Activities;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import unnamed.BaseActivity;
import unnamed.BroadcastSender;
import androidx.core.content.ContextCompat;
import unnamed.DateValue;
import unnamed.EmailRequiredListener;
import unnamed.ExitClickListener;
import unnamed.DelayedLaunch;
import unnamed.FontLoader;
import unnamed.PlanHelper;
import unnamed.PrefsHelper;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UpdateChecker;
import unnamed.UserDataLogger;
import unnamed.UserSessionManager;

/**
 * Implements UpdateChecker.Listener so that the checker started in onCreate can report back
 * through onUpdateAvailable, which may replace the plan layout with the update layout.
 */
public class ChoosePlanActivity extends BaseActivity implements UpdateChecker.Listener {

    @BindView(R.id.later_button)
    public Button later_button;

    @BindView(R.id.silver_select)
    public ImageView silver_select;
    @BindView(R.id.gold_select)
    public ImageView gold_select;
    @BindView(R.id.emerald_select)
    public ImageView emerald_select;
    @BindView(R.id.ruby_select)
    public ImageView ruby_select;
    @BindView(R.id.monthly)
    public TextView monthly;
    @BindView(R.id.yearly)
    public TextView yearly;
    @BindView(R.id.switch_view)
    public LottieAnimationView switch_view;
    @BindView(R.id.coupon_text)
    public TextView coupon_text;
    @BindView(R.id.continue_button)
    public Button continue_button;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.plan_select_layout)
    public LinearLayout plan_select_layout;
    @BindView(R.id.update_layout)
    public LinearLayout update_layout;
    @BindView(R.id.update_message)
    public TextView update_message;
    @BindView(R.id.update_button)
    public Button update_button;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.common_feature_button)
    public Button common_feature_button;
    @BindView(R.id.monthly_plan_frame)
    public FrameLayout monthly_plan_frame;
    @BindView(R.id.yearly_plan_frame)
    public FrameLayout yearly_plan_frame;
    @BindView(R.id.silver_m_plan)
    public LinearLayout silver_m_plan;
    @BindView(R.id.silver_frame)
    public FrameLayout silver_frame;
    @BindView(R.id.gold_m_plan)
    public LinearLayout gold_m_plan;
    @BindView(R.id.gold_frame)
    public FrameLayout gold_frame;
    @BindView(R.id.emerald_m_plan)
    public LinearLayout emerald_m_plan;
    @BindView(R.id.emerald_frame)
    public FrameLayout emerald_frame;
    @BindView(R.id.ruby_m_plan)
    public LinearLayout ruby_m_plan;
    @BindView(R.id.ruby_frame)
    public FrameLayout ruby_frame;
    @BindView(R.id.silver_y_plan)
    public LinearLayout silver_y_plan;
    @BindView(R.id.gold_y_plan)
    public LinearLayout gold_y_plan;
    @BindView(R.id.emerald_y_plan)
    public LinearLayout emerald_y_plan;
    @BindView(R.id.ruby_y_plan)
    public LinearLayout ruby_y_plan;

    /**
     * Set in onCreate so other code can reach the live screen. The weak reference lets the
     * activity be collected after it is destroyed, even though the field itself is static and
     * outlives every instance.
     */
    public static WeakReference<ChoosePlanActivity> instance;
    /**
     * Snapshot of UserSessionManager.currentUser taken in onCreate. Pricing, plan ids, location
     * and the coupon rule are read from it, while the analytics handlers re-read currentUser each
     * time they log.
     */
    public UserModel user;
    /**
     * Holds the most recent exit confirmation; onBackPressed builds and assigns a new dialog on
     * every back press rather than reusing this one.
     */
    public AlertDialog exitDialog;
    /**
     * Registered with UserSessionManager.listenUserChanges in onCreate and disposed in onDestroy,
     * so its listening lifetime matches the activity's.
     */
    public AdAccountSaver planManager;
    /**
     * Created in onCreate and refreshed there and again in every onResume; onPause stops it, so it
     * is only active while the screen is in the foreground.
     */
    public PlanHelper planHelper;
    /**
     * True while an update has been offered and not dismissed. updateConnectionView reads it to
     * choose between the update layout and the plan layout when the network is available.
     */
    public boolean updateRequired = false;
    /**
     * Tier of the highlighted card: 1 silver, 2 gold, 3 emerald, 4 ruby. The frame handlers assign
     * it only after moving the indicator and card, so those helpers still see the previous tier
     * when they choose a slide direction.
     */
    public int selectedTier = 1;
    /**
     * Billing period currently shown; false means the monthly frame is visible. It is changed only
     * inside selectMonthly and selectYearly, which also swap the cards and play the switch.
     */
    public Boolean isYearly = false;
    /**
     * Two-letter code made of the tier's first letter plus m or y, for example gy for gold yearly.
     * It is sent to SessionActivity as the plan extra and restored from preferences in onResume.
     */
    public String selectedPlanCode;
    /**
     * Address handed over by onUpdateAvailable and opened by the update button. It stays empty
     * until an update has been reported.
     */
    public String updateUrl = "";

    //Plans
    @BindView(R.id.silver_m_price)
    public TextView silver_m_price;
    @BindView(R.id.silver_y_price)
    public TextView silver_y_price;
    @BindView(R.id.gold_m_price)
    public TextView gold_m_price;
    @BindView(R.id.gold_y_price)
    public TextView gold_y_price;
    @BindView(R.id.emerald_m_price)
    public TextView emerald_m_price;
    @BindView(R.id.emerald_y_price)
    public TextView emerald_y_price;
    @BindView(R.id.ruby_m_price)
    public TextView ruby_m_price;
    @BindView(R.id.ruby_y_price)
    public TextView ruby_y_price;
    @BindView(R.id.silver_y_save)
    public TextView silver_y_save;
    @BindView(R.id.silver_m_ac)
    public TextView silver_m_ac;
    @BindView(R.id.silver_y_ac)
    public TextView silver_y_ac;
    @BindView(R.id.gold_m_ac)
    public TextView gold_m_ac;
    @BindView(R.id.gold_y_ac)
    public TextView gold_y_ac;
    @BindView(R.id.emerald_m_ac)
    public TextView emerald_m_ac;
    @BindView(R.id.emerald_y_ac)
    public TextView emerald_y_ac;
    @BindView(R.id.ruby_m_ac)
    public TextView ruby_m_ac;
    @BindView(R.id.ruby_y_ac)
    public TextView ruby_y_ac;
    @BindView(R.id.silver_m_is)
    public TextView silver_m_is;
    @BindView(R.id.silver_y_is)
    public TextView silver_y_is;
    @BindView(R.id.gold_m_is)
    public TextView gold_m_is;
    @BindView(R.id.gold_y_is)
    public TextView gold_y_is;
    @BindView(R.id.emerald_m_is)
    public TextView emerald_m_is;
    @BindView(R.id.emerald_y_is)
    public TextView emerald_y_is;
    @BindView(R.id.ruby_m_is)
    public TextView ruby_m_is;
    @BindView(R.id.ruby_y_is)
    public TextView ruby_y_is;
    @BindView(R.id.silver_m_sc)
    public TextView silver_m_sc;
    @BindView(R.id.silver_y_sc)
    public TextView silver_y_sc;
    @BindView(R.id.gold_m_sc)
    public TextView gold_m_sc;
    @BindView(R.id.gold_y_sc)
    public TextView gold_y_sc;
    @BindView(R.id.emerald_m_sc)
    public TextView emerald_m_sc;
    @BindView(R.id.emerald_y_sc)
    public TextView emerald_y_sc;
    @BindView(R.id.ruby_m_sc)
    public TextView ruby_m_sc;
    @BindView(R.id.ruby_y_sc)
    public TextView ruby_y_sc;
    @BindView(R.id.silver_m_lists)
    public TextView silver_m_lists;
    @BindView(R.id.silver_y_lists)
    public TextView silver_y_lists;
    @BindView(R.id.gold_m_lists)
    public TextView gold_m_lists;
    @BindView(R.id.gold_y_lists)
    public TextView gold_y_lists;
    @BindView(R.id.emerald_m_lists)
    public TextView emerald_m_lists;
    @BindView(R.id.emerald_y_lists)
    public TextView emerald_y_lists;
    @BindView(R.id.ruby_m_lists)
    public TextView ruby_m_lists;
    @BindView(R.id.ruby_y_lists)
    public TextView ruby_y_lists;
    @BindView(R.id.gold_y_save)
    public TextView gold_y_save;
    @BindView(R.id.emerald_y_save)
    public TextView emerald_y_save;
    @BindView(R.id.ruby_y_save)
    public TextView ruby_y_save;
    /**
     * Registered in onResume for connectivity-change broadcasts and unregistered in onPause, so
     * layout switching on network changes only happens while the screen is in the foreground.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionView();
        }
    };
    /**
     * Registered through BroadcastSender under the force_logout action for the whole life of the
     * activity. It first closes any open CommonFeaturesActivity and then leaves for the welcome
     * screen.
     */
    public final BroadcastReceiver forceLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If no CommonFeaturesActivity has stored itself, or its weak reference has been
            // cleared, the chained call dereferences null. The exception is caught and printed so
            // that the logout still continues to openWelcome.
            try {
                CommonFeaturesActivity.current.get().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserSessionManager.openWelcome(ChoosePlanActivity.this, 4);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plan);
        // Binding must follow setContentView, because every @BindView field and @OnClick handler
        // is looked up in the inflated layout. Any use of those fields before this line would find
        // null.
        ButterKnife.bind(this, getWindow().getDecorView());
        ChoosePlanActivity.instance = new WeakReference<>(this);
        // Assumes a signed-in user: user is dereferenced immediately below, so a null currentUser
        // would crash onCreate before anything is shown.
        user = UserSessionManager.currentUser;
        planManager = new AdAccountSaver();
        Boolean isSignUp = getIntent().getBooleanExtra("SignUp", false);
        // A non-empty plan flow marks someone who has bought before. They get the smaller
        // medium-weight coupon text, and setCoupon_text only reacts for them; first-time buyers
        // get the larger bold text.
        if (user.getPlan_flow() != null && user.getPlan_flow().size() > 0) {
            coupon_text.setText(getString(R.string.coupon_non_1st_buy));
            coupon_text.setTextSize(14);
            Typeface type =FontLoader.getFont(this, R.font.montserrat_medium);
            coupon_text.setTypeface(type);
        } else {
            coupon_text.setText(getString(R.string.coupon_1st_buy));
            coupon_text.setTextSize(16);
            Typeface type =FontLoader.getFont(this, R.font.montserrat_bold);
            coupon_text.setTypeface(type);
        }
        // When the plan-expired extra is set, a DelayedLaunch runnable is posted to run one second
        // later. The Handler is created on this thread, so the runnable runs after onCreate has
        // returned and the screen has started.
        Boolean isExpired = getIntent().getBooleanExtra(getString(R.string.planExpired), false);
        if (isExpired) {
            Handler handler = new Handler();
            Runnable r = new DelayedLaunch(this);
            handler.postDelayed(r, 1000);
        }

        //Set plans indian
        if (user.getLocation().equals("India")) {
            // Each helper call sets the previous price view's text and starts the next price string
            String silverMonthly = AppUiHelpers.newBuilder("₹").append(user.getOtherModel().getPrice_inr().getSm()).append(" /mo").toString();
            String silverYearly = AppUiHelpers.setTextAndNewBuilder(silver_m_price, silverMonthly, "₹").append(user.getOtherModel().getPrice_inr().getSy()).append(" /mo").toString();
            String goldMonthly = AppUiHelpers.setTextAndNewBuilder(silver_y_price, silverYearly, "₹").append(user.getOtherModel().getPrice_inr().getGm()).append(" /mo").toString();
            String goldYearly = AppUiHelpers.setTextAndNewBuilder(gold_m_price, goldMonthly, "₹").append(user.getOtherModel().getPrice_inr().getGy()).append(" /mo").toString();
            String emeraldMonthly = AppUiHelpers.setTextAndNewBuilder(gold_y_price, goldYearly, "₹").append(user.getOtherModel().getPrice_inr().getEm()).append(" /mo").toString();
            String emeraldYearly = AppUiHelpers.setTextAndNewBuilder(emerald_m_price, emeraldMonthly, "₹").append(user.getOtherModel().getPrice_inr().getEy()).append(" /mo").toString();
            String rubyMonthly = AppUiHelpers.setTextAndNewBuilder(emerald_y_price, emeraldYearly, "₹").append(user.getOtherModel().getPrice_inr().getRm()).append(" /mo").toString();
            String rubyYearly = AppUiHelpers.setTextAndNewBuilder(ruby_m_price, rubyMonthly, "₹").append(user.getOtherModel().getPrice_inr().getRy()).append(" /mo").toString();
            // The helper chain only writes the previous view's text, so the last string it builds
            // is never set by it; ruby_y_price is written here directly.
            ruby_y_price.setText(rubyYearly);

            // Yearly prices are shown as a per-month figure, so the yearly total is that figure
            // times twelve and the saving is twelve monthly payments minus the total. For example
            // sm 499 and sy 399 give ysy 4788 and save 5988 - 4788 = 1200, shown as ₹4788 yearly
            // (Save ₹1200).
            float s = Float.parseFloat(user.getOtherModel().getPrice_inr().getSm());
            float sy = Float.parseFloat(user.getOtherModel().getPrice_inr().getSy());
            int ysy = (int) sy * 12;
            float ys = s * 12;
            int save = (int) (ys - sy * 12);
            silver_y_save.setText(AppUiHelpers.newBuilder("₹").append(ysy).append(" yearly (Save ₹").append(save).append(")").toString());

            float gm = Float.parseFloat(user.getOtherModel().getPrice_inr().getGm());
            // The gold, emerald and ruby yearly strings go through Integer.parseInt rather than
            // Float.parseFloat, so they must hold whole numbers; anything else throws
            // NumberFormatException here. With gm 999 and gy 799 the label reads ₹9588 yearly
            // (Save ₹2400).
            float gy = Integer.parseInt(user.getOtherModel().getPrice_inr().getGy());
            int ygy = (int) gy * 12;
            float ygm = gm * 12;
            int save1 = (int) (ygm - gy * 12);
            gold_y_save.setText(AppUiHelpers.newBuilder("₹").append(ygy).append(" yearly (Save ₹").append(save1).append(")").toString());

            float em = Float.parseFloat(user.getOtherModel().getPrice_inr().getEm());
            float ey = Integer.parseInt(user.getOtherModel().getPrice_inr().getEy());
            int yey = (int) ey * 12;
            float yem = em * 12;
            int save2 = (int) (yem - ey * 12);
            emerald_y_save.setText(AppUiHelpers.newBuilder("₹").append(yey).append(" yearly (Save ₹").append(save2).append(")").toString());

            float rm = Float.parseFloat(user.getOtherModel().getPrice_inr().getRm());
            float ry = Integer.parseInt(user.getOtherModel().getPrice_inr().getRy());
            int yry = (int) ry * 12;
            float yrm = rm * 12;
            int save3 = (int) (yrm - 12 * ry);
            ruby_y_save.setText(AppUiHelpers.newBuilder("₹").append(yry).append(" yearly (Save ₹").append(save3).append(")").toString());
        }

        //USD
        else {
            // Same chain as the rupee branch, reading the dollar price set and using a dollar
            // prefix for every price label.
            String silverMonthly = AppUiHelpers.newBuilder("$").append(user.getOtherModel().getPrice_usd().getSm()).append(" /mo").toString();
            String silverYearly = AppUiHelpers.setTextAndNewBuilder(silver_m_price, silverMonthly, "$").append(user.getOtherModel().getPrice_usd().getSy()).append(" /mo").toString();
            String goldMonthly = AppUiHelpers.setTextAndNewBuilder(silver_y_price, silverYearly, "$").append(user.getOtherModel().getPrice_usd().getGm()).append(" /mo").toString();
            String goldYearly = AppUiHelpers.setTextAndNewBuilder(gold_m_price, goldMonthly, "$").append(user.getOtherModel().getPrice_usd().getGy()).append(" /mo").toString();
            String emeraldMonthly = AppUiHelpers.setTextAndNewBuilder(gold_y_price, goldYearly, "$").append(user.getOtherModel().getPrice_usd().getEm()).append(" /mo").toString();
            String emeraldYearly = AppUiHelpers.setTextAndNewBuilder(emerald_m_price, emeraldMonthly, "$").append(user.getOtherModel().getPrice_usd().getEy()).append(" /mo").toString();
            String rubyMonthly = AppUiHelpers.setTextAndNewBuilder(emerald_y_price, emeraldYearly, "$").append(user.getOtherModel().getPrice_usd().getRm()).append(" /mo").toString();
            String rubyYearly = AppUiHelpers.setTextAndNewBuilder(ruby_m_price, rubyMonthly, "$").append(user.getOtherModel().getPrice_usd().getRy()).append(" /mo").toString();
            ruby_y_price.setText(rubyYearly);

            // Silver is the only dollar tier computed with decimals: the yearly total is rounded
            // half-up to two places and the saving to one. With sm 9.99 and sy 7.99, the total
            // rounds to 95.88, twelve monthly payments come to about 119.88, and the label reads
            // $95.88 yearly (Save $24.0), since doubleValue prints a trailing .0.
            float s = Float.parseFloat(user.getOtherModel().getPrice_usd().getSm());
            float sy = Float.parseFloat(user.getOtherModel().getPrice_usd().getSy());
            // new BigDecimal(float) keeps the exact binary value of the float product, and 95.88
            // has no exact binary form, so setScale is what brings the figure back to two decimals
            // before it is shown.
            BigDecimal ysy = new BigDecimal(sy * 12.00f);
            ysy = ysy.setScale(2, RoundingMode.HALF_UP);
            double ysy_ = ysy.doubleValue();
            float ys = s * 12.00f;
            float save = (float) (ys - ysy_);
            BigDecimal s_ = new BigDecimal(save);
            s_ = s_.setScale(1, RoundingMode.HALF_UP);
            silver_y_save.setText("$" + ysy_ + " yearly (Save $" + s_.doubleValue() + ")");

            // Gold, emerald and ruby in dollars use whole-unit integer math like the rupee branch,
            // and their yearly strings must likewise parse as integers. With gm 19.99 and gy 15,
            // ygy is 180, twelve monthly payments are about 239.88, and the saving truncates to
            // 59, giving $180 yearly (Save $59).
            float gm = Float.parseFloat(user.getOtherModel().getPrice_usd().getGm());
            float gy = Integer.parseInt(user.getOtherModel().getPrice_usd().getGy());
            int ygy = (int) gy * 12;
            float ygm = gm * 12;
            int save1 = (int) (ygm - gy * 12);
            gold_y_save.setText(AppUiHelpers.newBuilder("$").append(ygy).append(" yearly (Save $").append(save1).append(")").toString());

            float em = Float.parseFloat(user.getOtherModel().getPrice_usd().getEm());
            float ey = Integer.parseInt(user.getOtherModel().getPrice_usd().getEy());
            int yey = (int) ey * 12;
            float yem = em * 12;
            int save2 = (int) (yem - ey * 12);
            emerald_y_save.setText(AppUiHelpers.newBuilder("$").append(yey).append(" yearly (Save $").append(save2).append(")").toString());

            float rm = Float.parseFloat(user.getOtherModel().getPrice_usd().getRm());
            float ry = Integer.parseInt(user.getOtherModel().getPrice_usd().getRy());
            int yry = (int) ry * 12;
            float yrm = rm * 12;
            int save3 = (int) (yrm - 12 * ry);
            ruby_y_save.setText(AppUiHelpers.newBuilder("$").append(yry).append(" yearly (Save $").append(save3).append(")").toString());
        }

        // Feature quotas come from plan_details regardless of currency. Each string is written to
        // both the monthly and the yearly card of its tier, so the two cards of a tier differ only
        // in their price and saving labels.
        String silverAdAccounts = user.getOtherModel().getPlan_details().getSm_ad_accounts() + " " + getString(R.string.ad_acc);
        String goldAdAccounts = user.getOtherModel().getPlan_details().getGm_ad_accounts() + " " + getString(R.string.ad_acc);
        String emeraldAdAccounts = user.getOtherModel().getPlan_details().getEm_ad_accounts() + " " + getString(R.string.ad_acc);
        String rubyAdAccounts = user.getOtherModel().getPlan_details().getRm_ad_accounts() + " " + getString(R.string.ad_acc);
        silver_m_ac.setText(silverAdAccounts);
        silver_y_ac.setText(silverAdAccounts);
        gold_m_ac.setText(goldAdAccounts);
        gold_y_ac.setText(goldAdAccounts);
        emerald_m_ac.setText(emeraldAdAccounts);
        emerald_y_ac.setText(emeraldAdAccounts);
        ruby_m_ac.setText(rubyAdAccounts);
        ruby_y_ac.setText(rubyAdAccounts);

        // Only the monthly-named quota getters are read; the yearly card shows the same searches
        // figure as the monthly one.
        String silverInShot = user.getOtherModel().getPlan_details().getSm_searches() + " " + getString(R.string.in_pg_searches);
        String goldInShot = user.getOtherModel().getPlan_details().getGm_searches() + " " + getString(R.string.in_pg_searches);
        String emeraldInShot = user.getOtherModel().getPlan_details().getEm_searches() + " " + getString(R.string.in_pg_searches);
        String rubyInShot = user.getOtherModel().getPlan_details().getRm_searches() + " " + getString(R.string.in_pg_searches);
        silver_m_is.setText(silverInShot);
        silver_y_is.setText(silverInShot);
        gold_m_is.setText(goldInShot);
        gold_y_is.setText(goldInShot);
        emerald_m_is.setText(emeraldInShot);
        emerald_y_is.setText(emeraldInShot);
        ruby_m_is.setText(rubyInShot);
        ruby_y_is.setText(rubyInShot);

        String silverScreenClicks = user.getOtherModel().getPlan_details().getSm_clicks() + " " + getString(R.string.su_lp_clicks);
        String goldScreenClicks = user.getOtherModel().getPlan_details().getGm_clicks() + " " + getString(R.string.su_lp_clicks);
        String emeraldScreenClicks = user.getOtherModel().getPlan_details().getEm_clicks() + " " + getString(R.string.su_lp_clicks);
        String rubyScreenClicks = user.getOtherModel().getPlan_details().getRm_clicks() + " " + getString(R.string.su_lp_clicks);
        silver_m_sc.setText(silverScreenClicks);
        silver_y_sc.setText(silverScreenClicks);
        gold_m_sc.setText(goldScreenClicks);
        gold_y_sc.setText(goldScreenClicks);
        emerald_m_sc.setText(emeraldScreenClicks);
        emerald_y_sc.setText(emeraldScreenClicks);
        ruby_m_sc.setText(rubyScreenClicks);
        ruby_y_sc.setText(rubyScreenClicks);

        String silverLists = user.getOtherModel().getPlan_details().getSm_lists() + " " + getString(R.string.lists);
        String goldLists = user.getOtherModel().getPlan_details().getGm_lists() + " " + getString(R.string.lists);
        String emeraldLists = user.getOtherModel().getPlan_details().getEm_lists() + " " + getString(R.string.lists);
        String rubyLists = user.getOtherModel().getPlan_details().getRm_lists() + " " + getString(R.string.lists);
        silver_m_lists.setText(silverLists);
        silver_y_lists.setText(silverLists);
        gold_m_lists.setText(goldLists);
        gold_y_lists.setText(goldLists);
        emerald_m_lists.setText(emeraldLists);
        emerald_y_lists.setText(emeraldLists);
        ruby_m_lists.setText(rubyLists);
        ruby_y_lists.setText(rubyLists);

        // Re-reads currentUser with a null check before prompting. When the stored email is null
        // or empty, showEmailDialog opens with an EmailRequiredListener bound to this activity and
        // that user.
        UserModel model = UserSessionManager.currentUser;
        if (model != null) {
            if (model.getEmail() == null || model.getEmail().isEmpty()) {
                UserSessionManager.showEmailDialog(this, new EmailRequiredListener(this, model));
            }
        }

        // The checker reports through onUpdateAvailable. planHelper is created and refreshed here
        // and refreshed again in onResume, which runs right after onCreate, so the refresh happens
        // twice on first launch.
        new UpdateChecker(this, this).check();
        planHelper = new PlanHelper();
        planHelper.refresh(this);

        // Paired with planManager.dispose in onDestroy; the listener stays registered while the
        // activity is paused or stopped.
        UserSessionManager.listenUserChanges(planManager);
        // Registered through BroadcastSender rather than registerReceiver, so it must be removed
        // through the same object; onDestroy does that.
        BroadcastSender.getInstance(getApplicationContext()).registerReceiver(forceLogoutReceiver, new IntentFilter("force_logout"));
    }

    @OnClick(R.id.monthly)
    public void clickMonthly() {
        // Guarded so tapping the already active period does nothing; selectMonthly would otherwise
        // replay the switch animation and log another event.
        if (isYearly) {
            selectMonthly();
        }
    }

    @OnClick(R.id.yearly)
    public void clickYearly() {
        // Same guard as clickMonthly: selectYearly runs only when the monthly frame is currently
        // shown.
        if (!isYearly) {
            selectYearly();
        }
    }

    @OnClick(R.id.continue_button)
    public void setContinue_button() {
        // Maps selectedTier and isYearly to a plan code and a plan id, taking the id from plan_ids
        // for India and from plan_ids_usd otherwise. For example tier 3 with isYearly true outside
        // India gives code ey and plan_ids_usd.getEy().
        String planId = null;
        switch (selectedTier) {
            case 1:
                if (isYearly) {
                    selectedPlanCode = "sy";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getSy();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getSy();
                    }
                } else {
                    selectedPlanCode = "sm";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getSm();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getSm();
                    }
                }
                break;
            case 2:
                if (isYearly) {
                    selectedPlanCode = "gy";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getGy();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getGy();
                    }
                } else {
                    selectedPlanCode = "gm";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getGm();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getGm();
                    }
                }
                break;
            case 3:
                if (isYearly) {
                    selectedPlanCode = "ey";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getEy();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getEy();
                    }
                } else {
                    selectedPlanCode = "em";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getEm();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getEm();
                    }
                }
                break;
            case 4:
                if (isYearly) {
                    selectedPlanCode = "ry";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getRy();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getRy();
                    }
                } else {
                    selectedPlanCode = "rm";
                    if (user.getLocation().equals("India")) {
                        planId = user.getOtherModel().plan_ids.getRm();
                    } else {
                        planId = user.getOtherModel().plan_ids_usd.getRm();
                    }
                }
                break;
        }

        // planId stays null when selectedTier is outside 1 to 4 or the chosen id set has no entry,
        // and then the tap is ignored. Otherwise SessionActivity receives the id and code, the
        // slide transition plays, and this screen finishes so it is no longer on the back stack.
        if (planId != null) {
            Intent intent = new Intent(ChoosePlanActivity.this, SessionActivity.class);
            intent.putExtra(getString(R.string.planId), planId);
            intent.putExtra("plan", selectedPlanCode);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    @OnClick(R.id.coupon_text)
    public void setCoupon_text() {
        // Only users with a non-empty plan flow trigger anything, matching the coupon text chosen
        // in onCreate. For them the tap logs support_button to Firebase and through the tracker's
        // logger with the subscription bundle, then opens contact support.
        if (user.getPlan_flow() != null && user.getPlan_flow().size() > 0) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            AdsEventTracker tracker = new AdsEventTracker(this);
            analytics.logEvent("support_button", null);
            UserModel currentUser = UserSessionManager.currentUser;
            Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                    currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                    currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
            tracker.logger.logger.logEvent("support_button", bundle);
            UserSessionManager.contactSupport(this, 3);
        }

    }

    @OnClick(R.id.later_button)
    public void setLater_button() {
        // View.VISIBLE is 0, the same value as MaterialSharedAxis.X, so every transition in this
        // class slides along the horizontal axis; the boolean is the forward direction.
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, true);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        // Clearing updateRequired after showing the plan layout keeps updateConnectionView from
        // bringing the update layout back on the next connectivity change. When onUpdateAvailable
        // saw forceUpdate this button is hidden, so the flag stays set.
        full_layout.setVisibility(View.VISIBLE);
        update_layout.setVisibility(View.GONE);
        updateRequired = false;
    }

    @OnClick(R.id.update_button)
    public void setUpdate_button() {
        // Opens updateUrl with ACTION_VIEW in a new task; the URL is whatever the last
        // onUpdateAvailable call stored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(Animation.INFINITE);
        updateConnectionView();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    @OnClick(R.id.common_feature_button)
    public void setCommon_feature_button() {
        // Logs the tap to Firebase and through the tracker's logger, then opens
        // CommonFeaturesActivity with a shared-element transition from this button.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("common_features_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("common_features_button", bundle);
        // The shared element is matched by the transition_container name, which the target layout
        // must also use for the morph to play.
        startActivity(new Intent(ChoosePlanActivity.this, CommonFeaturesActivity.class), ActivityOptions.makeSceneTransitionAnimation(this, common_feature_button, getString(R.string.transition_container)).toBundle());
    }

    @OnClick(R.id.silver_frame)
    public void setSilver_frame() {
        // Silver's helpers use fixed directions and do not read selectedTier; as in the other
        // frame handlers, the tier is assigned after the helpers and analytics are logged last.
        selectSilverIndicator();
        if (isYearly) {
            showSilverYearlyPlans();
        } else {
            showSilverMonthlyPlans();
        }
        selectedTier = 1;
        // Each tier tap logs an event named after the tier twice: to Firebase without parameters
        // and through AdsEventTracker's logger with the subscription bundle.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("silver_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("silver_plan_button", bundle);
    }

    @OnClick(R.id.gold_frame)
    public void setGold_frame() {
        // selectGoldIndicator and the card helper read selectedTier while it still holds the
        // previous tier; that is what sets the slide direction. Coming from silver the marker
        // slides in from the left, from emerald or ruby from the right.
        selectGoldIndicator();
        if (isYearly) {
            showGoldYearlyPlans();
        } else {
            showGoldMonthlyPlans();
        }
        selectedTier = 2;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("gold_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("gold_plan_button", bundle);
    }

    @OnClick(R.id.emerald_frame)
    public void setEmerald_frame() {
        // Runs before selectedTier becomes 3, so the helpers slide left when coming from silver or
        // gold and right when coming from ruby.
        selectEmeraldIndicator();
        if (isYearly) {
            showEmeraldYearlyPlans();
        } else {
            showEmeraldMonthlyPlans();
        }
        selectedTier = 3;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("emerald_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("emerald_plan_button", bundle);
    }

    @OnClick(R.id.ruby_frame)
    public void setRuby_frame() {
        // Ruby's helpers use fixed directions, so only the assignment and logging depend on this
        // handler.
        selectRubyIndicator();
        if (isYearly) {
            showRubyYearlyPlans();
        } else {
            showRubyMonthlyPlans();
        }
        selectedTier = 4;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("ruby_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("ruby_plan_button", bundle);
    }

    @OnClick(R.id.switch_view)
    public void setSwitch_view() {
        // The animated switch toggles unconditionally, unlike the two text tabs, which only act
        // when the period actually changes.
        if (isYearly) {
            selectMonthly();
        } else {
            selectYearly();
        }
    }

    /**
     * Always uses slide_in_right regardless of the previous tier, and leaves exactly one of the
     * four markers visible. Every indicator animation is shortened to 100 ms.
     */
    public final void selectSilverIndicator() {
        silver_select.setVisibility(View.VISIBLE);
        gold_select.setVisibility(View.INVISIBLE);
        emerald_select.setVisibility(View.INVISIBLE);
        ruby_select.setVisibility(View.INVISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slide.setDuration(100);
        silver_select.startAnimation(slide);
    }

    public final void selectGoldIndicator() {
        // Direction depends on the tier being left: from silver slide_in_left, from emerald or
        // ruby slide_in_right, and re-selecting gold (case 2) keeps the default slide_in_left.
        int anim = R.anim.slide_in_left;
        switch (selectedTier) {
            case 1:
                anim = R.anim.slide_in_left;
                break;
            case 2:
                break;
            case 3:
                anim = R.anim.slide_in_right;
                break;
            case 4:
                anim = R.anim.slide_in_right;
                break;
        }
        silver_select.setVisibility(View.INVISIBLE);
        gold_select.setVisibility(View.VISIBLE);
        emerald_select.setVisibility(View.INVISIBLE);
        ruby_select.setVisibility(View.INVISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, anim);
        slide.setDuration(100);
        gold_select.startAnimation(slide);
    }

    public final void selectEmeraldIndicator() {
        // From silver or gold slide_in_left, from ruby slide_in_right, and re-selecting emerald
        // (case 3) keeps the default slide_in_left.
        int anim = R.anim.slide_in_left;
        switch (selectedTier) {
            case 1:
                anim = R.anim.slide_in_left;
                break;
            case 2:
                anim = R.anim.slide_in_left;
                break;
            case 3:
                break;
            case 4:
                anim = R.anim.slide_in_right;
                break;
        }
        silver_select.setVisibility(View.INVISIBLE);
        gold_select.setVisibility(View.INVISIBLE);
        emerald_select.setVisibility(View.VISIBLE);
        ruby_select.setVisibility(View.INVISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, anim);
        slide.setDuration(100);
        emerald_select.startAnimation(slide);
    }

    /**
     * Always uses slide_in_left regardless of the previous tier, mirroring silver's fixed
     * direction.
     */
    public final void selectRubyIndicator() {
        silver_select.setVisibility(View.INVISIBLE);
        gold_select.setVisibility(View.INVISIBLE);
        emerald_select.setVisibility(View.INVISIBLE);
        ruby_select.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slide.setDuration(100);
        ruby_select.startAnimation(slide);
    }

    public final void selectMonthly() {
        // selectedTier already holds the current tier here, so the card helpers take their
        // re-selection default direction. A tier outside 1 to 4 shows no card but the switch and
        // logging still run.
        switch (selectedTier) {
            case 1:
                showSilverMonthlyPlans();
                break;
            case 2:
                showGoldMonthlyPlans();
                break;
            case 3:
                showEmeraldMonthlyPlans();
                break;
            case 4:
                showRubyMonthlyPlans();
                break;
        }
        // Plays the second half of the switch animation, progress 0.5 to 1.0; selectYearly plays
        // the first half, so alternating the two runs the toggle back and forth.
        switch_view.setMinAndMaxProgress(0.5f, 1.0f);
        switch_view.playAnimation();
        isYearly = false;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        UserDataLogger dataLogger = new UserDataLogger(this, null, null);
        analytics.logEvent("monthly_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        String name = currentUser.getName();
        String email = currentUser.getEmail();
        String location = currentUser.getLocation();
        String gender = currentUser.getGender();
        String plan_checkout = currentUser.getPlan_checkout();
        String plan = currentUser.getPlan();
        String a_status = currentUser.getA_status();
        String a_invoice_status = currentUser.getA_invoice_status();
        DateValue a_current_period_start = currentUser.getA_current_period_start();
        DateValue a_current_period_end = currentUser.getA_current_period_end();
        DateValue a_current_period_end_old = currentUser.getA_current_period_end_old();
        int total_months = currentUser.getTotal_months();
        // Builds the analytics bundle inline rather than through buildSubscriptionBundle. Location
        // goes under Country and gender under GenderU, and each missing period date is stored as
        // the literal string null so the key is always present.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("email", email);
        bundle.putString("Country", location);
        bundle.putString("GenderU", gender);
        bundle.putString("plan_checkout", plan_checkout);
        bundle.putString("plan", plan);
        bundle.putString("a_status", a_status);
        bundle.putString("a_invoice_status", a_invoice_status);
        if (a_current_period_start == null) {
            bundle.putString("a_current_period_start", "null");
        } else {
            bundle.putString("a_current_period_start", a_current_period_start.toDate().toString());
        }
        if (a_current_period_end == null) {
            bundle.putString("a_current_period_end", "null");
        } else {
            bundle.putString("a_current_period_end", a_current_period_end.toDate().toString());
        }
        if (a_current_period_end_old == null) {
            bundle.putString("a_current_period_end_old", "null");
        } else {
            bundle.putString("a_current_period_end_old", a_current_period_end_old.toDate().toString());
        }
        // total_months is turned into a string so that every value in this bundle is a string.
        bundle.putString("total_months", String.valueOf(total_months));
        dataLogger.logger.logEvent("monthly_plan_button", bundle);
    }

    public final void selectYearly() {

        // Mirrors selectMonthly: the yearly card for selectedTier, the first half of the switch
        // animation, isYearly set to true, and a yearly_plan_button event.
        switch (selectedTier) {
            case 1:
                showSilverYearlyPlans();
                break;
            case 2:
                showGoldYearlyPlans();
                break;
            case 3:
                showEmeraldYearlyPlans();
                break;
            case 4:
                showRubyYearlyPlans();
                break;
        }
        // Progress 0.0 to 0.5 is the yearly half of the switch animation.
        switch_view.setMinAndMaxProgress(0.0f, 0.5f);
        switch_view.playAnimation();
        isYearly = true;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        UserDataLogger dataLogger = new UserDataLogger(this, null, null);
        analytics.logEvent("yearly_plan_button", null);
        UserModel currentUser = UserSessionManager.currentUser;
        String name = currentUser.getName();
        String email = currentUser.getEmail();
        String location = currentUser.getLocation();
        String gender = currentUser.getGender();
        String plan_checkout = currentUser.getPlan_checkout();
        String plan = currentUser.getPlan();
        String a_status = currentUser.getA_status();
        String a_invoice_status = currentUser.getA_invoice_status();
        DateValue a_current_period_start = currentUser.getA_current_period_start();
        DateValue a_current_period_end = currentUser.getA_current_period_end();
        DateValue a_current_period_end_old = currentUser.getA_current_period_end_old();
        int total_months = currentUser.getTotal_months();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("email", email);
        bundle.putString("Country", location);
        bundle.putString("GenderU", gender);
        bundle.putString("plan_checkout", plan_checkout);
        bundle.putString("plan", plan);
        bundle.putString("a_status", a_status);
        bundle.putString("a_invoice_status", a_invoice_status);
        if (a_current_period_start == null) {
            bundle.putString("a_current_period_start", "null");
        } else {
            bundle.putString("a_current_period_start", a_current_period_start.toDate().toString());
        }
        if (a_current_period_end == null) {
            bundle.putString("a_current_period_end", "null");
        } else {
            bundle.putString("a_current_period_end", a_current_period_end.toDate().toString());
        }
        if (a_current_period_end_old == null) {
            bundle.putString("a_current_period_end_old", "null");
        } else {
            bundle.putString("a_current_period_end_old", a_current_period_end_old.toDate().toString());
        }
        bundle.putString("total_months", String.valueOf(total_months));
        dataLogger.logger.logEvent("yearly_plan_button", bundle);
    }

    public final void showSilverMonthlyPlans() {
        boolean animateFromRight = true;
        // beginDelayedTransition must precede the visibility changes: it records the current state
        // and animates the difference on the next layout pass. Silver always uses forward true.
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps hidden frames and cards in the layout, so the container
        // does not resize between tiers or periods; exactly one card stays visible.
        yearly_plan_frame.setVisibility(View.INVISIBLE);
        silver_m_plan.setVisibility(View.VISIBLE);
        gold_m_plan.setVisibility(View.INVISIBLE);
        emerald_m_plan.setVisibility(View.INVISIBLE);
        ruby_m_plan.setVisibility(View.INVISIBLE);
    }

    public final void showGoldMonthlyPlans() {
        // animateFromRight is the forward flag for the shared-axis transition: true when coming
        // from emerald or ruby, false when coming from silver or when gold is re-selected.
        boolean animateFromRight = false;
        switch (selectedTier) {
            case 1:
                animateFromRight = false;
                break;
            case 2:
                break;
            case 3:
                animateFromRight = true;
                break;
            case 4:
                animateFromRight = true;
                break;
        }
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.VISIBLE);
        yearly_plan_frame.setVisibility(View.INVISIBLE);
        silver_m_plan.setVisibility(View.INVISIBLE);
        gold_m_plan.setVisibility(View.VISIBLE);
        emerald_m_plan.setVisibility(View.INVISIBLE);
        ruby_m_plan.setVisibility(View.INVISIBLE);
    }

    public final void showEmeraldMonthlyPlans() {
        // True only when coming from ruby; coming from silver or gold, or re-selecting emerald,
        // keeps false.
        boolean animateFromRight = false;
        switch (selectedTier) {
            case 1:
                animateFromRight = false;
                break;
            case 2:
                animateFromRight = false;
                break;
            case 3:
                break;
            case 4:
                animateFromRight = true;
                break;
        }
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.VISIBLE);
        yearly_plan_frame.setVisibility(View.INVISIBLE);
        silver_m_plan.setVisibility(View.INVISIBLE);
        gold_m_plan.setVisibility(View.INVISIBLE);
        emerald_m_plan.setVisibility(View.VISIBLE);
        ruby_m_plan.setVisibility(View.INVISIBLE);
    }

    public final void showRubyMonthlyPlans() {
        // Ruby always uses forward false, with no dependence on the previous tier.
        boolean animateFromRight = false;

        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.VISIBLE);
        yearly_plan_frame.setVisibility(View.INVISIBLE);
        silver_m_plan.setVisibility(View.INVISIBLE);
        gold_m_plan.setVisibility(View.INVISIBLE);
        emerald_m_plan.setVisibility(View.INVISIBLE);
        ruby_m_plan.setVisibility(View.VISIBLE);
    }

    public final void showSilverYearlyPlans() {
        // Same shape as the monthly helpers, but the yearly frame is shown and the monthly frame
        // hidden; silver always uses forward true.
        boolean animateFromRight = true;
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.INVISIBLE);
        yearly_plan_frame.setVisibility(View.VISIBLE);
        silver_y_plan.setVisibility(View.VISIBLE);
        gold_y_plan.setVisibility(View.INVISIBLE);
        emerald_y_plan.setVisibility(View.INVISIBLE);
        ruby_y_plan.setVisibility(View.INVISIBLE);
    }

    public final void showGoldYearlyPlans() {
        // True when coming from emerald or ruby, false from silver or on re-selection, matching
        // showGoldMonthlyPlans.
        boolean animateFromRight = false;
        switch (selectedTier) {
            case 1:
                animateFromRight = false;
                break;
            case 2:
                break;
            case 3:
                animateFromRight = true;
                break;
            case 4:
                animateFromRight = true;
                break;
        }
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.INVISIBLE);
        yearly_plan_frame.setVisibility(View.VISIBLE);
        silver_y_plan.setVisibility(View.INVISIBLE);
        gold_y_plan.setVisibility(View.VISIBLE);
        emerald_y_plan.setVisibility(View.INVISIBLE);
        ruby_y_plan.setVisibility(View.INVISIBLE);
    }

    public final void showEmeraldYearlyPlans() {
        // True only when coming from ruby, matching showEmeraldMonthlyPlans.
        boolean animateFromRight = false;
        switch (selectedTier) {
            case 1:
                animateFromRight = false;
                break;
            case 2:
                animateFromRight = false;
                break;
            case 3:
                break;
            case 4:
                animateFromRight = true;
                break;
        }
        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.INVISIBLE);
        yearly_plan_frame.setVisibility(View.VISIBLE);
        silver_y_plan.setVisibility(View.INVISIBLE);
        gold_y_plan.setVisibility(View.INVISIBLE);
        emerald_y_plan.setVisibility(View.VISIBLE);
        ruby_y_plan.setVisibility(View.INVISIBLE);
    }

    public final void showRubyYearlyPlans() {
        // Fixed forward false, matching showRubyMonthlyPlans.
        boolean animateFromRight = false;

        MaterialSharedAxis fade = new MaterialSharedAxis(View.VISIBLE, animateFromRight);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        monthly_plan_frame.setVisibility(View.INVISIBLE);
        yearly_plan_frame.setVisibility(View.VISIBLE);
        silver_y_plan.setVisibility(View.INVISIBLE);
        gold_y_plan.setVisibility(View.INVISIBLE);
        emerald_y_plan.setVisibility(View.INVISIBLE);
        ruby_y_plan.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAfterTransition() {
        // Ends the activity through finish, so finishing after a scene transition does not play
        // the reverse shared-element animation.
        super.finish();
    }

    public void showSnackbar(String message) {

        final Snackbar snackBar;
        // Short themed snackbar shown on main_layout with the theme color as background and a
        // slide_up entrance.
        snackBar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);

        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));

        // Anchor the Snackbar above the plan selection layout
        snackBar.setAnchorView(plan_select_layout);

        Animation fade_in = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackBar.getView().setAnimation(fade_in);

        // snackbar_text is the Material library's id for the message view inside the snackbar
        // layout, so the cast holds; its font and color are replaced with bold white text.
        TextView textView = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        Typeface type =FontLoader.getFont(this, R.font.montserrat_bold);
        textView.setTypeface(type);
        textView.setTextColor(getColor(R.color.white));
        snackBar.show();
    }

    @Override
    public void onUpdateAvailable(String url, boolean forceUpdate, String updateMessage) {
        // Logs screen_update to Firebase and through the data logger, both without parameters.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        UserDataLogger dataLogger = new UserDataLogger(this, null, null);
        analytics.logEvent("screen_update", null);
        dataLogger.logger.logEvent("screen_update", null);
        // The URL and updateRequired are stored before the layouts change, so a later
        // updateConnectionView keeps the update screen. With forceUpdate the later button is
        // hidden, leaving only the update button.
        updateRequired = true;
        updateUrl = url;
        full_layout.setVisibility(View.GONE);
        update_layout.setVisibility(View.VISIBLE);
        update_message.setText(updateMessage);
        if (forceUpdate) {
            later_button.setVisibility(View.GONE);
        } else {
            later_button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Undoes onResume. unregisterReceiver throws IllegalArgumentException for a receiver that
        // is not registered, so this relies on every onPause following the onResume that
        // registered it.
        super.onPause();
        planHelper.stop(this);
        if (connectivityReceiver != null) {
            unregisterReceiver(this.connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        // Logs a screen view on every return to the foreground, including the first, then
        // registers for connectivity changes.
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker tracker = new AdsEventTracker(this);
        analytics.logEvent("screen_choose_plan", null);
        UserModel currentUser = UserSessionManager.currentUser;
        Bundle bundle = tracker.buildSubscriptionBundle(currentUser.getName(), currentUser.getEmail(), currentUser.getLocation(), currentUser.getGender(), currentUser.getPlan_checkout(),
                currentUser.getPlan(), currentUser.getA_status(), currentUser.getA_invoice_status(), currentUser.getA_current_period_start(),
                currentUser.getA_current_period_end(), currentUser.getA_current_period_end_old(), currentUser.getTotal_months());
        tracker.logger.logger.logEvent("screen_choose_plan", bundle);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        planHelper.refresh(this);
        // A stored isViaSession flag set to true restores an earlier choice once: the flag is
        // cleared first, then the saved code sets selectedTier before the period and indicator
        // helpers run, so they treat it as a re-selection. For example gy sets tier 2, shows the
        // gold yearly card and moves the marker to gold; an unknown code matches no case.
        if (PrefsHelper.contains(this, "isViaSession")) {
            if (PrefsHelper.getBoolean(this, "isViaSession")) {
                selectedPlanCode = PrefsHelper.getString(this, "plan");
                PrefsHelper.putBoolean(this, "isViaSession", false);
                switch (selectedPlanCode) {
                    case "sm":
                        selectedTier = 1;
                        selectMonthly();
                        selectSilverIndicator();
                        break;
                    case "sy":
                        selectedTier = 1;
                        selectYearly();
                        selectSilverIndicator();
                        break;
                    case "gm":
                        selectedTier = 2;
                        selectMonthly();
                        selectGoldIndicator();
                        break;
                    case "gy":
                        selectedTier = 2;
                        selectYearly();
                        selectGoldIndicator();
                        break;
                    case "em":
                        selectedTier = 3;
                        selectMonthly();
                        selectEmeraldIndicator();
                        break;
                    case "ey":
                        selectedTier = 3;
                        selectYearly();
                        selectEmeraldIndicator();
                        break;
                    case "rm":
                        selectedTier = 4;
                        selectMonthly();
                        selectRubyIndicator();
                        break;
                    case "ry":
                        selectedTier = 4;
                        selectYearly();
                        selectRubyIndicator();
                        break;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Releases what onCreate set up: the force-logout receiver through BroadcastSender and
        // planManager's user listener, both before super.onDestroy.
        BroadcastSender.getInstance(getApplicationContext()).unregisterReceiver(forceLogoutReceiver);
        planManager.dispose();
        super.onDestroy();
    }

    public final void updateConnectionView() {

        // Chooses one of three screens: offline whenever the network is unavailable, regardless of
        // updateRequired; otherwise the update layout if an update is pending, else the plan
        // layout. Offline hides both others, so a pending update reappears once the connection
        // returns.
        if (UserSessionManager.isNetworkAvailable(this)) {
            if (updateRequired) {
                full_layout.setVisibility(View.GONE);
                update_layout.setVisibility(View.VISIBLE);
            } else {
                full_layout.setVisibility(View.VISIBLE);
                update_layout.setVisibility(View.GONE);
            }
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            update_layout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {

        // Back never closes the screen directly, because super.onBackPressed is not called. The No
        // button only dismisses, and the Yes button hands control to ExitClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
        builder.setTitle("Exit App?");
        builder.setIcon(R.drawable.plan_circle_icon);
        builder.setMessage(R.string.exit);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new ExitClickListener(this));
        exitDialog = builder.create();
        exitDialog.show();
    }
}
