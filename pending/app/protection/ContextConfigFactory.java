/*
 * Injection provider that builds a new DeviceFingerprints on every get() from the Context and the
 * AppProtectionConfig supplied by its two providers. Each value is cast, so a provider of another
 * type fails with ClassCastException.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ContextConfigFactory implements javax.inject.Provider {
   public final javax.inject.Provider contextProvider;
   public final javax.inject.Provider configProvider;

   public ContextConfigFactory(javax.inject.Provider contextProvider, javax.inject.Provider configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      return new DeviceFingerprints((Context)contextProvider.get(), (AppProtectionConfig)configProvider.get());
   }
}
