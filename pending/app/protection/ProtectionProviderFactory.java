/*
 * Each get() call creates a new SignatureVerifier. It takes the Context and AppProtectionConfig
 * that its two delegate providers return at that moment.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ProtectionProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider configProvider;

    public ProtectionProviderFactory(javax.inject.Provider contextProvider, javax.inject.Provider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // A delegate returning any other type fails here with ClassCastException.
        return new SignatureVerifier((Context) contextProvider.get(), (AppProtectionConfig) configProvider.get());
    }
}
