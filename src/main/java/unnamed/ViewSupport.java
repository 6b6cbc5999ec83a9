/*
 * Groups thin static wrappers by API level, and each method passes its arguments straight to
 * ViewCompat and returns its result unchanged. A shared atomic counter, starting at 1, holds the
 * next generated view id, and any thread can read or bump it without locking.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * View helpers by API level (AndroidX ViewCompat's): each hands on to the served ViewCompat.
 */
public final class ViewSupport {

    /** The next id handed out for generated view ids. */
    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    private ViewSupport() {
    }

    /**
     * Each holder is final and has only a private constructor, so it is never instantiated and
     * only its static methods are used.
     */
    public static final class Api16 {
        private Api16() {
        }

        public static void setBackground(View view, Drawable background) {
            ViewCompat.setBackground(view, background);
        }
    }

    public static final class Api19Methods {
        private Api19Methods() {
        }

        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }

    public static final class Api21Methods {
        private Api21Methods() {
        }

        public static String getTransitionName(View view) {
            return ViewCompat.getTransitionName(view);
        }

        public static void setTransitionName(View view, String transitionName) {
            ViewCompat.setTransitionName(view, transitionName);
        }
    }
}
