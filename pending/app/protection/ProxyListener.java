/*
 * Only holds the ThreatMonitor it was built with and has no behavior of its own.
 */
package app.protection;

public final class ProxyListener {
    public final ThreatMonitor threatHandler;

    public ProxyListener(ThreatMonitor threatMonitor) {
        this.threatHandler = threatMonitor;
    }
}
