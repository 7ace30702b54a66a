/*
 * Handles a VPN detection result by saving the new flag. Only when that flag differs from the
 * stored one does it publish the result and update the monitor's store. An enabled VPN is reported
 * as a threat on every call, changed or not, using the VPN setting from the monitor's config.
 */
package app.protection;

import app.rasp.detection.VpnDetection;

public final class VpnStateListener implements EvaluationListener {
    public final ThreatMonitor owner;

    public VpnStateListener(ThreatMonitor session) {
        this.owner = session;
    }

    public final void onStateChanged(VpnDetection result) {
        ThreatMonitor session = this.owner;
        ConfigNode logger = ThreatMonitor.getLogger(session);
        logger.getClass();
        // Read before the write below, because the comparison needs the earlier value.
        boolean previousVpnStatus = ThreatMonitor.getPreferences(session).isVpnFlag();
        ConfigNode stateLogger = ThreatMonitor.getLogger(session);
        result.isVpnEnabled();
        stateLogger.getClass();
        ThreatMonitor.getPreferences(session).setVpnFlag(result.isVpnEnabled());
        if (previousVpnStatus != result.isVpnEnabled()) {
            ThreatMonitor.publishResult(session, result, false, 4);
            ThreatMonitor.getStore(session).update(result);
        } else {
            ConfigNode unchangedLogger = ThreatMonitor.getLogger(session);
            result.isVpnEnabled();
            unchangedLogger.getClass();
        }
        if (result.isVpnEnabled()) {
            ThreatMonitor.reportThreat(session, "VPN", ThreatMonitor.getConfig(session).getVpn());
        }
    }
}
