package app.protection;

/**
 * Each get() builds a new ThreatMitigator2 from the provider's backend.
 */
public final class ProviderWrapperFactory implements L20.a_2 {
   public final L20.a_2 provider;

   public ProviderWrapperFactory(L20.a_2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new ThreatMitigator2((ThreatMitigatorBackend) provider.get());
   }
}
