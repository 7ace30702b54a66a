/*
 * Turns package names into AppDisplayInfo entries for display. It takes each icon from the
 * inspector's PackageManager and uses SystemAppChecker to mark system apps. Every entry gets the
 * same localized unknown-name string from the given context instead of the app's own label.
 */
package app.protection;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import notification.NotificationStrings;

public final class InstalledAppsLister {
   public final InstalledPackages inspector;

   public InstalledAppsLister(InstalledPackages inspector) {
      this.inspector = inspector;
   }

   public final List listInstalledApps(Context context, List packageNames) {
      String unknownName = context.getString(NotificationStrings.unknownName);
      int capacity = kotlin.collections.w_2.x(packageNames, 10);
      ArrayList apps = new ArrayList<>(capacity);

      for (String packageName : (List<String>) packageNames) {
         AppDisplayInfo info = null;
         try {
            Drawable icon = this.inspector.packageManager.getApplicationIcon(packageName);
            boolean isSystem = SystemAppChecker.isSystemApp(this.inspector.getPackageInfoWithComponents(packageName));
            info = new AppDisplayInfo(packageName, unknownName, icon, isSystem);
         } catch (Exception e) {
            // a package that can't be read stays null
         }

         // A package whose icon or package info lookup throws still adds a null entry, so the list
         // keeps one slot per input name, in input order.
         apps.add(info);
      }

      return kotlin.collections.w_2.u0(apps);
   }
}
