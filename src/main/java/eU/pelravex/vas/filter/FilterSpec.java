/*
 * Holds a filter id and its field values. When accepted, it writes them to storage under
 * "FilterID" and "Filters".
 */
package eu.pelravex.vas.filter;

import java.util.Map;

import storage.StorageAccess;
import storage.StorageConsumer;

public class FilterSpec implements StorageConsumer {

  private long filterId;
  private Map<String, Object> filters;

  public FilterSpec(long filterId, Map<String, Object> filters) {
    this.filterId = filterId;
    // The map reference is kept as given, so later changes to that map show in what accept writes.
    this.filters = filters;
  }

  @Override
  public void accept(StorageAccess storage) {
    storage.putValue("FilterID", filterId);
    storage.putValue("Filters", filters);
  }
}
