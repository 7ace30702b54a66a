/*
 * Host-side lookup that returns ListDependencies for a given SearchRequest; ListActivity
 * implements it.
 */
package eu.pelravex.vas.list;

import search.SearchRequest;

public interface ListDependenciesProvider {

	ListDependencies providePresenter(SearchRequest parent);
}
