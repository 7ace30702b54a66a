/*
 * Runs an APK through a fixed list of malware-family detectors and keeps the strongest verdict. A
 * null result contributes nothing, and results whose confidence falls outside 0 to 1 are skipped.
 */
package app.protection;

import antivirus.Antivirus;

public final class ThreatEvaluator {
    public final SessionFactory[] detectors;
    public static final SimpleDeviceInfo[] blockedDevices = {new SimpleDeviceInfo("SM-J320F"), new SimpleDeviceInfo("SM-J320FN")};
    public final ConfigNode logger;

    public ThreatEvaluator() {
        SessionFactory[] detectors = {
                new BankBotDetector(), new XLoaderDetector(),
                new AnubisDetector(), new CerberusDetector(),
                new FallbackDetector()
        };
        this.detectors = detectors;
        this.logger = new ConfigNode("MalDtctr", Antivirus.Companion.getCore());
    }

    // Returns the in-range result with the highest confidence
    public final MalwareFamilyThreat evaluate(ApkInfo apk) {
        MalwareFamilyThreat best = null;
        // Because this starts at 0, an in-range result with confidence exactly 0 never wins, so an
        // APK whose detectors all report 0 yields null.
        float bestConfidence = 0.0f;
        for (SessionFactory detector : this.detectors) {
            MalwareFamilyThreat result = detector.create(apk);
            if (result == null) continue;
            if (result.getConfidence() < 0.0 || result.getConfidence() > 1.0) {
                ConfigNode invalidLog = this.logger;
                result.getQualifiedName();
                result.getConfidence();
                apk.getPackageName();
                invalidLog.getClass();
                continue;
            }
            ConfigNode resultLog = this.logger;
            result.getQualifiedName();
            apk.getPackageName();
            result.getConfidence();
            resultLog.getClass();
            // The strict comparison keeps the earlier detector on a tie: if two detectors both
            // report 0.8, the first in array order is returned.
            if (result.getConfidence() > bestConfidence) {
                bestConfidence = result.getConfidence();
                best = result;
            }
        }
        return best;
    }
}
