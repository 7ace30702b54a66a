/*
 * Immutable holder that groups a ThreatMonitor, a ProtectionManager and an OverlayDetector so they
 * travel together as one value.
 */
package app.protection;

public final class ScanState {
    public final ThreatMonitor session;
    public final ProtectionManager config;
    public final OverlayDetector policy;

    public ScanState(ThreatMonitor session, ProtectionManager config, OverlayDetector policy) {
        this.session = session;
        this.config = config;
        this.policy = policy;
    }
}
