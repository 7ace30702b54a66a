package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

/**
 * Each get() builds new DeviceFingerprints from the current context and config providers.
 */
public final class ContextConfigFactory implements L20.a_2 {
   public final L20.a_2 contextProvider;
   public final L20.a_2 configProvider;

   public ContextConfigFactory(L20.a_2 contextProvider, L20.a_2 configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      return new DeviceFingerprints((Context)contextProvider.get(), (AppProtectionConfig)configProvider.get());
   }
}
