package unnamed;

public final class ObjectProvider implements InstanceProvider {

  @Override
  public Object get() {
    return new AnimationHost();
  }

  public static final class SingletonHolder {
    public static final ObjectProvider INSTANCE = new ObjectProvider();
  }
}
