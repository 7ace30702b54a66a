/*
 * Provider that builds a new ApiClient on each get. It queries each of its six wrapped providers
 * once, in constructor order, and casts each result to the matching ApiClient constructor
 * parameter type: Context, AppProtectionConfig, UserIdentityManager, SslPinningChecker,
 * ApiRequestHeaders and SignatureVerifier. A provider that returns the wrong type makes get fail
 * with ClassCastException.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

import javax.inject.Provider;

public final class ProtectionFactory implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider identityProvider;
    public final Provider pinningProvider;
    public final Provider headersProvider;
    public final Provider verifierProvider;

    public ProtectionFactory(Provider contextProvider, Provider configProvider, Provider identityProvider, Provider pinningProvider, Provider headersProvider, Provider verifierProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.identityProvider = identityProvider;
        this.pinningProvider = pinningProvider;
        this.headersProvider = headersProvider;
        this.verifierProvider = verifierProvider;
    }

    @Override
    public final Object get() {
        return new ApiClient((Context) this.contextProvider.get(), (AppProtectionConfig) this.configProvider.get(), (UserIdentityManager) this.identityProvider.get(), (SslPinningChecker) this.pinningProvider.get(), (ApiRequestHeaders) this.headersProvider.get(), (SignatureVerifier) this.verifierProvider.get());
    }
}
