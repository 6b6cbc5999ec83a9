package unnamed;

import java.util.List;

public interface ContentVisitor {

  void resolveKeyPath(ElementPath keyPath, int depth, List<ElementPath> accumulator, ElementPath currentPartialKeyPath);

  <T> void addValueCallback(T property, PropertyCallback<T> callback);
}
