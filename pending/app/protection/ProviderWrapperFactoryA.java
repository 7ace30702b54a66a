/*
 * Injection provider that wraps the ProbeThrottlerBackend from its provider in a new
 * ProbeThrottler on every get(); a provider of another type fails the cast.
 */
package app.protection;

public final class ProviderWrapperFactoryA implements javax.inject.Provider {
   public final javax.inject.Provider provider;

   public ProviderWrapperFactoryA(javax.inject.Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new ProbeThrottler((ProbeThrottlerBackend) provider.get());
   }
}
