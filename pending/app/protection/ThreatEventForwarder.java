/*
 * Relays antivirus threat events to an AppProtectionChecker. For a detected, resolved or ignored
 * threat alike, it checks whether the threat's package is among the checker's package names. If
 * so, it collects fresh results and notifies the checker's listeners; events for other packages
 * are dropped.
 */
package app.protection;

import antivirus.ApkThreat;
import antivirus.ThreatListener;

public final class ThreatEventForwarder implements ThreatListener {
    public final AppProtectionChecker monitor;

    public ThreatEventForwarder(final AppProtectionChecker monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onThreatIgnored(final ApkThreat apkThreat) {
        final AppProtectionChecker monitor = this.monitor;
        monitor.logger.getClass();
        // All three callbacks share this logic. The ApkThreat itself is not passed on; listeners
        // receive only the freshly collected results.
        if (monitor.packageNames.contains(apkThreat.getPackageName())) {
            monitor.notifyListeners(monitor.collectResults());
        }
    }

    @Override
    public final void onThreatResolved(final ApkThreat apkThreat) {
        final AppProtectionChecker monitor = this.monitor;
        monitor.logger.getClass();
        if (monitor.packageNames.contains(apkThreat.getPackageName())) {
            monitor.notifyListeners(monitor.collectResults());
        }
    }

    @Override
    public final void onThreatDetected(final ApkThreat apkThreat) {
        final AppProtectionChecker monitor = this.monitor;
        monitor.logger.getClass();
        if (monitor.packageNames.contains(apkThreat.getPackageName())) {
            monitor.notifyListeners(monitor.collectResults());
        }
    }
}
