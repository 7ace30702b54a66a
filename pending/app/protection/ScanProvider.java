/*
 * Provider that assembles a NotificationHandler on each get, drawing an UpdateManager, a
 * ThreatEventSink and a ProbeStateStore from three providers. Each cast assumes its provider
 * yields exactly that type, and a mismatch surfaces as ClassCastException at get time.
 */
package app.protection;

public final class ScanProvider implements javax.inject.Provider {
    public final javax.inject.Provider sourceProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider policyProvider;

    public ScanProvider(javax.inject.Provider source, javax.inject.Provider data, javax.inject.Provider policy) {
        this.sourceProvider = source;
        this.dataProvider = data;
        this.policyProvider = policy;
    }

    @Override
    public final Object get() {
        javax.inject.Provider source = this.sourceProvider;
        javax.inject.Provider data = this.dataProvider;
        javax.inject.Provider policy = this.policyProvider;
        return new NotificationHandler(
                (UpdateManager) source.get(),
                (ThreatEventSink) data.get(),
                (ProbeStateStore) policy.get()
        );
    }
}
