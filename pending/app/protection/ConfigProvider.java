/*
 * Builds a new PackageProbeClient on every get() call from the results of five upstream providers;
 * nothing is cached here.
 */
package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {

    public final Provider configProvider;
    public final Provider sourceProvider;
    public final Provider keyProvider;
    public final Provider pinProvider;
    public final Provider tokenProvider;

    public ConfigProvider(Provider configProvider, Provider sourceProvider,
                          Provider keyProvider, Provider pinProvider, Provider tokenProvider) {
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.keyProvider = keyProvider;
        this.pinProvider = pinProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        // The providers are queried in constructor order and each result is cast to the client's
        // parameter type: sourceProvider must supply the SslPinningChecker, keyProvider the
        // ProbeThrottler, pinProvider the SignatureVerifier and tokenProvider the
        // ApiRequestHeaders, or the cast throws ClassCastException.
        return new PackageProbeClient(
                (AppProtectionConfig) configProvider.get(),
                (SslPinningChecker) sourceProvider.get(),
                (ProbeThrottler) keyProvider.get(),
                (SignatureVerifier) pinProvider.get(),
                (ApiRequestHeaders) tokenProvider.get()
        );
    }
}
