package app.protection;

/**
 * Each get() builds a new ScanState, pulling one value from each of the three providers in order.
 */
public final class ScanStateProvider implements L20.a_2 {
   public final L20.a_2 firstProvider;
   public final L20.a_2 secondProvider;
   public final L20.a_2 thirdProvider;

   public ScanStateProvider(L20.a_2 firstProvider, L20.a_2 secondProvider, L20.a_2 thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public final Object get() {
      return new ScanState(
         (ThreatMonitor)this.firstProvider.get(),
         (ProtectionManager)this.secondProvider.get(),
         (OverlayDetector)this.thirdProvider.get()
      );
   }
}
