/*
 * A provider that creates a new ImageLoadLogListener on every get. InstanceHolder keeps one shared
 * provider.
 */
package unnamed;

public final class DefaultInstanceProvider implements Provider {
   @Override
   public Object get() {
      return new ImageLoadLogListener();
   }

   public static final class InstanceHolder {
      public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
   }
}
