/*
 * Each get() call assembles a new NativeBridgeConfig. It combines the RaspConfig and NativeManager
 * that its two delegate providers currently supply.
 */
package app.protection;

import app.rasp.detection.RaspConfig;

import com.braladex.android.rasp.internal.nat.NativeManager;

public final class NativeProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider nativeProvider;

    public NativeProviderFactory(javax.inject.Provider configProvider, javax.inject.Provider nativeProvider) {
        this.configProvider = configProvider;
        this.nativeProvider = nativeProvider;
    }

    @Override
    public final Object get() {
        // The config provider is queried before the native provider, following Java's
        // left-to-right argument evaluation.
        return new NativeBridgeConfig((RaspConfig) configProvider.get(), (NativeManager) nativeProvider.get());
    }
}
