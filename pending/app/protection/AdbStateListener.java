/*
 * Reacts to ADB state changes for a ThreatMonitor: it records the ADB_ENABLED risk flag, notifies
 * the monitor's listeners, schedules a sync and, only when ADB is on, reports a threat using the
 * monitor's configured ADB setting.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.AdbStatusDetectedFunction;
import com.braladex.android.antimalware.callbacks.DeviceRiskType;

public final class AdbStateListener implements BiometricFactory {
    public final ThreatMonitor monitor;

    public AdbStateListener(ThreatMonitor threatMonitor) {
        this.monitor = threatMonitor;
    }

    @Override // app.protection.BiometricFactory
    public final void onAdbStateChanged(boolean z) {
        ThreatMonitor.getLogger(this.monitor);
        ThreatMonitor.updateFlag(this.monitor, z, DeviceRiskType.ADB_ENABLED);
        ThreatMonitor.forEachListener(this.monitor, z, AdbStatusDetectedFunction.INSTANCE);
        ThreatMonitor.scheduleSync(this.monitor);
        // Turning ADB off still updates the flag, the listeners and the sync above, but raises no
        // threat report.
        if (z) {
            ThreatMonitor threatMonitor = this.monitor;
            ThreatMonitor.reportThreat(threatMonitor, "ADB enabled", ThreatMonitor.getConfig(threatMonitor).getAdb());
        }
    }
}
