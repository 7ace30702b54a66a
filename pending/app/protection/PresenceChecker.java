/*
 * Handles a new app-presence detection. It stores the detection, publishes and schedules a sync
 * when its package names differ from those stored before, and reports a threat with the configured
 * reaction when remote-desktop apps are present.
 */
package app.protection;

import androidx.annotation.NonNull;

import app.rasp.detection.AppPresenceDetection;

import java.util.Collection;

public final class PresenceChecker implements PresenceListener {
    public final ThreatMonitor scanner;

    public PresenceChecker(@NonNull ThreatMonitor scanner) {
        this.scanner = scanner;
    }

    public final void checkPresence(@NonNull AppPresenceDetection detection) {
        // The stored packages are read before the new detection is saved, so the comparison is
        // against the previous state.
        Collection apps = ThreatMonitor.getPreferences(scanner).getStoredPackages();

        ThreatMonitor.getPreferences(scanner).store(detection);

        if (!detection.matchesPackageNames(apps)) {
            ThreatMonitor.publishResult(scanner, detection, false, 6);
            ThreatMonitor.scheduleSync(scanner);
        }

        // This check runs whether or not the package names matched, so both branches can fire for
        // one detection.
        if (detection.hasRemoteDesktopApps()) {
            ThreatMonitor.reportThreat(
                    scanner,
                    "App presence",
                    ThreatMonitor.getConfig(scanner).getAppPresenceConfig().getReaction()
            );
        }
    }
}
