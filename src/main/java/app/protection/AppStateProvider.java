/*
 * Acts as an injection provider that creates a new AppState around the SharedPreferenceStore from
 * the wrapped provider on each get.
 */
package app.protection;

public final class AppStateProvider implements javax.inject.Provider {
   public final javax.inject.Provider provider;

   public AppStateProvider(javax.inject.Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new AppState((SharedPreferenceStore)this.provider.get());
   }
}
