/*
 * Creates a tree node for a given Lottie drawable and layer.
 */
package unnamed;

public interface TreeNodeFactory {
   TreeNode create(com.airbnb.lottie.LottieDrawable drawable, LayerBase layer);
}
