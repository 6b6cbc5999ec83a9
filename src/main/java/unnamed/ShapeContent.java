/*
 * Lottie shape content that turns an animated path into an Android Path, trimmed by trim-path
 * contents that come before it. The result is cached in one reused Path and rebuilt on demand: the
 * animation and each collected trim call onValueChanged, which marks the cache invalid and asks
 * the drawable to redraw.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeContent implements PathProvider, ValueAnimation.Listener {

  public final Path path = new Path();
  public final String name;

  public final com.airbnb.lottie.LottieDrawable drawable;

  public final boolean isClosed;

  public final ValueAnimation<?, Path> pathAnimation;

  public boolean pathValid;

  public TrimPathGroup trimPaths;

  public ShapeContent(com.airbnb.lottie.LottieDrawable drawable, LayerBase layer, ShapePath shape) {
    this.trimPaths = new TrimPathGroup();
    this.name = shape.name;
    this.isClosed = shape.isClosed;
    this.drawable = drawable;
    this.pathAnimation = shape.edgeTreatment.createAnimation();
    layer.addAnimation(this.pathAnimation);
    this.pathAnimation.listeners.add(this);
  }

  @Override
  public String describe() {
    return name;
  }

  @Override
  public void onValueChanged() {
    this.pathValid = false;
    this.drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
    for(int i = 0; i < contentsBefore.size(); ++i) {
      TreeNode content = contentsBefore.get(i);
      if(content instanceof TrimContent) {
        TrimContent trim;
        // Only trims of type 1 are collected; each also gets this object as listener, so its
        // changes invalidate the cached path.
        if(((trim = (TrimContent)content).type) == 1) {
          this.trimPaths.contents.add(trim);
          trim.listeners.add(this);
        }
      }
    }

  }

  @Override
  public Path getPath() {
    if(this.pathValid) {
      return this.path;
    } else {
      this.path.reset();
      // With isClosed set the path is left empty after reset, and that empty result is cached as
      // well.
      if(this.isClosed) {
        this.pathValid = true;
        return this.path;
      } else {
        this.path.set(this.pathAnimation.getValue());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
      }
    }
  }
}
