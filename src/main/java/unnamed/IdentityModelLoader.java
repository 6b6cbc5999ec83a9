package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;


/**
 * A {@link ModelLoader} that wraps model objects which serve as their own data.
 *
 * <p>It simply wraps the input model without any additional data fetching logic.</p>
 *
 * @param <Model> the type of the model used to load the image resource.
 */
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

  /**
   * A factory for creating {@link ModelLoader} loaders with identity semantics.
   *
   * @param <Model> The type of model for which this loader can load data.
   */
  @SuppressWarnings("WeakerAccess")
public static class IdentityFactory<Model> implements ModelLoaderFactory<Model, Model> {
    /**
     * Singleton instance of the {@code IdentityFactory}.
     */
    @SuppressWarnings("unchecked")
    public static final IdentityFactory<?> INSTANCE =
        new IdentityFactory<Object>();

    /**
     * Constructs an {@code IdentityFactory}.
     *
     * @deprecated Use {@link #INSTANCE} directly.
     */
    @Deprecated
    public IdentityFactory() {}

    /**
     * Returns the shared {@code IdentityModelLoader}.
     *
     * @param multiFactory {@code MultiModelLoaderFactory} (not used).
     * @return The {@code IdentityModelLoader<Model>} singleton.
     */
    @SuppressWarnings({"unused"})
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Singleton instance of {@link IdentityModelLoader}.
   */
  @SuppressWarnings("unchecked")
  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<Object>();

  /**
   * Constructs an {@code IdentityModelLoader}.
   *
   * @deprecated Use {@link #INSTANCE} directly.
   */
  @Deprecated
  public IdentityModelLoader() {}

  /**
   * Creates a {@link ModelLoader.LoadData} for the given model.
   *
   * @param model  The model to wrap.
   * @param width  Requested width (unused).
   * @param height Requested height (unused).
   * @param options Image loading options (unused).
   * @return A {@code LoadData} with the model itself used as the key.
   */
  @Override
  public ModelLoader.LoadData<Model> buildLoadData(
      Model model, int width, int height, Options options) {
    return new ModelLoader.LoadData<>(new ObjectKey(model), new DirectDataFetcher<>(model));
  }

  /**
   * Indicates that this loader can handle any model.
   *
   * @param model The model being loaded (ignored).
   * @return Always {@code true}.
   */
  @Override
  public boolean handles(Model model) {
    return true;
  }

  /**
   * A {@code DataFetcher} that simply returns the model as the result.
   *
   * @param <Model> The type of the model being wrapped.
   */
  @SuppressWarnings("WeakerAccess")
public static class DirectDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    /**
     * Constructs a {@code DirectDataFetcher} for the given model.
     * @param model The model to "fetch" data from.
     */
    public DirectDataFetcher(Model model) {
      this.model = model;
    }

    /**
     * Returns the class of the model being loaded.
     *
     * @return The model class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<Model> getDataClass() {
      return (Class<Model>) model.getClass();
    }

    /**
     * Delivers the model instance as the “data” to the callback.
     *
     * @param priority Unused.
     * @param callback The callback to receive the model.
     */
    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
      callback.onDataReady(model);
    }

    /**
     * No-op; nothing to clean up.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * No-op; cannot cancel a direct return.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    /**
     * Indicates that this data was fetched locally (from the model itself).
     *
     * @return {@link DataSource#LOCAL}
     */
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
