/*
 * Shows the coupon instructions screen, entering and leaving through a Material
 * container-transform shared-element transition. Its back button behaves like a system back press.
 */
package com.lanvalin.adboost.Activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.R;

import java.lang.ref.WeakReference;

import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public class HowToApplyACouponActivity extends BaseActivity {
    @BindView(R.id.back_button)
    public Button back_button;

    /**
     * Builds a 300 ms container transform on main_layout that moves along an arc. Each call
     * returns a new object, so the enter and return transitions get separate instances.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300L);
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion());

        return pathTransition;
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transitions feature is requested before super.onCreate and setContentView, because
        // window features must be requested before content is added.
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_apply_coupon);
        // Binding against the decor view makes the back_button lookup search the whole window.
        ButterKnife.bind(this, getWindow().getDecorView());
        WeakReference<HowToApplyACouponActivity> weakActivity = new WeakReference<>(HowToApplyACouponActivity.this);
    }
}
