/*
 * Acts as an injection provider that builds a new ScanState on each get. It pulls a ThreatMonitor,
 * a ProtectionManager and an OverlayDetector from the three providers, in that order.
 */
package app.protection;

public final class ScanStateProvider implements javax.inject.Provider {
   public final javax.inject.Provider firstProvider;
   public final javax.inject.Provider secondProvider;
   public final javax.inject.Provider thirdProvider;

   public ScanStateProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public final Object get() {
      // The casts throw ClassCastException if a provider returns another type; the argument order
      // must match the ScanState constructor.
      return new ScanState(
         (ThreatMonitor)this.firstProvider.get(),
         (ProtectionManager)this.secondProvider.get(),
         (OverlayDetector)this.thirdProvider.get()
      );
   }
}
