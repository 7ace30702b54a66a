package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ConfigFactory implements L20.a_2 {
    public final L20.a_2 provider;

    public ConfigFactory(L20.a_2 provider) {
        this.provider = provider;
    }

    /**
     * New SslPinningChecker per call, built from the AppProtectionConfig provider.
     */
    @Override
    public final Object get() {
        return new SslPinningChecker((AppProtectionConfig) this.provider.get());
    }
}
