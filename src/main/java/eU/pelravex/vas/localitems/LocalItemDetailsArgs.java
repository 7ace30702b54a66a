/*
 * Wraps a LocalItem as a parcelable extra under one fixed key and reads it back from an Intent or
 * a Bundle. Writers and readers stay matched only because they all use this class's key.
 */
package eu.pelravex.vas.localitems;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.impl.localitems.LocalItem;

public class LocalItemDetailsArgs extends ParcelableExtra<LocalItem> {
   public LocalItemDetailsArgs(LocalItem variable) {
      // getItemFromIntent and getItemFromBundle use this same key; changing it in only one place
      // would make readers miss the item.
      super(variable, "LocalItemDetailsManipulator.LOCAL_ITEM_ARG_KEY");
   }

   public static LocalItem getItemFromIntent(Intent intent) {
      return (LocalItem) ParcelableExtra.getParcelableExtra(intent, "LocalItemDetailsManipulator.LOCAL_ITEM_ARG_KEY");
   }

   public static LocalItem getItemFromBundle(Bundle bundle) {
      return (LocalItem) ParcelableExtra.getParcelable(bundle, "LocalItemDetailsManipulator.LOCAL_ITEM_ARG_KEY");
   }
}
