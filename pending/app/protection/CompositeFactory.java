/*
 * Injection provider that builds a new ScreenshotGuard on each get(), pulling a ScreenshotBlocker
 * and then a PolicyMarker from its two providers; the casts throw if a provider yields another
 * type.
 */
package app.protection;

public final class CompositeFactory implements javax.inject.Provider {
    public final javax.inject.Provider screenshotBlockerProvider;
    public final javax.inject.Provider policyMarkerProvider;

    public CompositeFactory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.screenshotBlockerProvider = provider;
        this.policyMarkerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new ScreenshotGuard((ScreenshotBlocker) this.screenshotBlockerProvider.get(), (PolicyMarker) this.policyMarkerProvider.get());
    }
}
