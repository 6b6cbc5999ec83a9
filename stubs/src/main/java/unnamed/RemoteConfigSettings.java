package unnamed;

/** Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings: fetch interval and timeout. */
public final class RemoteConfigSettings {

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;
        public long fetchTimeoutInSeconds = 60L;

        public Builder setMinimumFetchInterval(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeout(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number. " + seconds + " is an invalid argument");
            }
            this.fetchTimeoutInSeconds = seconds;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this, null);
        }
    }

    /**
     * Public fields here, where Firebase's settings give these values through
     * getMinimumFetchIntervalInSeconds and getFetchTimeoutInSeconds.
     */
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    /** The second argument is unused (the callers pass null). */
    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }
}
