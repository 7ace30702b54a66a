package app.protection;

/**
 * Builds a new ThreatIndexMonitor on every get(); each dependency is fetched from its provider at
 * call time.
 */
public final class TriProvider implements L20.a_2 {
    public final L20.a_2 first;
    public final L20.a_2 second;
    public final L20.a_2 third;

    public TriProvider(L20.a_2 p, L20.a_2 ts, L20.a_2 hs) {
        this.first = p; this.second = ts; this.third = hs;
    }

    @Override
    public final Object get() {
        L20.a_2 f = this.first, s = this.second, t = this.third;
        // The casts throw ClassCastException if a provider yields a different type.
        return new ThreatIndexMonitor(
                (InstalledPackages) f.get(),
                (ThreatIndexStore) s.get(),
                (ApkHashStore) t.get());
    }
}
