/*
 * Sets up fragments that show one local item. withItemArg stores the item in the fragment's
 * arguments under "LOCAL_ITEM_ID", and getItem reads it back from there. bindLoader hands the item
 * straight to the subclass's onItemReady, so no asynchronous loading takes place. bindViewAction
 * connects a view action to one typed property that is looked up by id in a property list.
 */
package eu.pelravex.vas.localitems;

import app.fragments.HostInfo;
import app.view2.ActionFactory;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertyViewActions;
import eu.pelravex.vas.fragment.ScreenInitializer;

import java.util.List;

public abstract class LocalItemFragment extends ConditionalTaskFragment {
   /**
    * Puts the item into the given fragment's arguments and returns the fragment that HostInfo
    * builds, so callers can create and configure the fragment in one expression.
    */
   protected static <T extends Fragment> T withItemArg(LocalItem item, T fragmentPar) {
      return HostInfo.forFragment(fragmentPar).put("LOCAL_ITEM_ID", item).build();
   }

   @Override
   protected void bindLoader(ScreenInitializer initializer, Bundle instanceState) {
      // The item is already in the arguments, so it is available at once and is passed on during
      // binding.
      this.onItemReady(initializer, instanceState, this.getItem());
   }

   protected <T> void bindViewAction(MultiViewActionCreator.Builder<List<Property2<?>>, View> acceptor, String propertyId, Class<T> propertyClass, ViewActionCreator<? super T, ? super View> creator) {
      // Looks up the property whose id is propertyId and whose value is of propertyClass, casts it
      // to that class, and passes it to the creator as one cell of the multi-view builder.
      PropertyViewActions.addPropertyCell(acceptor, PropertyFunctions.propertyFinder(propertyId, propertyClass), ActionFactory.adaptCreator(creator, PropertyFunctions.castTo(propertyClass)));
   }

   protected abstract void onItemReady(ScreenInitializer initializerPar, Bundle instanceStatePar, LocalItem itemPar);

   protected LocalItem getItem() {
      // Uses the same key that withItemArg writes, so the fragment must have been created through
      // withItemArg for this to find the item.
      return (LocalItem) ParcelableExtra.getParcelable(this.getArguments(), "LOCAL_ITEM_ID");
   }
}
