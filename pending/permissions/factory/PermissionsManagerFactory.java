package permissions.factory;

import dagger.internal.Factory;
import injection.Providers;

import android.content.SharedPreferences;

import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;

import injection2.Supplier;

import javax.inject.Provider;

/**
 * Each get() builds a new PermissionsComponentImpl; nothing is cached.
 */
public final class PermissionsManagerFactory implements Factory<PermissionsComponentImpl> {
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   public PermissionsManagerFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
      this.sharedPreferencesProvider = sharedPreferencesProvider;
   }

   public static PermissionsManagerFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
      return new PermissionsManagerFactory(sharedPreferencesProvider);
   }

   public static PermissionsComponentImpl newInstance(Supplier<SharedPreferences> sharedPreferences) {
      return new PermissionsComponentImpl(sharedPreferences);
   }

   @Override
   public PermissionsComponentImpl get() {
      // The provider is adapted to a Supplier and not resolved here, so SharedPreferences is not
      // fetched by get() itself.
      return newInstance(Providers.toSupplier(this.sharedPreferencesProvider));
   }
}
