package app.protection;

import android.content.Context;

/**
 * Each get() builds a new InstalledPackages from the provided context.
 */
public final class PackageInspectorProvider implements L20.a_2 {
   public final L20.a_2 contextProvider;

   public PackageInspectorProvider(L20.a_2 contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new InstalledPackages((Context)this.contextProvider.get());
   }
}
