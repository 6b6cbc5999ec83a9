/*
 * Declares an abstract Drawable base that adds no members of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {}
