/*
 * Shows the ad accounts list for the ad-set flow, with a Lottie shimmer while it loads. On the
 * first view creation it starts the shimmer and posts UpdateAdAccountsRunnable. When the view is
 * recreated it reuses the stored accounts: it shows either an empty-state image or the list, and
 * it postpones the enter transition until the list has been laid out. setAccounts builds the
 * adapter, and a one-shot pre-draw listener then scrolls back to scrollPosition. Screen views go
 * to both event loggers on every resume.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.AdAccountAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.DismissProgressDialog;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.UpdateAdAccountsRunnable;
import unnamed.AdAccountActionListener;
import androidx.core.content.ContextCompat;

public class AdAccountFragment extends Fragment {

    /**
     * Set to true on the first onViewCreated. Later view recreations of the same fragment instance
     * skip the loading path and use the accounts field.
     */
    public Boolean loaded = false;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    /**
     * Adapter position to return to once the list is redrawn. A value of 0 or less means no scroll
     * and no loading dialog.
     */
    public int scrollPosition = 0;
    public AdAccountAdapter adapter;
    public ProgressDialog loadingDialog;
    public Activity activity;


    /**
     * Rendered by onViewCreated when the view is recreated. Emptiness here decides between the
     * empty-state art and the list.
     */
    public ArrayList<AdAccountModel> accounts = new ArrayList<>();

    public FirebaseEventLogger analytics;

    /**
     * The adapter gets the accounts argument, not the field. A new adapter and layout manager
     * replace any earlier ones on each call, so repeated calls never stack data.
     */
    public void setAccounts(ArrayList<AdAccountModel> accounts) {
        adapter = new AdAccountAdapter(AdAccountFragment.this.getActivity(), accounts, new AdAccountActionListener() {
            @Override
            public void onLockedAccount() {
                String message = getString(R.string.ad_acc_locked);
                Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
                View view = snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
                snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));
                Animation animationFadeOut = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                view.setAnimation(animationFadeOut);
                TextView textView = view.findViewById(R.id.snackbar_text);
                textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
                AppUiHelpers.setTextColorAndShow(activity, R.color.white, textView, snackbar);

            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // onPreDraw fires before the next frame. Both branches remove the listener, so the restore
        // logic runs exactly once per setAccounts call. Returning true lets that frame draw.
        recycler_view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Scroll back to the saved position once, showing a loading dialog while it settles
                        if (scrollPosition > 0) {
                            // A fresh RecyclerView.State is passed because LinearLayoutManager's
                            // smooth scroll only needs it for the call signature, not for saved
                            // state.
                            linearLayoutManager.smoothScrollToPosition(recycler_view, new RecyclerView.State(), scrollPosition);
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            loadingDialog = new ProgressDialog(AdAccountFragment.this.activity, R.style.CalenderStyle);
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage("Loading...");
                            loadingDialog.show();
                            // The dialog delay grows 10 ms per position, capped at 3000 ms. For
                            // example, position 50 gives 500 ms and position 400 gives 3000 ms.
                            new Handler().postDelayed(new DismissProgressDialog(AdAccountFragment.this), Math.min(scrollPosition * 10, 3000));
                        } else {
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Pairs with postponeEnterTransition in onViewCreated, so the
                            // transition starts once the list is ready to draw.
                            startPostponedEnterTransition();
                        }
                        return true;
                    }
                });

    }


    public AdAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_adacc, container, false);
        ButterKnife.bind(this, root);
        // The logger is built from the AddToAdSetActivity singleton, not from this fragment's
        // context.
        analytics = new FirebaseEventLogger(AddToAdSetActivity.getInstance());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseEventLogger firebaseEventLogger = analytics;
        // The same event name goes to the Firebase analytics logger and to the chained ads event
        // logger.
        firebaseEventLogger.analytics.logEvent("screen_ad_acc", null);
        firebaseEventLogger.facebookEvents.logger.logger.logEvent("screen_ad_acc", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();

        if (!loaded) {
            loaded = true;
            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            // -1 is Lottie's infinite repeat count, so the shimmer loops until cancelAnimation is
            // called.
            shimmer_loading.setRepeatCount(-1);
            // The 300 ms delay lets the shimmer appear before UpdateAdAccountsRunnable runs with
            // this fragment.
            new Handler().postDelayed(new UpdateAdAccountsRunnable(this), 300);
        } else {
            // Both branches below must end in startPostponedEnterTransition, either directly or
            // through setAccounts' pre-draw listener. Otherwise the enter transition stays held.
            postponeEnterTransition();
            if (this.accounts.isEmpty()) {
                recycler_view.setVisibility(View.GONE);
                shimmer_loading.cancelAnimation();
                shimmer_loading.setVisibility(View.GONE);
                search_not_found_art.setVisibility(View.VISIBLE);
                startPostponedEnterTransition();
            } else {
                search_not_found_art.setVisibility(View.GONE);
                shimmer_loading.cancelAnimation();
                shimmer_loading.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
                setAccounts(this.accounts);
            }
        }
    }


}
