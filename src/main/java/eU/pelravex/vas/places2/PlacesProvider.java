/*
 * List dependencies extended with a source of places and a filter callback. Its Factory builds one
 * from a search request.
 */
package eu.pelravex.vas.places2;

import app.filters.ItemSource;
import search.SearchRequest;

import eu.pelravex.vas.geo.Callback;
import eu.pelravex.vas.list.ListDependencies;
import eu.pelravex.vas.list.ListDependenciesProvider;

public interface PlacesProvider extends ListDependencies {

	ItemSource<PlaceStatusInfo> getPlaces();

	Callback<? super PlaceStatusInfo> getFilter();

	public static interface Factory extends ListDependenciesProvider {
		@Override
		PlacesProvider providePresenter(SearchRequest context);
	}
}
