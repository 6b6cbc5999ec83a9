package unnamed;

/** Drops messages whose kind cannot be displayed. */
public final class MessageFilter implements Mapper {
  public static final MessageFilter INSTANCE = new MessageFilter();

  @Override
  public final Object apply(Object o) {
    final MessageEvent e = (MessageEvent) o;
    final int category = MessageKinds.kindOf(e.getHeader().getType());
    ri5 result;
    if (category != 0 && category != 1 && category != 2 && category != 3) {
      DebugLog.warn("Filtering non-displayable message");
      result = ri5.f();
    } else {
      result = new zl5<>(e);
    }
    return result;
  }
}
