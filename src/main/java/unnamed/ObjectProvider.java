/*
 * Provider creating a new MessageAnimator per get; SingletonHolder shares one provider.
 */
package unnamed;

public final class ObjectProvider implements Provider {

  @Override
  public Object get() {
    return new MessageAnimator();
  }

  public static final class SingletonHolder {
    public static final ObjectProvider INSTANCE = new ObjectProvider();
  }
}
