/*
 * Acts as an injection provider that constructs a new ReportBuilder on each get. It fetches each
 * dependency at that moment from six providers: context, AppProtectionConfig, ApiClient,
 * UserIdentityManager, LazyConfigHolder and EventStore, in that order.
 */
package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ThreatAnalyzerProvider implements javax.inject.Provider {
   public final javax.inject.Provider contextProvider;
   public final javax.inject.Provider configProvider;
   public final javax.inject.Provider storeProvider;
   public final javax.inject.Provider identityProvider;
   public final javax.inject.Provider infoProvider;
   public final javax.inject.Provider dataProvider;

   public ThreatAnalyzerProvider(
      javax.inject.Provider contextProvider,
      javax.inject.Provider configProvider,
      javax.inject.Provider storeProvider,
      javax.inject.Provider identityProvider,
      javax.inject.Provider infoProvider,
      javax.inject.Provider dataProvider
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
      // The field names don't match the types they deliver: storeProvider yields ApiClient,
      // infoProvider yields LazyConfigHolder and dataProvider yields EventStore. Each cast throws
      // ClassCastException on a mismatch, and the argument order must follow ReportBuilder's
      // constructor.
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
