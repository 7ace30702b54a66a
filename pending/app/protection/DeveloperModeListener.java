/*
 * Passes developer-mode changes to a ThreatMonitor as a flag under the DEVELOPER_MODE risk type.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.DeviceRiskType;

public final class DeveloperModeListener implements ProtectionMarker {
    public final ThreatMonitor monitor;

    public DeveloperModeListener(ThreatMonitor threatMonitor) {
        this.monitor = threatMonitor;
    }

    public final void setDeveloperMode(boolean z) {
        ThreatMonitor.getLogger(this.monitor).getClass();
        // The flag is updated first and the sync scheduled after it, for both true and false.
        ThreatMonitor.updateFlag(this.monitor, z, DeviceRiskType.DEVELOPER_MODE);
        ThreatMonitor.scheduleSync(this.monitor);
    }
}
