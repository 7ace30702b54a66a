package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

/**
 * Each get() builds a new ReportBuilder, pulling each dependency fresh. Field names don't match
 * the types: storeProvider yields ApiClient, infoProvider yields LazyConfigHolder, and
 * dataProvider yields EventStore.
 */
public final class ThreatAnalyzerProvider implements L20.a_2 {
   public final L20.a_2 contextProvider;
   public final L20.a_2 configProvider;
   public final L20.a_2 storeProvider;
   public final L20.a_2 identityProvider;
   public final L20.a_2 infoProvider;
   public final L20.a_2 dataProvider;

   public ThreatAnalyzerProvider(
      L20.a_2 contextProvider,
      L20.a_2 configProvider,
      L20.a_2 storeProvider,
      L20.a_2 identityProvider,
      L20.a_2 infoProvider,
      L20.a_2 dataProvider
   ) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.identityProvider = identityProvider;
      this.infoProvider = infoProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public final Object get() {
      return new ReportBuilder(
         (Context)this.contextProvider.get(),
         (AppProtectionConfig)this.configProvider.get(),
         (ApiClient)this.storeProvider.get(),
         (UserIdentityManager)this.identityProvider.get(),
         (LazyConfigHolder)this.infoProvider.get(),
         (EventStore)this.dataProvider.get()
      );
   }
}
