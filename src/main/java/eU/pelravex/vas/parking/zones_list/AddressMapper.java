/*
 * Maps location and product data into Zone items that hold an id and a name. toAddressItems keeps
 * the order of the structure's variants and returns an empty list when there are none.
 */
package eu.pelravex.vas.parking.zones_list;

import eu.pelravex.vas.location3.SubareaLocation;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.Variant;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressMapper {
    public static final Zone toAddressItem(SubareaLocation subareaLocation) {
        return new Zone(subareaLocation.getId(), subareaLocation.getName());
    }

    public static final List<Zone> toAddressItems(ProductStructure productStructure) {
        Iterable<Variant> variants = productStructure.getItems();
        // Pre-sized to the collection's size, or to 10 when the iterable is not a collection.
        ArrayList<Zone> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variants, 10));
        for (Variant variant : variants) {
            arrayList.add(new Zone(variant.getId().longValue(), variant.getName()));
        }
        return arrayList;
    }
}
