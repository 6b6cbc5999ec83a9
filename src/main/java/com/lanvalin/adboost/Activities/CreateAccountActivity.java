/*
 * Collects the sign-up fields into public fields and drives the Facebook-then-Firebase sign-in
 * from the sign-up tap. onCreate binds the views, fills the gender and country spinners and picks
 * defaults, so every field except the birthday has a value from the start. The tap checks the
 * birthday, captures company and designation, shows the loading animation and starts Facebook
 * login. A Facebook token leads to handleFacebookAccessToken, and every failure along the way
 * calls stopLoading and shows a snackbar so the form can be tried again. A connectivity receiver,
 * registered between onResume and onPause, swaps between the form and the offline panel.
 */
package com.lanvalin.adboost.Activities;

import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.FacebookException;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AccountExistsCallback;
import unnamed.AdAccountFetcher;
import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.CallbackManager;
import unnamed.CallbackManagerImpl;
import unnamed.FacebookCredential;
import unnamed.FirebaseUser;
import unnamed.FontLoader;
import unnamed.LoginCallback;
import unnamed.LoginResult;
import unnamed.PrefsHolder;
import unnamed.Session;
import unnamed.SessionStore;
import unnamed.Task;
import unnamed.UserSessionManager;

/**
 * The sign-up form, opened from onboarding, the login screen's link and the account-not-exists dialog
 * (UserSessionManager.openCreateAccount). It asks for birthday, country and gender (company and
 * designation are optional), then signs up with Facebook: the Facebook token signs in to Firebase,
 * and the user document is looked up (AccountExistsCallback). An existing document shows the
 * account-exists dialog; a missing one goes on to the profile and the new user document (whose
 * writers read this screen's fields), then to plan selection. The direct link goes to login, and
 * the offline panel shows while there is no network.
 */
public class CreateAccountActivity extends BaseActivity {

    /**
     * Spinner positions index this list directly, so its order is the order shown and position 0
     * is the default gender.
     */
    public static final List<String> GENDERS = Arrays.asList("Male", "Female", "Other");

