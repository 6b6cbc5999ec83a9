/*
 * Listens to one Glide drawable load and, whether it succeeds or fails, stops and hides the Lottie
 * view passed in. Both callbacks return false, so Glide still applies the result or the error
 * drawable to the target itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvalin.adboost.Fragments.SettingsFragment;

/**
 * Load of the profile photo on the settings screen: when it is ready or has failed, the loading
 * animation shown meanwhile stops and is hidden. Returning false lets Glide set the photo (or the
 * error drawable) as usual.
 */
public final class PhotoLoadListener implements RequestListener<Drawable> {
    public final SettingsFragment fragment;
    public final LottieAnimationView loadingView;

    public PhotoLoadListener(SettingsFragment fragment, LottieAnimationView loadingView) {
        this.fragment = fragment;
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    /**
     * Cancels only while the animation runs, but always hides the view, so a view that was never
     * animating still ends up GONE.
     */
    private void hideLoading() {
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        loadingView.setVisibility(View.GONE);
    }
}
