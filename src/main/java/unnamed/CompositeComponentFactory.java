package unnamed;

public final class CompositeComponentFactory implements InstanceProvider {
   public final InstanceProvider rootProvider;
   public final InstanceProvider setProvider;
   public final InstanceProvider imageLoaderProvider;
   public final InstanceProvider impressionTimerProvider;
   public final InstanceProvider dismissTimerProvider;
   public final InstanceProvider windowControllerProvider;
   public final InstanceProvider appContextProvider;
   public final InstanceProvider bindingFactoryProvider;
   public final InstanceProvider animatorProvider;

   public CompositeComponentFactory(InstanceProvider rootProvider, InstanceProvider setProvider, InstanceProvider imageLoaderProvider, InstanceProvider impressionTimerProvider, InstanceProvider dismissTimerProvider, InstanceProvider windowControllerProvider, InstanceProvider appContextProvider, InstanceProvider bindingFactoryProvider, InstanceProvider animatorProvider) {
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
      LazyValue layoutConfigs = Lazies.lazy(this.setProvider);
      Object imageLoader = this.imageLoaderProvider.get();
      Object impressionTimer = this.impressionTimerProvider.get();
      Object dismissTimer = this.dismissTimerProvider.get();
      Object windowController = this.windowControllerProvider.get();
      Object appContext = this.appContextProvider.get();
      Object bindingFactory = this.bindingFactoryProvider.get();
      Object animator = this.animatorProvider.get();
      return new MessageDisplay((InAppMessagingCore) root, layoutConfigs, (ImageLoader) imageLoader, (ImpressionTimer) impressionTimer, (DismissTimer) dismissTimer, (WindowController) windowController, (AppContextHolder) appContext, (BindingFactory) bindingFactory, (MessageAnimator) animator);
   }
}
