/*
 * Provider that builds a new OnlineCvmFactory on each get from five providers, cast in constructor
 * order. A ThreadManager comes from fqdnValidatorProvider, a DisplayMonitor from
 * globalRulesProvider, AppSettings from mitmDetectorProvider, an AccessibilityMonitor from
 * crlIntegrityDbProvider and an OverlayDetector from nsConfigHelperProvider. The field names do
 * not match what they supply, so wiring must follow the casts.
 */
package app.protection;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class V6ProviderFactory implements Provider {
    @NotNull
    public final Provider fqdnValidatorProvider;
    @NotNull
    public final Provider globalRulesProvider;
    @NotNull
    public final Provider mitmDetectorProvider;
    @NotNull
    public final Provider crlIntegrityDbProvider;
    @NotNull
    public final Provider nsConfigHelperProvider;

    public V6ProviderFactory(@NotNull Provider fqdnValidatorProvider, @NotNull Provider globalRulesProvider, @NotNull Provider mitmDetectorProvider, @NotNull Provider crlIntegrityDbProvider, @NotNull Provider nsConfigHelperProvider) {
        super();
        this.fqdnValidatorProvider = fqdnValidatorProvider;
        this.globalRulesProvider = globalRulesProvider;
        this.mitmDetectorProvider = mitmDetectorProvider;
        this.crlIntegrityDbProvider = crlIntegrityDbProvider;
        this.nsConfigHelperProvider = nsConfigHelperProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new OnlineCvmFactory(
                (ThreadManager) this.fqdnValidatorProvider.get(),
                (DisplayMonitor) this.globalRulesProvider.get(),
                (AppSettings) this.mitmDetectorProvider.get(),
                (AccessibilityMonitor) this.crlIntegrityDbProvider.get(),
                (OverlayDetector) this.nsConfigHelperProvider.get()
        );
    }
}
