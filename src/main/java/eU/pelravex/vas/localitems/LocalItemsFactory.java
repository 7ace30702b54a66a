/*
 * Returns a new empty LocalItemsList on each call, so each sync collects its changes in a fresh
 * list.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.sync.SyncTargetProvider;

public class LocalItemsFactory implements SyncTargetProvider<LocalItemsList> {
   public LocalItemsFactory() {
   }

   @Override
   public LocalItemsList getTarget() {
      return new LocalItemsList();
   }
}
