/*
 * Tells the user about detected threats, either through notifications or, when notification
 * permission isn't granted, by opening ThreatScreenActivity. With permission, notifyThreats
 * localizes the context and lists installed apps for the confirmed threat package names. It then
 * records the threats in two threat-screen preference sets and shows one notification per app
 * through ThreatNotifier2. Without permission it merges both lists and calls showThreatScreen. The
 * generalMalware flag decides whether the stored sets are appended to or overwritten. Helpers open
 * a URL, kill the app and finish the threat screen's task.
 */
package app.protection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.braladex.android.antimalware.internal.ui.activity.ThreatScreenActivity;

import java.util.ArrayList;
import java.util.List;

import antivirus.Antivirus;
import ui.marker.ItemMarker;

public final class ThreatNotifier implements ItemMarker {
   public final Context context;
   public final ThreatNotifier2 notificationConfig;
   public final ThreatIndexStore threatStore;
   public final ConfigNode logger;

   public ThreatNotifier(Context context, ThreatNotifier2 notificationConfig, ThreatIndexStore threatStore) {
      this.context = context;
      this.notificationConfig = notificationConfig;
      this.threatStore = threatStore;
      this.logger = new ConfigNode("MitMgr", Antivirus.companion.getCore2());
   }

   public final void notifyThreats(ArrayList confirmedThreats, List unsureThreats, boolean generalMalware) {
      // checkSelfPermission returns 0 when the permission is granted; any other result takes the
      // threat-screen branch.
      if (androidx.core.content.ContextCompat.checkSelfPermission(this.notificationConfig.context, "android.permission.POST_NOTIFICATIONS") == 0) {
         ThreatNotifier2 notifier = this.notificationConfig;
         Context localized = ContextLocalizer.localize(notifier.context, notifier.localeProvider.getLocale());
         Iterable apps = notifier.appsLister.listInstalledApps(localized, confirmedThreats);
         // either append to the stored threats or replace them
         if (generalMalware) {
            ThreatIndexStore store = notifier.threatStore;
            List storedGeneric = kotlin.collections.w_2.u1(store.prefs.getStringSet2("pref-sp-threat-screen-genmal",
                  kotlin.collections.b0_2.f()));
            storedGeneric.addAll(confirmedThreats);
            store.prefs.putStringSet2("pref-sp-threat-screen-genmal", kotlin.collections.w_2.w1(storedGeneric));
            List storedNamed = kotlin.collections.w_2.u1(store.prefs.getStringSet2("pref-sp-threat-screen-named",
                  kotlin.collections.b0_2.f()));
            storedNamed.addAll(unsureThreats);
            store.prefs.putStringSet2("pref-sp-threat-screen-named", kotlin.collections.w_2.w1(storedNamed));
         } else {
            ThreatIndexStore store = notifier.threatStore;
            store.prefs.putStringSet2("pref-sp-threat-screen-genmal", kotlin.collections.w_2.w1(confirmedThreats));
            store.prefs.putStringSet2("pref-sp-threat-screen-named", kotlin.collections.w_2.w1(unsureThreats));
         }

         // Entries are null for packages that InstalledAppsLister couldn't read, and they are
         // passed on as they are.
         for (AppDisplayInfo app : (Iterable<AppDisplayInfo>) apps) {
            notifier.showNotification(localized, app);
         }
      } else {
         this.logger.state.getValue();
         // Confirmed threats come first in the merged list, followed by the unsure ones, and all
         // of them go to showThreatScreen as named threats.
         this.showThreatScreen(generalMalware, kotlin.collections.w_2.V0(confirmedThreats, unsureThreats));
      }
   }

   public final void showThreatScreen(boolean generalMalware, List namedThreats) {
      List genericThreats;
      // either append to the stored threats or replace them
      if (generalMalware) {
         ThreatIndexStore store = this.threatStore;
         genericThreats = kotlin.collections.w_2.m();
         List storedGeneric = kotlin.collections.w_2.u1(store.prefs.getStringSet2("pref-sp-threat-screen-genmal",
               kotlin.collections.b0_2.f()));
         storedGeneric.addAll(genericThreats);
         store.prefs.putStringSet2("pref-sp-threat-screen-genmal", kotlin.collections.w_2.w1(storedGeneric));
         List storedNamed = kotlin.collections.w_2.u1(store.prefs.getStringSet2("pref-sp-threat-screen-named",
               kotlin.collections.b0_2.f()));
         // Named threats are added to the stored set; the generic set gets the contents of
         // genericThreats.
         storedNamed.addAll(namedThreats);
         store.prefs.putStringSet2("pref-sp-threat-screen-named", kotlin.collections.w_2.w1(storedNamed));
      } else {
         ThreatIndexStore store = this.threatStore;
         genericThreats = kotlin.collections.w_2.m();
         store.prefs.putStringSet2("pref-sp-threat-screen-genmal", kotlin.collections.w_2.w1(genericThreats));
         store.prefs.putStringSet2("pref-sp-threat-screen-named", kotlin.collections.w_2.w1(namedThreats));
      }

      Intent intent = new Intent(this.context, ThreatScreenActivity.class);
      intent.setFlags(268435456 | 134217728);
      this.context.startActivity(intent);
   }

   public final void clearThreatState() {
      int flags = SecureWindowFlags.SECURE_FLAGS;
      AppInfoUtils.killApp(this.context);
   }

   public final void openUrl(Context context, String url) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      intent.setFlags(268435456);
      // The activity starts only if some app resolves the VIEW intent, so a URL that no installed
      // app handles is dropped instead of raising ActivityNotFoundException.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         context.startActivity(intent);
      }
   }

   public static void finishTask(ThreatScreenActivity activity) {
      // Finishes the activity and also removes its task from the recent tasks list.
      activity.finishAndRemoveTask();
   }
}
