package app.protection;

/**
 * Each get() builds a new UserIdStorage from the provider's backend.
 */
public final class ProviderWrapperFactoryB implements L20.a_2 {
   public final L20.a_2 provider;

   public ProviderWrapperFactoryB(L20.a_2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new UserIdStorage((UserIdStorageBackend) provider.get());
   }
}
