package app.protection;

/**
 * Each get() builds a new ProbeThrottler from the provider's backend.
 */
public final class ProviderWrapperFactoryA implements L20.a_2 {
   public final L20.a_2 provider;

   public ProviderWrapperFactoryA(L20.a_2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new ProbeThrottler((ProbeThrottlerBackend) provider.get());
   }
}
