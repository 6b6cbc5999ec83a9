/*
 * Shows a looping loading animation while it works out where a signed-in user goes next, based on
 * the user's subscription fields. onCreate reads the viaSplashOrLogin extra and calls
 * checkSubscription. That method either takes the snapshot already held in
 * UserSessionManager.blockedSnapshot or fetches one through FirebaseRefs, and every fetch failure
 * ends in showErrorDialog. handleSubscriptionStatus reads plan_first_buy, a_status, plan and
 * a_current_period_end, caches the ad account list in UserSessionManager and hands off to a
 * UserSessionManager routing method. A connectivity receiver, registered only between onResume and
 * onPause, swaps the full and offline layouts as the network changes.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppLogger;
import unnamed.AppUiHelpers;
import unnamed.UserSessionManager;
import unnamed.BaseActivity;
import unnamed.FirebaseRefs;
import unnamed.DateValue;
import unnamed.RetryListener;
import unnamed.Session;
import unnamed.SimpleCallback;
import unnamed.SubscriptionRouter;
import unnamed.SupportClickListener;
import unnamed.AdAccountStore;

public class VerificationActivity extends BaseActivity {

    @BindView(R.id.continue_button)
    public FrameLayout continue_button;
    @BindView(R.id.animation_view)
    public LottieAnimationView animation_view;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.full_layout)
    public LinearLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.purchase_txt)
    public TextView purchase_txt;
    public FirebaseRefs userRepository;
    /**
     * Each connectivity broadcast rechecks the network itself rather than reading the intent, then
     * shows exactly one of full_layout or offline_layout.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserSessionManager.isNetworkAvailable(VerificationActivity.this)) {
                full_layout.setVisibility(View.VISIBLE);
                offline_layout.setVisibility(View.GONE);
            } else {
                offline_layout.setVisibility(View.VISIBLE);
                full_layout.setVisibility(View.GONE);
            }
        }
    };
    public boolean viaSplashOrLogin;
    public boolean isUpgrade;
    public boolean isRenewal;
    /**
     * A Firestore code value equal to this is treated as "no code" when a fetch error is logged.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Set by the first showErrorDialog call and never cleared in this class, so every later
     * failure gets the support dialog instead of another retry.
     */
    public boolean errorShown = false;
    public AlertDialog dialog;

    /**
     * The loading animation loops until the activity navigates away. Coming from splash or login
     * reuses UserSessionManager.blockedSnapshot; every other entry fetches the user document.
     */
    public final void checkSubscription() {
        animation_view.setAnimation(R.raw.bouncing_loading);
        animation_view.setVisibility(View.VISIBLE);
        animation_view.playAnimation();
        // -1 makes the Lottie animation repeat forever, and it takes effect even though playback
        // has already started.
        animation_view.setRepeatCount(-1);
        if (viaSplashOrLogin) {
            handleSubscriptionStatus(UserSessionManager.blockedSnapshot);
        } else {
            userRepository.checkUserExists(new FirebaseRefs.FirestoreCallback() {
                @Override
                public void onError(Exception exceptionMsg) {
                    if (exceptionMsg != null) {
                        try {
                            // Firestore error code value
                            int code = (((FirebaseFirestoreException) exceptionMsg).code.value);
                            String message = exceptionMsg.getMessage();

                            // Logs whichever of code and message are present. For example, code 5
                            // with message "denied" logs both, while code 0 with no message logs
                            // only the bare tag.
                            if (code != DEFAULT_CODE && message != null) {
                                AppLogger.getInstance().log("userExists onError Session," +
                                        "Code: " + code + "," +
                                        "Message: " + message);
                            } else if (code != DEFAULT_CODE) {
                                AppLogger.getInstance().log("userExists onError Session," +
                                        "Code: " + code);
                            } else if (message != null) {
                                AppLogger.getInstance().log("userExists onError Session," +
                                        "Message: " + message);
                            } else {
                                AppLogger.getInstance().log("userExists onError Session");
                            }
                        } catch (Exception ignored) {
                            if (exceptionMsg.getMessage() != null && !exceptionMsg.getMessage().isEmpty()) {
                                AppLogger.getInstance().log("userExists onError in catch," + "Message: " + exceptionMsg.getMessage());
                            } else {
                                AppLogger.getInstance().log("userExists onError in catch");
                            }
                        }
                        // The full exception is logged as well as the summary line, whichever
                        // branch wrote that line.
                        AppLogger.getInstance().logException(exceptionMsg);
                    }
                    // Runs even when the exception is null, so every error callback ends at the
                    // dialog.
                    showErrorDialog();
                }


                @Override
                public void onSuccess() {
                    // onSuccess carries no snapshot, so there is nothing to route on and it is
                    // handled like an error.
                    showErrorDialog();
                }

                @Override
                public void onResult(AdAccountStore snapshot) {
                    handleSubscriptionStatus(snapshot);
                }
            });
        }
    }

    /**
     * The first failure offers a retry through RetryListener. Once errorShown is set, any later
     * failure shows the "retried" message and offers support through SupportClickListener instead.
     * Both dialogs are non-cancelable, so the user must press the button. No dialog is built while
     * the activity is finishing, but the first call still sets errorShown.
     */
    public void showErrorDialog() {
        if (!errorShown) {
            errorShown = true;
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                // not cancelable, alert icon
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                builder.setMessage(getString(R.string.something_went_wrong_retry));
                builder.setPositiveButton(R.string.retry, new RetryListener(this));
                // The dialog is kept in the field, replacing the reference to any earlier one.
                dialog = builder.create();
                dialog.show();
            }
        }
        else {
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                builder.setTitle(R.string.something_went_wrong_short);
                // not cancelable, alert icon
                builder.setCancelable(false);
                builder.setIcon(R.drawable.alerticon);
                builder.setMessage(getString(R.string.something_went_wrong_retried));
                builder.setPositiveButton(R.string.support, new SupportClickListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Missing fields turn into the string "null", so a missing status or plan matches no branch
     * and plan_first_buy reads false. a_current_period_end must be present and be a
     * DateValue for every branch, or this throws before any routing happens.
     */
    public final void handleSubscriptionStatus(AdAccountStore snapshot) {
        SimpleCallback callback;
        // A missing value becomes the text "null", which parseBoolean reads as false. Only text
        // equal to "true", ignoring case, counts as a first buy.
        boolean planFirstBuy = Boolean.parseBoolean(String.valueOf(snapshot.get("plan_first_buy")));
        List<String> planList = Arrays.asList("sm", "sy", "gm", "gy", "em", "ey", "rm", "ry");
        String status = String.valueOf(snapshot.get("a_status"));
        String subscriptionPlan = String.valueOf(snapshot.get("plan"));
        Object periodEnd = snapshot.get("a_current_period_end");
        Objects.requireNonNull(periodEnd);
        // The cast assumes the field was stored as a DateValue; any other type throws
        // ClassCastException.
        Date expirationDate = ((DateValue) periodEnd).toDate();
        Date now = new Date();
        int isExpired = 3;
        boolean verified = true;
        // An active status with a plan outside this list, such as "pm", matches none of the
        // branches below. Nothing then routes, and the loading animation keeps playing.
        final boolean plan = planList.contains(subscriptionPlan);
        if (planFirstBuy && status.equals("active") && plan) {
            // A period end one day ahead routes through loadAdAccountsThenRoute with a
            // SubscriptionRouter. A period end already past takes the expired path even though the
            // status still reads active.
            if (now.before(expirationDate)) {
                UserSessionManager.loadAdAccountsThenRoute(Session.current(), snapshot, verified, VerificationActivity.this, isExpired, new SubscriptionRouter(this));
            } else {
                // A stored adAccounts list is copied into the static cache by way of UserModel.
                // Otherwise an empty list replaces whatever was cached before.
                if (snapshot.get("adAccounts") != null) {
                    UserModel user = snapshot.toObject(UserModel.class);
                    Objects.requireNonNull(user);
                    UserSessionManager.cachedAdAccounts = user.adAccounts;
                } else {
                    UserSessionManager.cachedAdAccounts = new ArrayList<>();
                }
                // Both outcomes open the expired plan chooser, so navigation still happens when
                // loading the user fails.
                callback = new SimpleCallback() {
                    @Override
                    public void onSuccess() {
                        UserSessionManager.openChoosePlanExpired(VerificationActivity.this);
                    }

                    @Override
                    public void onError(Exception e) {
                        UserSessionManager.openChoosePlanExpired(VerificationActivity.this);
                    }
                };
                UserSessionManager.loadUserFromSnapshot(this, snapshot, verified, callback);
            }
        } else if (planFirstBuy && (status.equals("past_due") || status.equals("incomplete"))) {
            if (snapshot.get("adAccounts") != null) {
                UserModel user = snapshot.toObject(UserModel.class);
                Objects.requireNonNull(user);
                UserSessionManager.cachedAdAccounts = user.adAccounts;
            } else {
                UserSessionManager.cachedAdAccounts = new ArrayList<>();
            }
            callback = new SimpleCallback() {
                @Override
                public void onSuccess() {
                    UserSessionManager.openFailedPayment(VerificationActivity.this);
                }

                @Override
                public void onError(Exception e) {
                    UserSessionManager.openFailedPayment(VerificationActivity.this);
                }
            };
            UserSessionManager.loadUserFromSnapshot(this, snapshot, true, callback);
        } else if (planFirstBuy && (status.equals("canceled") || status.equals("unpaid"))) {
            if (snapshot.get("adAccounts") != null) {
                UserModel user = snapshot.toObject(UserModel.class);
                Objects.requireNonNull(user);
                UserSessionManager.cachedAdAccounts = user.adAccounts;
            } else {
                UserSessionManager.cachedAdAccounts = new ArrayList<>();
            }
            callback = new SimpleCallback() {
                @Override
                public void onSuccess() {
                    UserSessionManager.openChoosePlanExpired(VerificationActivity.this);
                }

                @Override
                public void onError(Exception e) {
                    UserSessionManager.openChoosePlanExpired(VerificationActivity.this);
                }
            };
            UserSessionManager.loadUserFromSnapshot(this, snapshot, verified, callback);
        } else if (!planFirstBuy && status.equals("off") || status.equals("incomplete_expired")) {
            if (snapshot.get("adAccounts") != null) {
                UserModel user = snapshot.toObject(UserModel.class);
                Objects.requireNonNull(user);
                UserSessionManager.cachedAdAccounts = user.adAccounts;
            } else {
                UserSessionManager.cachedAdAccounts = new ArrayList<>();
            }
            callback = new SimpleCallback() {
                @Override
                public void onSuccess() {
                    // The false argument is passed to the sign-up plan chooser on both outcomes.
                    UserSessionManager.openChoosePlanSignUp(VerificationActivity.this, false);
                }

                @Override
                public void onError(Exception e) {
                    UserSessionManager.openChoosePlanSignUp(VerificationActivity.this, false);
                }
            };
            UserSessionManager.loadUserFromSnapshot(this, snapshot, verified, callback);
        }
    }

    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    @OnClick(R.id.animation_view)
    public void setAnimation_view() {
        // Tapping the animation starts playback again.
        animation_view.playAnimation();
    }

    @OnClick(R.id.continue_button)
    public void setContinue_button() {
        // Forwards the fixed value 3 and the current isUpgrade and isRenewal flags to
        // openMainActivity.
        UserSessionManager.openMainActivity(this, 3, isUpgrade, isRenewal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase);
        // Binding must follow setContentView so that the decor view already holds the layout's
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Created before checkSubscription, because the fetch path in that method uses it.
        userRepository = new FirebaseRefs();
        // A missing extra reads as false, so a plain launch always fetches the user document.
        viaSplashOrLogin = getIntent().getBooleanExtra("viaSplashOrLogin", false);
        checkSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver registered in onResume, which keeps registration paired.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here means the layouts swap only while the activity is in the foreground.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
