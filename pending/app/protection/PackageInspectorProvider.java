/*
 * Acts as an injection provider: each get call creates a new InstalledPackages from the context
 * supplied by contextProvider.
 */
package app.protection;

import android.content.Context;

public final class PackageInspectorProvider implements javax.inject.Provider {
   public final javax.inject.Provider contextProvider;

   public PackageInspectorProvider(javax.inject.Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new InstalledPackages((Context)this.contextProvider.get());
   }
}
