/*
 * Maps a LocalItem into intent writers. One writer carries a TaxiStatusResponse built from
 * extracted values, and the other carries the item's name.
 */
package eu.pelravex.vas.taxi.model;

import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.actions.KeyedFilterBuilder;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors;
import eu.pelravex.vas.util.ObjectUtils;

import taxi.TaxiNameIntent;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;

public final class TaxiStatusMappers {



    public static Factory<IntentWriter, LocalItem> localItemMapper() {
        // Items are keyed first by getNumericId and second by the Long "product_id" property.
        return KeyedFilterBuilder.<IntentWriter, LocalItem>create()
                .withSecondaryKey(PropertyFunctions.valueOf("product_id", Long.class))
                .withPrimaryKey(LocalItem::getNumericId)
                .addMapper(statusMapper())
                .addMapper(item -> buildPlace(item));
    }

    /**
     * Capacity is always 0 here, and the estimatedArrivalValue result fills the rating slot, with
     * 0 as its default. A null price becomes BigDecimal.ZERO, while payment id and place stay
     * null.
     */
    private static IntentWriter buildStatus(Converter statusValue, Converter capacity, Converter price, Converter location, LocalItem item) {
        return new TaxiStatusResponseIntentManipulator(
                    new TaxiStatusResponse((TaxiOrderStatus) statusValue.convert(item),
                    0, ObjectUtils.intOrDefault((Integer) capacity.convert(item), 0), ObjectUtils.firstNonNull((BigDecimal) price.convert(item), BigDecimal.ZERO), null, null, (LatLng) location.convert(item)));
    }

    private static IntentWriter buildPlace(LocalItem item) {
        return new TaxiNameIntent(item.getName());
    }

    /**
     * The extractors are created once per mapper and reused for every item it maps.
     */
    private static Factory<IntentWriter, LocalItem> statusMapper() {
        Converter statusValue = TaxiValueExtractors.orderStatusExtractor();
        Converter capacity = TaxiValueExtractors.estimatedArrivalValue();
        Converter price = TaxiValueExtractors.paymentAmountExtractor();
        Converter location = TaxiValueExtractors.currentLocationExtractor();
        return item -> buildStatus(statusValue, capacity, price, location, item);
    }
}
