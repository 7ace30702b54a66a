/*
 * Map screen that reacts to place markers and reports map clicks as locations. create builds the
 * fragment with default map options. initController subscribes to the marker events of the
 * TextEventsProvider dependency and runs a combined location and zoom action for each one. Both a
 * normal click and a long click on the map publish into the LocationEventsProvider's location
 * channel.
 */
package eu.pelravex.vas.places3;

import com.dorrebex.android.base.interfaces.ValueAction;

import app.events.filter.Consumers;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.map.MapContainerFragment;

import events.LocationEventsProvider;
import events.TextEventsProvider;

import app.map.MapFragmentBinder;

import app.map.view.MapMarkerItem;
import app.map.view.MapOptionsFactory;

import app.view2.ViewActions;

public class PlacesSearchFragment extends MapContainerFragment {
   public PlacesSearchFragment() {
   }

   public static PlacesSearchFragment create() {
      PlacesSearchFragment builder = new PlacesSearchFragment();
      // Replaces the plain instance with the built one; the cast expects build() to return a
      // PlacesSearchFragment.
      builder = (PlacesSearchFragment)MapContainerFragment.withMapOptions(builder, MapOptionsFactory.defaultMapOptions()).build();
      return builder;
   }

   @Override
   protected void initController(MapFragmentBinder binder) {
      // Zoom level 16 for each marker event, combined with the location action below.
      ValueAction<MapMarkerItem> zoomAction = this.createZoomAction(16.0F);
      ValueAction markerAction = ViewActions.combineActions(this.createLocationAction(), zoomAction);
      // PlaceDetailsFragment is one class implementing TextEventsProvider, so it can supply these
      // marker events.
      this.subscribe(this.getDependency(TextEventsProvider.class).getMarkerEvents(), Consumers.executeConsumer(markerAction));
      ValueAction clickAction = ActionCallbacks.fromEvent(this.getDependency(LocationEventsProvider.class).getLocationEvents());
      // A single action serves both click kinds, so short and long clicks publish the same
      // location event.
      binder.onMapLongClick(clickAction);
      binder.onMapClick(clickAction);
   }
}
