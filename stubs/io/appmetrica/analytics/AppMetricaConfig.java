// Stand-in for AppMetrica's config and its builder.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;
    public final boolean crashReporting;

    private AppMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        crashReporting = builder.crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean crashReporting = true;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
