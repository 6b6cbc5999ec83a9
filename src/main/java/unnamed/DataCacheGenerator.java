/*
 * Tries to serve a load from the disk cache. For each cache key in turn it looks up a cached file,
 * then asks that file's model loaders for load data until one yields a fetcher whose data class
 * the helper can decode, and starts that fetch with itself as the callback. Progress is kept in
 * sourceIdIndex, modelLoaders and modelLoaderIndex, so repeated startNext calls resume where the
 * last one stopped. Fetch results and failures go to the ready callback, tagged as coming from the
 * data disk cache.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<CacheKey> cacheKeys;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public int modelLoaderIndex;

    public final DecodeHelper<?> helper;

    public List<ModelLoader<File, ?>> modelLoaders;

    /**
     * Volatile so that a cancel from any thread reads the latest value startNext wrote.
     */
    public volatile ModelLoader.LoadData<?> loadData;

    public File cacheFile;

    public CacheKey currentKey;

    public int sourceIdIndex;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DataCacheGenerator(List<CacheKey> cacheKeys, DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        super();

        // Starts at -1 so the first increment in startNext selects key 0.
        this.sourceIdIndex = -1;
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        while (true) {
            boolean started = false;
            // Loaders left for the current file are tried before moving to the next key. On the
            // first call modelLoaders is null, so a file is looked up first.
            if (this.modelLoaders != null && this.hasNextModelLoader()) {
                // Cleared first so cancel never reaches a fetcher from an earlier attempt.
                this.loadData = null;
                while (!started) {
                    if (this.hasNextModelLoader()) {
                        List<ModelLoader<File, ?>> loaders = this.modelLoaders;
                        int index = this.modelLoaderIndex;
                        this.modelLoaderIndex = index + 1;
                        this.loadData = ((ModelLoader) loaders.get(index)).buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                        if (this.loadData != null) {
                            // A loader is accepted only if the helper has a load path for its
                            // fetcher's data class; otherwise the loop tries the next loader.
                            if (this.helper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                                started = true;
                                this.loadData.fetcher.loadData(this.helper.priority, this);
                            }
                        }

                        continue;
                    }

                    // The current file's loaders ran out without a match, so false is returned. A
                    // later call finds no loader left and moves on to the next key.
                    return started;
                }

                return started;
            }

            this.sourceIdIndex++;
            if (this.sourceIdIndex >= this.cacheKeys.size()) {
                return false;
            }

            CacheKey sourceId = this.cacheKeys.get(this.sourceIdIndex);
            // A key with no cached file is skipped. Once every key has been tried, false is
            // returned.
            this.cacheFile = this.helper.getDiskCache().get(new DataCacheKey(sourceId, this.helper.signature));
            if (this.cacheFile == null) {
                continue;
            }

            this.currentKey = sourceId;
            this.modelLoaders = this.helper.glideContext.registry.getModelLoaders(this.cacheFile);
            this.modelLoaderIndex = 0;
        }
    }

    private boolean hasNextModelLoader() {
        // Needs modelLoaders to be set, which startNext checks before calling this.
        boolean has = this.modelLoaderIndex < this.modelLoaders.size() ? true : false;
        return has;
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.currentKey, e, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed in both key positions.
        this.callback.onDataFetcherReady(this.currentKey, data, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
    }
}
