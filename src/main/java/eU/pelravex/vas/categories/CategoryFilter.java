/*
 * Filter action fixed to the SHOW_CATEGORY action type, pairing a category with filter settings
 * and parcelable through the generic creator. All state lives in FilterCategoryBase; this class
 * only pins the action type and, in setOperation, builds a copy of itself for another context.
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
public class CategoryFilter extends FilterCategoryBase implements ShowFilterSettings {

	public static final Parcelable.Creator<CategoryFilter> CREATOR = new ParcelCreator<CategoryFilter>(CategoryFilter.class);

	public CategoryFilter(LocationAwareContext currentContext, Category category, FilterParams filterParams) {
		super(currentContext, category, ActionType.SHOW_CATEGORY, filterParams);
	}

	public CategoryFilter(LocationAwareContext curentContext, Long categoryId, String name, Map<String, Object> filterValues, Long filterId) {
		super(curentContext, categoryId, name, filterValues, filterId, ActionType.SHOW_CATEGORY);
	}

	protected CategoryFilter() {
		super(ActionType.SHOW_CATEGORY);
	}

	protected CategoryFilter(Parcel in) {
		super(in);
	}

	/**
	 * Reads id and name straight from getCategory(), so the category must be non-null; filter
	 * params are not passed on, so the copy holds null for them.
	 */
	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context) {
		return new CategoryFilter(context, getCategory().getId(), getCategory().getName(), getFilterValues(), getFilterId());
	}
}
