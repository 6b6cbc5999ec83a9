/*
 * Shows a preview of one layer's page-plus-interest models or interest models. onCreateView reads
 * the list and header text from the arguments. onViewCreated holds the shared-element enter
 * transition until the first draw, shows a looping Lottie animation and posts a
 * PreviewLoadRunnable for this fragment to run one second later. onResume logs an analytics event
 * each time the fragment comes back to the foreground.
 */
package com.lanvalin.adboost.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.PreviewInterestAdapter;
import com.lanvalin.adboost.Adapters.PreviewPageAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.FirebaseEventLogger;
import unnamed.PreviewLoadRunnable;

public class PreviewFragment extends Fragment {
    public String layersText;
    public PreviewPageAdapter pageAdapter;
    public PreviewInterestAdapter interestAdapter;
    public ArrayList<PagePlusInterestModel> pageInterestModels = new ArrayList<>();
    public ArrayList<InterestModel> interestModels = new ArrayList<>();
    /**
     * Read from the arguments in onCreateView and decides which of the two model lists gets
     * filled; it stays null when the fragment has no arguments.
     */
    public Boolean isPageModel;

    public Handler handler;
    /**
     * Both are set in onViewCreated, so they are null until the view exists.
     */
    public Runnable loadRunnable;

    @BindView(R.id.shimmer_loading) public LottieAnimationView shimmer_loading;

    @BindView(R.id.recycler_view) public RecyclerView recycler_view;
    @BindView(R.id.main_layout) public RelativeLayout main_layout;
    @BindView(R.id.text_view) public TextView textView;
    @BindView(R.id.layer_empty_art) public ImageView layer_empty_art;

    public PreviewFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layer_preview,container,false);
        ButterKnife.bind(this,view);

        if (getArguments() != null) {
            // Gives main_layout the transition name passed in, so a shared-element transition can
            // pair it with the view it starts from.
            String transitionName = getArguments().getString("fragment_container_transform");
            main_layout.setTransitionName(transitionName);

            // getBoolean returns false when the key is absent, so a missing flag selects the
            // interest-model branch.
            isPageModel = getArguments().getBoolean(getString(R.string.isPageModel));
            if(isPageModel) {
                pageInterestModels = getArguments().getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
                StringBuilder sb = new StringBuilder();
                // The header is the layers argument, then " | ", then whatever appendSizeAndSuffix
                // adds for the list with " interest/s". Both branches build it the same way and
                // differ only in the key and the list used.
                sb.append(getArguments().getString(getString(R.string.layers))).append(" | ");
                layersText = AppUiHelpers.appendSizeAndSuffix(pageInterestModels,sb," interest/s");
                textView.setText(layersText);
        }
        else {
                interestModels = getArguments().getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
                StringBuilder sb = new StringBuilder();
                sb.append(getArguments().getString(getString(R.string.layers))).append(" | ");
                layersText = AppUiHelpers.appendSizeAndSuffix(interestModels,sb," interest/s");
                textView.setText(layersText);
            }

        }

        getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new logger is built around AddToAdSetActivity's instance on every resume, so the
        // preview event is logged each time the fragment resumes, not once.
        FirebaseEventLogger analyticsTracker = new FirebaseEventLogger(AddToAdSetActivity.getInstance());
        analyticsTracker.logPreviewPageAndInterest();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The enter transition waits until the view is ready to draw. The pre-draw listener
        // removes itself first so it starts the transition only once, and returning true lets that
        // frame draw.
        postponeEnterTransition();
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                return true;
            }
        });

        // The list stays hidden and the animation loops with an INFINITE repeat count; nothing in
        // this class changes either state back.
        recycler_view.setVisibility(View.GONE);

            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            shimmer_loading.setRepeatCount(LottieDrawable.INFINITE);

        // Handler() uses the calling thread's looper, here the main thread, so the runnable runs
        // on the UI thread after 1000 ms.
        handler = new Handler();
        loadRunnable = new PreviewLoadRunnable(this);
        handler.postDelayed(loadRunnable,1000);
    }
}
