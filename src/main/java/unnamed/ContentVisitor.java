/*
 * Contract for content that resolves key paths into an accumulator and accepts Lottie value
 * callbacks for properties.
 */
package unnamed;

import java.util.List;

public interface ContentVisitor {

  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

  <T> void addValueCallback(T property, com.airbnb.lottie.value.LottieValueCallback<T> callback);
}
