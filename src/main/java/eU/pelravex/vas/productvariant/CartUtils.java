/*
 * Computes cart quantity totals and builds ticket purchases. sumQuantities adds up the integer
 * parts of each entry's quantity. buildTicketEntries turns each selected variant into a
 * ProductPurchase for the given seat, with position parameters from buildPositionParams.
 */
package eu.pelravex.vas.productvariant;

import app.collections3.Lists;
import app.collections3.ParcelableLongSparseArray;

import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.ranges.IntRange;

public final class CartUtils {
    public static final int getTotalQuantity(Cart receiver) {
        List entries = receiver.getEntries();
        // The raw entries list is passed on, so each entry is treated as a QuantityProvider.
        return sumQuantities(entries);
    }

    public static final int sumQuantities(List<? extends QuantityProvider> receiver) {
        Iterator<? extends QuantityProvider> iterator = receiver.iterator();
        int sum = 0;

        while(iterator.hasNext()) {
            BigDecimal quantity = iterator.next().getQuantity();
            // Null counts as 0, and intValue drops the fraction. Example: 1.5, null and 2 sum to 1
            // + 0 + 2 = 3.
            sum += quantity != null ? quantity.intValue() : 0;
        }

        return sum;
    }

    // One purchase per selected variant; the array is keyed by variant id.
    public static final List<ProductPurchase> buildTicketEntries(SeatData seatData, ParcelableLongSparseArray<BigDecimal> selectedVariants) {
        // For an empty array the range is 0..-1, which is empty, so an empty list comes back.
        Iterable<Integer> indices = new IntRange(0, selectedVariants.size() - 1);
        // Initial capacity comes from the range size, one slot per variant.
        ArrayList<ProductPurchase> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();

        while(iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            // keyAt and valueAt share an index, so each id is paired with its own quantity.
            // Example: {101→2, 205→1} gives two purchases.
            long productVariantId = selectedVariants.keyAt(index);
            BigDecimal quantity = selectedVariants.valueAt(index);
            // buildPositionParams is called for each purchase rather than once for the whole list.
            entries.add(new ProductPurchase(seatData.getProductId(), quantity, productVariantId, buildPositionParams(seatData)));
        }

        return entries;
    }

    public static final Map<String, Object> buildPositionParams(SeatData seatData) {
        Map positionParams = Lists.singletonMap("position", seatData.getPosition());
        // The map carries two keys: position and position_name.
        positionParams.put("position_name", seatData.getPositionName());
        return positionParams;
    }
}
