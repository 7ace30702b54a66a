/*
 * Fetches the latest threat update from the Antivirus singleton and condenses it into a
 * StatusResult made of three flags.
 */
package app.protection;

import antivirus.Antivirus;
import status.StatusResult;

public final class StatusChecker {

    /**
     * Synchronized, so calls on one checker run one at a time. The result is (false, false, false)
     * when the SDK is not initialized, its policy is disabled, or the fetch or evaluation throws.
     * Otherwise the second flag tells whether the online update succeeded and the third is true.
     */
    public final synchronized StatusResult checkStatus(Logger log, boolean enableOnlineDetection) {
        Antivirus av = Antivirus.Companion.getInstance();
        if (av.isInitialized() && av.getConfig().getPolicy().isEnabled()) {
            try {
                UpdatedMitigatedApkThreats updateResult = av.getNotificationHandler().fetchUpdate(enableOnlineDetection);
                boolean threatsFound;
                // In offline mode the threats are not evaluated, so the first flag stays false
                // even if the update carries threats.
                if (av.getConfig().getPolicy().isOfflineMode()) {
                    log.getClass();
                    threatsFound = false;
                } else {
                    updateResult.isOnlineUpdateSucceeded();
                    log.getClass();
                    threatsFound = ThreatMitigator.evaluate(av.getAntivirusService(), updateResult.getThreats());
                }
                if (updateResult.isOnlineUpdateSucceeded()) {
                    return new StatusResult(threatsFound, true, true);
                }
                log.getClass();
                return new StatusResult(threatsFound, false, true);
            } catch (Exception e) {
                log.getState().getClass();
                return new StatusResult(false, false, false);
            }
        } else {
            log.getClass();
            return new StatusResult(false, false, false);
        }
    }
}
