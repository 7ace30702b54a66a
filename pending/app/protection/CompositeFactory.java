package app.protection;

public final class CompositeFactory implements L20.a_2 {
    public final L20.a_2 screenshotBlockerProvider;
    public final L20.a_2 policyMarkerProvider;

    public CompositeFactory(L20.a_2 provider, L20.a_2 provider2) {
        this.screenshotBlockerProvider = provider;
        this.policyMarkerProvider = provider2;
    }

    /**
     * New ScreenshotGuard per call, built from the screenshot blocker and policy marker providers.
     */
    @Override
    public final Object get() {
        return new ScreenshotGuard((ScreenshotBlocker) this.screenshotBlockerProvider.get(), (PolicyMarker) this.policyMarkerProvider.get());
    }
}
