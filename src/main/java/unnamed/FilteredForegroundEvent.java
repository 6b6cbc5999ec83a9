/*
 * Maps a foreground event to a lazy result. An event that is not exempt, when the stored path is
 * "ON_FOREGROUND", goes through a rate-limit check built from the owner's limiter and limit and is
 * emitted only if the check lets it through. Any other event is wrapped unchanged as a single
 * value.
 */
package unnamed;

import java.util.Objects;

public final class FilteredForegroundEvent implements ValueMapper {

    @Override
    public final Object apply(Object object) {
        AppComponent owner = this.owner;
        String rawDataPath = this.rawDataPath;
        ForegroundEvent event = (ForegroundEvent) object;
        LazyResult result;
        // Both conditions are needed to reach the limiter; an exempt event, or any other path
        // string, takes the else branch and passes as-is.
        if (!event.isExempt() && rawDataPath.equals("ON_FOREGROUND")) {
            RateLimiter rateLimiter = owner.rateLimiter;
            RateLimit rateLimit = owner.rateLimit;
            // Stored limits are tried first, with the default limits as the alternative; the
            // result is checked against the owner's rate limit, and errors go to a handler built
            // from the same limiter and limit pair.
            LazyResult limits = rateLimiter.loadLimits()
                    .orElse(LazyResult.of(LimitDefaults.defaultLimits()))
                    .map(new RateLimitCheck(rateLimiter, rateLimit))
                    .onError(new RateLimitErrorHandler(rateLimiter, rateLimit));
            Objects.requireNonNull(limits);
            ResultAdapter adapted = new ResultAdapter<>(limits);
            LimitCheckMapper checkMapper = LimitCheckMapper.INSTANCE;
            MappedResult mapped = new MappedResult<>(adapted, checkMapper);
            // The constant false is the fallback value the check result falls back to.
            Boolean fallback = Boolean.FALSE;
            Objects.requireNonNull(fallback, "value is null");
            ConstantResult constant = new ConstantResult<>(fallback);
            FunctionHelpers.ConstantCallable fallbackSupplier = new FunctionHelpers.ConstantCallable<>(constant);
            FallbackResult withFallback = new FallbackResult<>(mapped, fallbackSupplier);
            NotLimitedFilter filter = NotLimitedFilter.INSTANCE;
            // The filtered outcome is mapped back to the original event, so callers receive the
            // event itself rather than the boolean check.
            result = ResultHooks.onAssembly(new FilteredResult<>(withFallback, filter)).map(new EventResultMapper(event));
        } else {
            result = ResultHooks.onAssembly(new SingleValueResult<>(event));
        }
        return result;
    }

    public FilteredForegroundEvent(AppComponent owner, String rawDataPath) {
        this.owner = owner;
        this.rawDataPath = rawDataPath;
    }

    public final AppComponent owner;
    public final String rawDataPath;
}
