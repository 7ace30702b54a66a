/*
 * Acts as an injection provider that wraps the SharedPreferenceStore from prefsProvider in a new
 * PrefsHolder on each get call.
 */
package app.protection;

public final class PrefsHolderProvider implements javax.inject.Provider {
   public final javax.inject.Provider prefsProvider;

   public PrefsHolderProvider(javax.inject.Provider prefsProvider) {
      this.prefsProvider = prefsProvider;
   }

   @Override
   public final Object get() {
      return new PrefsHolder((SharedPreferenceStore)this.prefsProvider.get());
   }
}
