/*
 * Carries a filter id and a map of filter values in an intent: writeToIntent stores them under two
 * fixed keys, and the static getters read them back from the same keys.
 */
package eu.pelravex.vas.field;

import android.content.Intent;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.extras.IntentWriter;

import java.io.Serializable;
import java.util.Map;

/**
 * {@link IntentWriter} for filter activities. It writes the filter id and the filter values to an intent; the static
 * helpers read them back.
 */
public class FilterActivityIntent<ItemId extends Serializable> implements IntentWriter {

    private static final String FILTER_ID = "FiltersActivityIntentManipulator.FILTER_ID",
            FILTER_VALUES = "FiltersActivityIntentManipulator.FILTER_VALUES";

    private final ItemId filterId;
    private final Map<String, Object> filterValues;

    public FilterActivityIntent(ItemId filterId, Map<String, Object> filterValues) {
        this.filterId = filterId;
        this.filterValues = filterValues;
    }

    @SuppressWarnings("unchecked")
    public static <ItemId> ItemId getFilterId(Intent intent) {
        // The cast is unchecked, so the caller's type argument decides the result type; a mismatch
        // surfaces only as a ClassCastException where the value is used.
        return (ItemId) intent.getSerializableExtra(FILTER_ID);
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> getFilterValues(Intent intent) {
        return ParcelUtils.readMapFromBundle(intent.getBundleExtra(FILTER_VALUES));
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.putExtra(FILTER_ID, filterId);
        // The map goes in as a Bundle built by ParcelUtils, which getFilterValues converts back
        // with readMapFromBundle.
        intent.putExtra(FILTER_VALUES, ParcelUtils.toBundle(filterValues));
    }

}
