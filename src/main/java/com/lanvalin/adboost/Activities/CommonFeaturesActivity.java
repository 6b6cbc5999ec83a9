/*
 * Shows a fixed list of feature descriptions in a vertical RecyclerView, entered and left through
 * a Material container-transform shared-element animation. onCreate first configures the window
 * transitions, then inflates the layout and binds the views through ButterKnife. It then records
 * the instance in a static weak reference and fills the adapter. The back button reverses the
 * screen through onBackPressed.
 */
package com.lanvalin.adboost.Activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Adapters.CommonFeaturesAdapter;
import com.lanvalin.adboost.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public class CommonFeaturesActivity extends BaseActivity {
    /**
     * Points at the most recently created instance without keeping it alive. It is overwritten on
     * each onCreate and may read as null once that activity is collected.
     */
    public static WeakReference<CommonFeaturesActivity> current;
    @BindView(R.id.back_button)
    public Button back_button;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    /**
     * Starts empty for each instance and is filled only in onCreate, before being passed to the
     * adapter.
     */
    public ArrayList<String> features = new ArrayList<>();

    /**
     * Builds a new transform on each call, so the enter and return transitions get separate
     * instances. Each one animates only the view with id main_layout, along an arc, over 300
     * milliseconds.
     */
    public final MaterialContainerTransform createTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300);
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion());
        return pathTransition;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window = getWindow();
        // Window features must be requested before any content is set, which is why this comes
        // before both super.onCreate and setContentView.
        window.requestFeature(13);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createTransition());
        window.setSharedElementReturnTransition(createTransition());
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_features);
        // This must follow setContentView so the bound ids exist under the decor view. It fills
        // back_button and recycler_view and attaches the back click handler.
        ButterKnife.bind(this, getWindow().getDecorView());
        current = new WeakReference<>(this);
        this.features.add("Create unlimited Campaigns");
        this.features.add("Create/update unlimited Ad Sets");
        this.features.add("Copy unlimited Super Ads which persist existing social engagement (likes, comments etc)");
        this.features.add("Use Layering feature on unlimited new or existing Ad Set to target the hottest audience in any niche");
        this.features.add("Create unlimited Split Test Campaigns with multiple Ad Sets and Ads in a few minutes");
        this.features.add("Apply single click No Overlap on unlimited Split Tests and save cost on the same overlapping audience & get better ROI");
        this.features.add("Check Ad Set Stats on unlimited Ad Sets before or after creating them + even on existing ones");
        this.features.add("Translate & Filter interests or pages in a few clicks to breakdown the best targeting");
        // The list is already full when the adapter is created, so the adapter starts with all
        // eight entries.
        CommonFeaturesAdapter commonFeaturesAdapter = new CommonFeaturesAdapter(this, this.features);
        this.recycler_view.setAdapter(commonFeaturesAdapter);
        this.recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commonFeaturesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }
}
