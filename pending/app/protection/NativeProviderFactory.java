package app.protection;

import app.rasp.detection.RaspConfig;

import com.braladex.android.rasp.internal.nat.NativeManager;

public final class NativeProviderFactory implements L20.a_2 {
    public final L20.a_2 configProvider;
    public final L20.a_2 nativeProvider;

    public NativeProviderFactory(L20.a_2 configProvider, L20.a_2 nativeProvider) {
        this.configProvider = configProvider;
        this.nativeProvider = nativeProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call; configProvider must yield a RaspConfig and
        // nativeProvider a NativeManager.
        return new NativeBridgeConfig((RaspConfig) configProvider.get(), (NativeManager) nativeProvider.get());
    }
}
