/*
 * Injection provider that hands out the AppProtectionConfig held by a ProtectionConfigHolder2, and
 * fails with NullPointerException when that holder's config field is null.
 */
package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class AppProtectionConfigFactory implements javax.inject.Provider {
   public final ProtectionConfigHolder2 module;

   public AppProtectionConfigFactory(ProtectionConfigHolder2 module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      AppProtectionConfig config = module.config;
      if (config == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return config;
   }
}
