/*
 * Reloads the navigator held by the given NavigatorHolder whenever a location event arrives. The
 * event payload itself is ignored.
 */
package eu.pelravex.vas.productlist;

import com.dorrebex.android.logic.event.EventListener;

import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.location3.LocationBase;

/**
 * Event listener that reloads the holder's navigator on each event.
 */
public class RefreshEventHandler implements EventListener<LocationBase> {

	private final NavigatorHolder navigator;

	public RefreshEventHandler(final NavigatorHolder navigator) {
		this.navigator = navigator;
	}

	@Override
	public void onEvent(final LocationBase payload) {
		// The navigator is fetched on each event, so a navigator replaced inside the holder is
		// still the one reloaded.
		navigator.getNavigator().reload();
	}

}
