/*
 * Relays threat events to an OverlayDetector. Detected and ignored threats call updateApp with
 * false and resolved threats call it with true, so only a resolution sets that flag.
 */
package app.protection;

import antivirus.ApkThreat;
import antivirus.ThreatListener;

public final class ScanResultListener implements ThreatListener {
   public final OverlayDetector owner;

   public ScanResultListener(OverlayDetector owner) {
      this.owner = owner;
   }

   @Override
   public final void onThreatDetected(ApkThreat threat) {
      this.owner.updateApp(threat, false);
   }

   @Override
   public final void onThreatIgnored(ApkThreat threat) {
      this.owner.updateApp(threat, false);
   }

   @Override
   public final void onThreatResolved(ApkThreat threat) {
      this.owner.updateApp(threat, true);
   }
}
