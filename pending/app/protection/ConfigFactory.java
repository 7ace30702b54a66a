/*
 * Injection provider that creates a fresh SslPinningChecker on each get() from the
 * AppProtectionConfig supplied by the wrapped provider.
 */
package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ConfigFactory implements javax.inject.Provider {
    public final javax.inject.Provider provider;

    public ConfigFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SslPinningChecker((AppProtectionConfig) this.provider.get());
    }
}
