/*
 * Draws its child content several times, moving each copy by a per-copy transform and fading it
 * between a start and an end opacity. The constructor registers the copies, offset and transform
 * animations on the layer with this object as listener. absorbContents must run before drawing or
 * any bounds or path query. It moves the contents that precede the repeater in the list into the
 * RepeaterGroup held in content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent
    implements RectMatrixDrawable, PathContent, ContentGroup, ValueAnimation.AnimationListener, KeyPathElement {

  /**
   * Scratch objects are reused by drawLayer and getPath, so the Path returned by getPath is
   * overwritten by the next call.
   */
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();

  public final InvalidatingDrawable drawable;
  public final CompositionLayer layer;
  public final String name;
  public final boolean hidden;
  public final ValueAnimation<Float, Float> copies;
  public final ValueAnimation<Float, Float> offset;
  public final RepeaterTransform transform;

  /**
   * Null until absorbContents runs; the delegating methods throw NullPointerException before then.
   */
  public RepeaterGroup content;

  public RepeaterContent(InvalidatingDrawable lottieDrawable, CompositionLayer layer, RepeaterModel
      repeater) {
    this.drawable = lottieDrawable;
    this.layer = layer;
    this.name = repeater.name;
    this.hidden = repeater.hidden;

    this.copies = repeater.copies.createAnimation();
    layer.addAnimation(copies);
    this.copies.listeners.add(this);

    this.offset = repeater.offset.createAnimation();
    layer.addAnimation(offset);
    this.offset.listeners.add(this);

    this.transform = new RepeaterTransform(repeater.transform);

    transform.addAnimations(layer);
    transform.setListener(this);
  }

  @Override
  public void applyBounds(RectF pathBounds, Matrix inputMatrix, boolean applyParents) {
    content.applyBounds(pathBounds, inputMatrix, applyParents);
  }

  @Override
  public void invalidate() {
    drawable.invalidateSelf();
  }

  @Override
  public void collectChildren(List<TreeNode> NodeEntries, List<TreeNode> childEntries) {
    content.collectChildren(NodeEntries, childEntries);
  }

  @Override
  public void absorbContents(ListIterator<TreeNode> iterator) {
    if (content != null) {
      // Contents are absorbed only once.
      return;
    }
    // Move the iterator back to this repeater.
    while (iterator.hasPrevious() && iterator.previous() != this) {
    }
    List<TreeNode> contents = new ArrayList<>();
    while (iterator.hasPrevious()) {
      contents.add(iterator.previous());
      iterator.remove();
    }
    // Reversing restores the original order. For example, list [A, B, R] yields contents [A, B]
    // and leaves the list as [R].
    Collections.reverse(contents);
    content = new RepeaterGroup(drawable, layer, "Repeater", hidden, contents, null);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth,
      List<KeyPath> resultConsumer, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, resultConsumer, currentPartialKeyPath, this);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    float startOpacity = this.transform.startOpacity.getValue() / 100f;
    float endOpacity = this.transform.endOpacity.getValue() / 100f;
    // Copies are drawn from the highest index down to 0, and fractional counts are truncated. With
    // copies 3.7, the loop draws i = 2, 1, 0; with copies below 1, it draws nothing.
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrix(i + offset));
      float progress = (float) i / copies;
      // Alpha interpolates by i / copies. With copies 4, start 100, end 50 and parentAlpha 255,
      // copy 2 gets progress 0.5, factor 0.75, and alpha 191.
      int newAlpha = (int) (parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, progress));
      content.drawLayer(canvas, matrix, newAlpha);
    }
  }

  @Override
  public Path getPath() {
    Path originalPath = content.getPath();
    path.reset();
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    for (int i = (int) copies - 1; i >= 0; i--) {
      // Unlike drawLayer, the path ignores the parent matrix and opacity; each copy is added with
      // only its own transform.
      matrix.set(transform.getMatrix(i + offset));
      path.addPath(originalPath, matrix);
    }
    return path;
  }

  @Override
  public String describe() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    // Transform properties are offered to the transform first. Otherwise COPIES or OFFSET replaces
    // that animation's callback, and any other property is ignored.
    if (transform.addValueCallback(property, callback)) {
      return;
    }
    if (property == PropertyKeys.COPIES) {
      ValueCallback<Float> oldCallback = this.copies.valueCallback;
      this.copies.valueCallback = (ValueCallback) callback;
    } else if (property == PropertyKeys.OFFSET) {
      ValueCallback<Float> oldCallback = this.offset.valueCallback;
      this.offset.valueCallback = (ValueCallback) callback;
    }
  }
}
