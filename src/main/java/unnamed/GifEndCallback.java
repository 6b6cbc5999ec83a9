/*
 * When an animation ends, the callback removes itself from the GifDrawable it was registered on,
 * so the drawable stops holding this callback and, through it, the load listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Added to the splash GIF's animation callbacks once the GIF is ready (it plays once). Routing does
 * not wait for it: SplashActivity's 1500 ms timer moves on. When the single loop ends the callback
 * takes itself off the drawable, so the finished GIF holds no reference back to the load listener.
 */
public final class GifEndCallback extends Animatable2Compat.AnimationCallback {
    public final LoadListener listener;

    public GifEndCallback(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        // Only a GifDrawable is unregistered from; on any other drawable type the callback stays
        // registered.
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).unregisterAnimationCallback(this);
        }
    }
}
