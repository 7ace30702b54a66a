/*
 * Forwards each screen-sharing detection result to its owning ThreatMonitor through the static
 * applyScreenSharing call, with two fixed flags and the value 4.
 */
package app.protection;

import app.rasp.detection.ScreenSharingDetection;

public final class ResultHandler implements Tag {
    public final ThreatMonitor owner;

    public ResultHandler(ThreatMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ScreenSharingDetection result) {
        ConfigNode log = ThreatMonitor.getLogger(owner);
        result.isScreenShared();
        log.getClass();

        ThreatMonitor.applyScreenSharing(owner, result, true, false, 4);
    }
}
