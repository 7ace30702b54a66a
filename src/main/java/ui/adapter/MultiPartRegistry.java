/*
 * Keeps the part adapters shown in a MultiRecyclerAdapter, each stored under a string key and
 * ordered by the key order given at construction. addPart replaces any entry with the same key,
 * re-sorts, and pushes the whole sorted adapter list to the recycler adapter. removePart removes a
 * single adapter without re-sorting, because removal keeps the relative order.
 */
package ui.adapter;

import app.collect.Converter;
import app.collections3.CollectionFunctions;
import app.comparators.Equalities;
import app.comparators.OrderComparator;
import app.predicate.KeyComparator;

import adapter2.FilteredRemovableList;

import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerAdapter;
import com.dorrebex.android.toolkit.recyclerview.PartAdapter;

import common.LabelValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MultiPartRegistry implements PartRegistryOwner.PartRegistry {

  private MultiRecyclerAdapter recyclerAdapter;

  private List<LabelValue<String, PartAdapter>> parts = new ArrayList<>();

  /**
   * Built over the same parts list and used to drop existing entries by their key.
   */
  private FilteredRemovableList<String, LabelValue<String, PartAdapter>> partsByKey;

  /**
   * Sorts entries by their label, in the order given by partKeys.
   */
  private KeyComparator<LabelValue<String, PartAdapter>, String> partOrder;

  private Converter<Collection<? extends LabelValue<String, PartAdapter>>, List<PartAdapter>> sortedPartsTransform = CollectionFunctions.mapEachToList(entry -> entry.value);

  public MultiPartRegistry(MultiRecyclerAdapter adapter, Iterable<String> partKeys) {
    this.recyclerAdapter = adapter;
    this.partOrder = new KeyComparator<>(entry -> entry.label, new OrderComparator<>(partKeys, Equalities.defaultEquality()));
    this.partsByKey = new FilteredRemovableList<>(parts, entry -> entry.label, Equalities.defaultEquality());
  }

  private void removeByKey(String registryKey) {
    partsByKey.remove(registryKey);
  }

  @Override
  public void addPart(String registryKey, PartAdapter partAdapter) {
    // Dropping the old entry first keeps at most one part per key when the same key is added
    // again.
    removeByKey(registryKey);
    parts.add(LabelValue.of(registryKey, partAdapter));
    Collections.sort(parts, partOrder);
    List<PartAdapter> sortedParts = sortedPartsTransform.convert(parts);
    // Replaces the full set at once instead of inserting one part.
    recyclerAdapter.replace(sortedParts);
  }

  @Override
  public void removePart(String registryKey, PartAdapter partAdapter) {
    // Acts on the recycler adapter only when parts.remove reports a matching key-and-adapter
    // entry.
    if (parts.remove(LabelValue.of(registryKey, partAdapter))) {
      recyclerAdapter.removePart(partAdapter);
    }
  }
}
