/*
 * Pairs a Config with a Builder. The Builder comes from the optional provider, and
 * BuilderFactory.create() supplies it when the provider is null or returns null.
 */
package app.core4;

import kotlin.jvm.functions.Function0;

public final class LocationPoint {
    private final Config config;
    private final Builder builder;

    public LocationPoint(ItemStore itemStore, Config config, Function0<Builder> builderProvider) {
        this.config = config;
        Builder provided = builderProvider != null ? builderProvider.invoke() : null;
        this.builder = provided != null ? provided : BuilderFactory.create();
    }

    public final Builder getBuilder() { return builder; }

    public final Config getConfig() { return config; }
}
