package app.protection;

/**
 * Each get() builds a new AppState around the current preference store.
 */
public final class AppStateProvider implements L20.a_2 {
   public final L20.a_2 provider;

   public AppStateProvider(L20.a_2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new AppState((SharedPreferenceStore)this.provider.get());
   }
}
