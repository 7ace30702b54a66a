/*
 * Handles sync summary broadcasts. It gathers the distinct app contexts of newly created items and
 * starts one load for each.
 */
package eu.pelravex.vas.localitems;

import operation.binding.NoOpListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.embapp2.EmbAppFlows;
import eu.pelravex.vas.impl.localitems.LocalItem;

import java.util.HashSet;
import java.util.Set;

import sync.SyncServiceHelper;

public final class LocalItemsChangedReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      Iterable<LocalItem> changed = SyncServiceHelper.extractSummary(intent).getCreated();
      // A set, so several created items that share an equal AppContext lead to only one load.
      Set<AppContext> receivers = new HashSet<>();

      for (LocalItem item : changed) {
         AppContext eventReceiver = item.getAppContext();
         // Items without an app context are skipped.
         if (eventReceiver != null) {
            receivers.add(eventReceiver);
         }
      }

      for (AppContext receiver : receivers) {
         // The load result is ignored through the no-op listener.
         EmbAppFlows.startLoad(receiver, NoOpListener.INSTANCE);
      }

   }
}
