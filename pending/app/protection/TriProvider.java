/*
 * Provider that builds a new ThreatIndexMonitor from installed packages, a threat index store and
 * an APK hash store, taken from three wrapped providers in that order.
 */
package app.protection;

public final class TriProvider implements javax.inject.Provider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;

    public TriProvider(javax.inject.Provider p, javax.inject.Provider ts, javax.inject.Provider hs) {
        this.first = p; this.second = ts; this.third = hs;
    }

    @Override
    public final Object get() {
        javax.inject.Provider f = this.first, s = this.second, t = this.third;
        return new ThreatIndexMonitor(
                (InstalledPackages) f.get(),
                (ThreatIndexStore) s.get(),
                (ApkHashStore) t.get());
    }
}
