/*
 * Supplies the Application stored in an ApplicationHolder each time get is called.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class ApplicationProvider implements Provider {
   public final ApplicationHolder module;

   public ApplicationProvider(ApplicationHolder module) {
      this.module = module;
   }

   @Override
   public Object get() {
      // The holder is read on every call, so a holder whose application is still null makes get
      // throw NullPointerException instead of returning null.
      Application application = module.application;
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      return application;
   }
}
