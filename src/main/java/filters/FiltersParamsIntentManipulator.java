/*
 * Carries a FilterParams as a parcelable intent extra under PARAM_FILTERS. getFiltersParams reads
 * it back from that key and casts it.
 */
package filters;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

public class FiltersParamsIntentManipulator extends ParcelableExtra<FilterParams> {
    public static final String PARAM_FILTERS = "FiltersParamsIntentManipulator.PARAM_FILTERS";

    public FiltersParamsIntentManipulator(FilterParams params) {
        super(params, PARAM_FILTERS);
    }

    public static FilterParams getFiltersParams(Intent intent) {
        return (FilterParams) getParcelableExtra(intent, PARAM_FILTERS);
    }

}
