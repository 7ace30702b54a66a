package catalog;

import eu.pelravex.vas.matchers.Identifiable2;

import defaults.Defaultable;

/**
 * One entry of a catalog that a list can be sorted or filtered by: an id to select it by, and
 * whether it is the preselected one (declared nowhere; written from availability.AvailabilityCatalog,
 * whose getItemById and getFirstItem return it, and its implementer list.SortableListing, whose
 * SortMode entries are the catalog's items).
 */
public interface CatalogItem extends Identifiable2, Defaultable {
}
