/*
 * Read-only view of a catalogue's load state, its items, lookup by id, and its availability
 * filter.
 */
package eu.pelravex.vas.availability;

import catalog.CatalogItem;

import java.util.List;

public interface AvailabilityCatalog {

  boolean isLoaded();

  List<? extends CatalogItem> getItems();

  CatalogItem getFirstItem();

  CatalogItem getItemById(long id);

  AvailabilityFilter getFilter();
}
