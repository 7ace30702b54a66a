/*
 * Injection provider that wraps the UserIdStorageBackend from its provider in a new UserIdStorage
 * on every get(); a provider of another type fails the cast.
 */
package app.protection;

public final class ProviderWrapperFactoryB implements javax.inject.Provider {
   public final javax.inject.Provider provider;

   public ProviderWrapperFactoryB(javax.inject.Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new UserIdStorage((UserIdStorageBackend) provider.get());
   }
}
