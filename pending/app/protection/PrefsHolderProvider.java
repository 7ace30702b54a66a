package app.protection;

/**
 * Each get() builds a new PrefsHolder around the current preference store.
 */
public final class PrefsHolderProvider implements L20.a_2 {
   public final L20.a_2 prefsProvider;

   public PrefsHolderProvider(L20.a_2 prefsProvider) {
      this.prefsProvider = prefsProvider;
   }

   @Override
   public final Object get() {
      return new PrefsHolder((SharedPreferenceStore)this.prefsProvider.get());
   }
}
