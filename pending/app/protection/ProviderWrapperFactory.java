/*
 * Injection provider that wraps the ThreatMitigatorBackend from its provider in a new
 * ThreatMitigator2 on every get(); a provider of another type fails the cast.
 */
package app.protection;

public final class ProviderWrapperFactory implements javax.inject.Provider {
   public final javax.inject.Provider provider;

   public ProviderWrapperFactory(javax.inject.Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new ThreatMitigator2((ThreatMitigatorBackend) provider.get());
   }
}
