/*
 * Dagger factory for PermissionsComponentImpl. The constructor and create only store the
 * SharedPreferences provider. Each get builds a new component that receives a fresh Lazy over the
 * provider. DoubleCheck.lazy caches the first value it obtains, so each component resolves the
 * preferences at most once, on first use.
 */
package permissions.factory;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import android.content.SharedPreferences;

import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;

import dagger.Lazy;

import javax.inject.Provider;

public final class PermissionsManagerFactory implements Factory<PermissionsComponentImpl> {
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   public PermissionsManagerFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
      this.sharedPreferencesProvider = sharedPreferencesProvider;
   }

   public static PermissionsManagerFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
      return new PermissionsManagerFactory(sharedPreferencesProvider);
   }

   public static PermissionsComponentImpl newInstance(Lazy<SharedPreferences> sharedPreferences) {
      return new PermissionsComponentImpl(sharedPreferences);
   }

   @Override
   public PermissionsComponentImpl get() {
      // The provider is adapted to a Lazy and not resolved here, so SharedPreferences is not
      // fetched by get() itself.
      return newInstance(DoubleCheck.lazy(this.sharedPreferencesProvider));
   }
}
