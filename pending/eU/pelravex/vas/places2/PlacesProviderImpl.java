/*
 * Bundles the list dependencies held by DefaultListDependencies with a place source and a place
 * filter, and returns both unchanged through the getters that PlacesProvider requires.
 */
package eu.pelravex.vas.places2;

import app.filters.EnabledCheck;
import app.filters.ItemSource;
import app.list.ListContext;

import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.geo.Callback;
import eu.pelravex.vas.list.DefaultListDependencies;

import filters.CancelListener;

public class PlacesProviderImpl extends DefaultListDependencies implements PlacesProvider {
	private Callback<? super PlaceStatusInfo> filter;
	private ItemSource<PlaceStatusInfo> places;

	public PlacesProviderImpl(ListContext context, CategoryClickListener categoryClickListener,
			Callback<? super PlaceStatusInfo> filter, ItemSource<PlaceStatusInfo> places,
			CancelListener cancelListener, EnabledCheck enabledCheck) {
		// The context, category click listener, cancel listener and enabled check go to the base
		// class; only the place source and filter are kept here.
		super(context, categoryClickListener, cancelListener, enabledCheck);
		this.filter = filter;
		this.places = places;
	}

	@Override
	public ItemSource<PlaceStatusInfo> getPlaces() {
		return places;
	}

	@Override
	public Callback<? super PlaceStatusInfo> getFilter() {
		return filter;
	}

}
