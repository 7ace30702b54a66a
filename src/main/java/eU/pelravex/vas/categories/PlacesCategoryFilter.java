/*
 * Filter action fixed to the SHOW_PLACES_CATEGORY action type and marked as
 * CategoryFilterSettings, parcelable through the generic creator. All state lives in
 * FilterCategoryBase; the public no-argument constructor leaves every field null, and setOperation
 * builds a typed copy of itself for another context.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import filters.FilterParams;

import java.util.Map;

@Json
public class PlacesCategoryFilter extends FilterCategoryBase implements CategoryFilterSettings {

	public static final Parcelable.Creator<PlacesCategoryFilter> CREATOR = new ParcelCreator<PlacesCategoryFilter>(PlacesCategoryFilter.class);

	public PlacesCategoryFilter() {
		super(ActionType.SHOW_PLACES_CATEGORY);
	}

	public PlacesCategoryFilter(LocationAwareContext currentContext, Category category, FilterParams filterParams) {
		super(currentContext, category, ActionType.SHOW_PLACES_CATEGORY, filterParams);
	}

	public PlacesCategoryFilter(LocationAwareContext curentContext, Long categoryId, String name, Map<String, Object> filterValues, Long filterId) {
		super(curentContext, categoryId, name, filterValues, filterId, ActionType.SHOW_PLACES_CATEGORY);
	}

	protected PlacesCategoryFilter(Parcel in) {
		super(in);
	}

	/**
	 * Reads id and name straight from getCategory(), so the category must be non-null; filter
	 * params are not passed on, so the copy holds null for them.
	 */
	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context) {
		return new PlacesCategoryFilter(context, getCategory().getId(), getCategory().getName(), getFilterValues(), getFilterId());
	}
}
