package app.protection;

/**
 * Creates a NotificationHandler per get(). The providers must yield UpdateManager, ThreatEventSink
 * and ProbeStateStore in this order, or the casts throw.
 */
public final class ScanProvider implements L20.a_2 {
    public final L20.a_2 sourceProvider;
    public final L20.a_2 dataProvider;
    public final L20.a_2 policyProvider;

    public ScanProvider(L20.a_2 source, L20.a_2 data, L20.a_2 policy) {
        this.sourceProvider = source;
        this.dataProvider = data;
        this.policyProvider = policy;
    }

    @Override
    public final Object get() {
        L20.a_2 source = this.sourceProvider;
        L20.a_2 data = this.dataProvider;
        L20.a_2 policy = this.policyProvider;
        return new NotificationHandler(
                (UpdateManager) source.get(),
                (ThreatEventSink) data.get(),
                (ProbeStateStore) policy.get()
        );
    }
}
