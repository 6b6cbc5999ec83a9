/*
 * Turns a MessageEvent into a Maybe. The Maybe holds the event when its header type maps to kind 0
 * through 3. Otherwise it is empty and a warning is logged. The filter keeps no state and is
 * shared through INSTANCE.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeJust;

/** Drops messages whose kind cannot be displayed. */
public final class MessageFilter implements Mapper {
  public static final MessageFilter INSTANCE = new MessageFilter();

  @Override
  public final Object apply(Object o) {
    final MessageEvent e = (MessageEvent) o;
    final int category = MessageKinds.kindOf(e.getHeader().getType());
    Maybe result;
    // Any other kind, including negative values, is dropped.
    if (category != 0 && category != 1 && category != 2 && category != 3) {
      DebugLog.warn("Filtering non-displayable message");
      result = Maybe.empty();
    } else {
      result = new MaybeJust<>(e);
    }
    return result;
  }
}
