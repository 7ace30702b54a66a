/*
 * Builds the intent for the filter selection screen and decodes its reply. An instance hands a
 * Long filter id and a value map to FilterActivityIntent and adds a category extra. The static
 * side writes a result intent with createIntent, storing filters and tags as bundles under
 * FILTERS_RESULT and FILTERS_TAGS. getResultFilters and getResultTags read these back, as
 * FilterIntentHandler.onResult does.
 */
package filters;

import android.content.Intent;

import app.intent.callers.IntentUtils;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.categories.HasCategory;
import eu.pelravex.vas.field.FilterActivityIntent;

import java.util.Map;

public class FiltersIntentManipulator extends FilterActivityIntent<Long> {
	public static final String FILTERS_RESULT = "FiltersActivityIntentManipulator.FILTERS_RESULT";
	public static final String FILTERS_TAGS = "FiltersActivityIntentManipulator.FILTERS_TAGS";

	private static final String CATEGORY = "FiltersActivityIntentManipulator.CATEGORY";
	private HasCategory category;
	
	public FiltersIntentManipulator(long filterId, Map<String, Object> filterValues, HasCategory category) {
		super(filterId, filterValues);
		this.category = category;
	}

	public static Intent createIntent(Map<String, Object> filterParams, Map<String, String> filterTags) {
        return IntentUtils.withClassLoader(new Intent()
                .putExtra(FILTERS_RESULT, ParcelUtils.toBundle(filterParams))
                .putExtra(FILTERS_TAGS, ParcelUtils.toBundle(filterTags)));
    }

	public static long getResultId(Intent data) {
		// Unboxing the cast Long throws NullPointerException when no filter id is present.
		return (Long) getFilterId(data);
    }

	public static Map<String, Object> getResultParams(Intent data) {
		return getFilterValues(data);
    }

	public static Map<String, Object> getResultFilters(Intent data) {
		return ParcelUtils.readMapFromBundle(data.getBundleExtra(FILTERS_RESULT));
	}

	public static Map<String, String> getResultTags(Intent data) {
		return ParcelUtils.readMapFromBundle(data.getBundleExtra(FILTERS_TAGS));
	}

	public static HasCategory getCategory(Intent data) {
		return data.getParcelableExtra(CATEGORY);
	}

	@Override
	public void writeToIntent(Intent intent) {
		super.writeToIntent(intent);
		// Runs after the superclass extras are written. A null category, as passed by
		// FilterIntentHandler.launch, is still put under CATEGORY.
		intent.putExtra(CATEGORY, category);
	}
}
