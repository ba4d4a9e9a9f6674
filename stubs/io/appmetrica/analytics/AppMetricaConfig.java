// Stand-in for AppMetrica's config and its builder.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    private AppMetricaConfig() {
    }

    /**
     * Unlike the SDK's builder, the API key is ignored and the built config keeps nothing.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig();
        }
    }
}
