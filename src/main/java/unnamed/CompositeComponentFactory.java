/*
 * Provider that builds a new InAppMessageDisplayManager on each get. It pulls one value from each
 * of nine injected providers and casts each one to the type the manager's constructor expects.
 * Every provider but one is called eagerly. The layout-config provider is wrapped in a
 * double-checked Lazy, so it runs only when the manager first asks for the value.
 */
package unnamed;

public final class CompositeComponentFactory implements Provider {
   /**
    * The providers are stored as given; get calls them in field order, so a provider with side
    * effects sees that order.
    */
   public final Provider rootProvider;
   public final Provider setProvider;
   public final Provider imageLoaderProvider;
   public final Provider impressionTimerProvider;
   public final Provider dismissTimerProvider;
   public final Provider windowControllerProvider;
   public final Provider appContextProvider;
   public final Provider bindingFactoryProvider;
   public final Provider animatorProvider;

   public CompositeComponentFactory(Provider rootProvider, Provider setProvider, Provider imageLoaderProvider, Provider impressionTimerProvider, Provider dismissTimerProvider, Provider windowControllerProvider, Provider appContextProvider, Provider bindingFactoryProvider, Provider animatorProvider) {
      this.rootProvider = rootProvider;
      this.setProvider = setProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.impressionTimerProvider = impressionTimerProvider;
      this.dismissTimerProvider = dismissTimerProvider;
      this.windowControllerProvider = windowControllerProvider;
      this.appContextProvider = appContextProvider;
      this.bindingFactoryProvider = bindingFactoryProvider;
      this.animatorProvider = animatorProvider;
   }

   @Override
   public final Object get() {
      Object root = this.rootProvider.get();
      // A fresh Lazy is made on every get, so two managers never share its cached value.
      dagger.Lazy layoutConfigs = dagger.internal.DoubleCheck.lazy(this.setProvider);
      Object imageLoader = this.imageLoaderProvider.get();
      Object impressionTimer = this.impressionTimerProvider.get();
      Object dismissTimer = this.dismissTimerProvider.get();
      Object windowController = this.windowControllerProvider.get();
      Object appContext = this.appContextProvider.get();
      Object bindingFactory = this.bindingFactoryProvider.get();
      Object animator = this.animatorProvider.get();
      // A provider that returns some other type makes this cast throw ClassCastException; the
      // argument order must match the constructor.
      return new InAppMessageDisplayManager((InAppMessagingCore) root, layoutConfigs, (com.bumptech.glide.RequestManager) imageLoader, (RenewableTimer) impressionTimer, (RenewableTimer) dismissTimer, (PopupWindowHelper) windowController, (android.app.Application) appContext, (BindingFactory) bindingFactory, (MessageAnimator) animator);
   }
}