    @BindView(R.id.gender_dropdown_frame)
    public LinearLayout gender_dropdown_frame;
    @BindView(R.id.gender_dropdown)
    public Spinner gender_dropdown;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.country_dropdown_frame)
    public LinearLayout country_dropdown_frame;
    @BindView(R.id.country_dropdown)
    public Spinner country_dropdown;
    @BindView(R.id.bday_frame)
    public LinearLayout bday_frame;
    @BindView(R.id.bday_text_view)
    public TextView bday_text_view;
    @BindView(R.id.signup_button)
    public FrameLayout signup_button;
    @BindView(R.id.company_edit_text)
    public EditText company_edit_text;
    @BindView(R.id.designation_edit_text)
    public EditText designation_edit_text;
    @BindView(R.id.loading_view_create)
    public LottieAnimationView loading_view_create;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.next_step)
    public TextView next_step;
    @BindView(R.id.direct_link)
    public TextView direct_link;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    /**
     * The Firestore the new user document is written to (FbUserDataCallback).
     */
    public static final class Database {
        /**
         * Resolved once, when Database is constructed in onCreate; other code reaches it through
         * the activity's database field.
         */
        public final FirebaseFirestore db = FirebaseFirestore.getInstance();
    }

    public Database database;
    public FirebaseAuth firebaseAuth;
    /**
     * The same instance is passed to both logIn and registerCallback, which ties the login outcome
     * to the callback registered on this screen.
     */
    public CallbackManager callbackManager;
    public AdAccountFetcher accountFetcher;
    /**
     * The account-exists dialog (AccountExistsCallback) and its builder.
     */
    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;

    /**
     * The form's values, read when the account is created: gender ("Male", "Female" or "Other"),
     * country (its name, also kept as location, with its ISO code as locationCode), company and
     * designation (trimmed text, possibly empty), and the birthday (month zero-based; the text
     * view holds it as "yyyy-MM-dd").
     */
    public String gender;
    public String country;
    public String location;
    public String locationCode;
    public String company = "";
    public String designation = "";
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Sign-up will not go on until this is true. The picker sets it only after filling all three
     * parts, and nothing resets it, so a later picker reopens on the chosen date.
     */
    public boolean birthdaySet = false;

    /**
     * Parallel lists: the name at each index belongs to the code at the same index, and setCountry
     * depends on that. Both are filled once, in onCreate.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryCodes = new ArrayList<>();

    /**
     * Each connectivity broadcast rechecks the network and shows either the form or the offline
     * panel.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshConnectionState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // Must come after setContentView so that the bound views exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        firebaseAuth = FirebaseAuth.getInstance();
        callbackManager = new CallbackManagerImpl();
        accountFetcher = new AdAccountFetcher(this);
        database = new Database();

        next_step.setText("Next, log in with Facebook: your account is made from your Facebook profile.");

        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, GENDERS);
        gender_dropdown.setAdapter(genderAdapter);
        gender_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gender = GENDERS.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Set directly so gender is non-null even before the spinner's listener first reports a
        // selection.
        gender = GENDERS.get(0);

        // Every ISO country, by its English name; the device's country is picked first.
        ArrayList<Locale> locales = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // A locale with an empty language and only a country code yields just the country's
            // display name.
            locales.add(new Locale("", code));
        }
        // Sorting by English display name makes the dropdown alphabetical; names and codes are
        // then read from the same sorted locales in one pass, which keeps them aligned.
        Collections.sort(locales, (a, b) -> a.getDisplayCountry(Locale.ENGLISH).compareTo(b.getDisplayCountry(Locale.ENGLISH)));
        for (Locale locale : locales) {
            countryNames.add(locale.getDisplayCountry(Locale.ENGLISH));
            countryCodes.add(locale.getCountry());
        }
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, countryNames);
        country_dropdown.setAdapter(countryAdapter);
        country_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setCountry(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // indexOf returns -1 when the default locale has no country, or one outside the ISO list;
        // Math.max turns that into 0, the first name alphabetically. Example: a default locale
        // with country "FR" selects France's index in the sorted list.
        int deviceCountry = countryCodes.indexOf(Locale.getDefault().getCountry());
        setCountry(Math.max(deviceCountry, 0));
        // setCountry runs before setSelection, so the fields are filled even if the spinner's
        // listener has not fired yet.
        country_dropdown.setSelection(Math.max(deviceCountry, 0));
    }

    /**
     * Position must be a valid spinner index. country and location always get the same name, and
     * locationCode gets the two-letter code at the same index.
     */
    public final void setCountry(int position) {
        country = countryNames.get(position);
        location = country;
        locationCode = countryCodes.get(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to the screen counts as another view in both
        // event loggers.
        FirebaseAnalytics.getInstance(this).logEvent("screen_create_account", null);
        new AdsEventTracker(this).logger.logger.logEvent("screen_create_account", null);
        // Registered here and unregistered in onPause, so the receiver is never left registered
        // while the screen is paused. The direct call below sets the panels at once instead of
        // waiting for a broadcast.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        refreshConnectionState();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Back returns to the welcome screen, sliding back.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the press itself does not finish this screen; only
        // the welcome screen is opened.
        UserSessionManager.openWelcome(this, 3);
    }

    @Override
    public void finishAfterTransition() {
        // Calls plain finish instead of the transition version, so leaving skips any
        // shared-element return animation.
        super.finish();
    }

    /**
     * The form shows while online; offline only the offline panel shows.
     */
    public final void refreshConnectionState() {
        if (UserSessionManager.isNetworkAvailable(this)) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // The network check runs synchronously on the UI thread. By the time this method returns,
        // the button is visible again and the animation is stopped and hidden.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(ValueAnimator.INFINITE);
        refreshConnectionState();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    @OnClick(R.id.gender_dropdown_frame)
    public void setGender_dropdown_frame() {
        // The surrounding frame is the tap target; performClick opens the spinner's own dropdown.
        gender_dropdown.performClick();
    }

    @OnClick(R.id.country_dropdown_frame)
    public void setCountry_dropdown_frame() {
        // Same as the gender frame: tapping the frame opens the country dropdown.
        country_dropdown.performClick();
    }

    /**
     * A date picker up to today; the birthday is shown as "yyyy-MM-dd" (zero-padded).
     */
    @OnClick(R.id.bday_frame)
    public void setBday_frame() {
        Calendar calendar = Calendar.getInstance();
        // Before any choice, the picker opens 25 years before today on today's month and day;
        // after a choice, it reopens on the saved date.
        int year = birthdaySet ? birthYear : calendar.get(Calendar.YEAR) - 25;
        int month = birthdaySet ? birthMonth : calendar.get(Calendar.MONTH);
        int day = birthdaySet ? birthDay : calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.CalenderStyle, (view, y, m, d) -> {
            birthYear = y;
            birthMonth = m;
            birthDay = d;
            birthdaySet = true;
            // DatePickerDialog months run from 0 to 11, so one is added for display, and Locale.US
            // keeps the digits ASCII. Example: m = 0 and d = 7 show month 01 and day 07.
            bday_text_view.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d));
        }, year, month, day);
        // The maximum is the current moment, so a future birthday cannot be picked.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.direct_link)
    public void setDirect_link() {
        UserSessionManager.openLogin(this, 0);
    }

    /**
     * Checks the form, hides it behind the loading animation and starts Facebook login. Cancel and
     * error bring the form back; success goes on to the Firebase sign-in.
     */
    @OnClick(R.id.signup_button)
    public void setSignup_button() {
        // Gender and country always hold defaults, so the birthday is the only field that can be
        // missing.
        if (!birthdaySet) {
            showMessage("Please choose your date of birth.");
            return;
        }
        // Company and designation are read only at this tap; edits made while login runs are not
        // picked up.
        company = String.valueOf(company_edit_text.getText()).trim();
        designation = String.valueOf(designation_edit_text.getText()).trim();
        // The loading view replaces the sign-up button and the link, so neither can be tapped
        // again while login runs.
        showProgress();

        FirebaseAnalytics.getInstance(this).logEvent("signup_button", null);
        new AdsEventTracker(this).logger.logger.logEvent("signup_button", null);
        // Asks for email, the public profile and two page permissions; the callback registered
        // next, on the same callbackManager, receives the outcome.
        PrefsHolder.getInstance().logIn(this, callbackManager,
                Arrays.asList("email", "public_profile", "pages_show_list", "pages_read_engagement"));
        PrefsHolder.getInstance().registerCallback(callbackManager, new LoginCallback() {
            @Override
            public void onSuccess(Object loginResult) {
                // Only the success path leaves the loading view up; the Firebase step decides what
                // comes next.
                handleFacebookAccessToken(((LoginResult) loginResult).accessToken);
            }

            @Override
            public void onCancel() {
                showMessage(getString(R.string.usercancelled));
                stopLoading();
            }

            @Override
            public void onError(FacebookException error) {
                Analytics.getInstance().log("Fb LoginManager onError signup");
                Analytics.getInstance().recordException(error);
                stopLoading();
                showMessage(getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Signs in to Firebase with the Facebook token, then looks the user document up.
     */
    public final void handleFacebookAccessToken(Session token) {
        // The Facebook token string is wrapped as a Firebase credential, and the completion
        // listener is registered against this activity.
        Task task = firebaseAuth.signInWithCredential(new FacebookCredential(token.token));
        task.addOnCompleteListener(this, completed -> {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            // Both a successful task and a current user are required; a successful task with no
            // user is treated as a failure.
            if (completed.isSuccessful() && user != null) {
                Log.e("Firebase Signup", "signInWithCredential:success");
                // The Firebase uid and the Facebook session go to the callback that handles the
                // existing-or-new branch; the loading view stays up until that callback acts.
                new AdAccountSaver().fetchUser(new AccountExistsCallback(this, new SessionStore(user.getUid()), token));
            } else {
                Log.e("Firebase Signup", "signInWithCredential:failure", completed.getException());
                // Hiding progress brings back the sign-up button so the user can try again.
                stopLoading();
                showMessage(getString(R.string.something_went_wrong));
            }
        });
    }

    public final void showProgress() {
        // Animates the swap of the button and link for the loading view along the vertical axis.
        TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        loading_view_create.setVisibility(View.VISIBLE);
        loading_view_create.playAnimation();
        // The animation repeats without end until hideProgress cancels it.
        loading_view_create.setRepeatCount(ValueAnimator.INFINITE);
        signup_button.setVisibility(View.GONE);
        direct_link.setVisibility(View.GONE);
    }

    /**
     * Brings the form's buttons back and stops the loading animation.
     */
    public final void hideProgress() {
        TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        signup_button.setVisibility(View.VISIBLE);
        direct_link.setVisibility(View.VISIBLE);
        // Cancelled only while it is running; the view is hidden either way.
        if (loading_view_create.isAnimating()) {
            loading_view_create.cancelAnimation();
        }
        loading_view_create.setVisibility(View.GONE);
    }

    /**
     * Same as hideProgress; every failure path in the login flow calls this name.
     */
    public final void stopLoading() {
        hideProgress();
    }

    /**
     * Short snackbar with the theme background, as on the login screen.
     */
    public final void showMessage(String message) {
        // Shown on main_layout for a short time; the background, slide-up animation, bold font and
        // white text are all applied before show.
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        // The null checks cover destruction before the view was bound or before any dialog was
        // built. A dialog still showing after onDestroy would leak its window.
        if (loading_view_create != null && loading_view_create.isAnimating()) {
            loading_view_create.cancelAnimation();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }
}
