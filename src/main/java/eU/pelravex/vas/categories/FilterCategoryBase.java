/*
 * Holds the shared state of category filter actions: a category, filter params, a filter id and a
 * map of filter values, carried through parceling, JSON and changes of context. The category and
 * params are excluded from JSON; after deserialization, onDeserialized rebuilds the category from
 * the categoryId and categoryName fields. writeToParcel writes category, params, filter id and
 * value map after the superclass state, and the Parcel constructor reads them back in that same
 * order. equals adds category and filter id to the superclass check and accepts any FilterSettings
 * as the other side.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.json.MapAdapter;
import app.json.PostDeserializable;
import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import filters.FilterParams;

import java.util.Map;

@Json
class FilterCategoryBase extends ContextualActionBase implements FilterSettings, PostDeserializable {

	public static final Parcelable.Creator<FilterCategoryBase> CREATOR = new ParcelCreator<FilterCategoryBase>(FilterCategoryBase.class);

	private Long categoryId;
	private String categoryName;

	@JsonExclude
	private Category category;

	@JsonExclude
	private FilterParams filterParams;

	private Long filterId;

	@JsonAdapter(MapAdapter.class)
	private Map<String, Object> filterValues;

	/**
	 * Passes a null context and leaves every field here null until deserialization or a later copy
	 * fills them.
	 */
	protected FilterCategoryBase(ActionType actionType) {
		super(null, actionType);
	}

	public FilterCategoryBase(LocationAwareContext context, Category category, ActionType actionType, FilterParams filterParams) {
		this(context, actionType, category, filterParams, null, null);
	}

	protected FilterCategoryBase(LocationAwareContext context, ActionType actionType, Category category, FilterParams filterParams, Long filterId,
			Map<String, Object> filterValues) {
		super(context, actionType);
		this.category = category;
		this.filterParams = filterParams;
		this.filterId = filterId;
		this.filterValues = filterValues;
	}

	public FilterCategoryBase(LocationAwareContext context, Long categoryId, String name, Map<String, Object> filterValues, Long filterId,
			ActionType actionType) {
		// Builds the category from id and name with a null icon; filter params stay null on this
		// path.
		this(context, actionType, new Category(categoryId, name, null), null, filterId, filterValues);
	}

	protected FilterCategoryBase(Parcel in) {
		super(in);
		// Read order must match writeToParcel exactly, or later fields are decoded from the wrong
		// bytes.
		category = in.readParcelable(Category.class.getClassLoader());
		filterParams = in.readParcelable(FilterParams.class.getClassLoader());
		filterId = (Long) in.readValue(getClass().getClassLoader());
		filterValues = ParcelUtils.readStringMap(in);
	}

	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context) {
		// Keeps this action's type via get() and carries every field, params included, to the new
		// context; it always builds the base class, which is why the typed subclasses override it.
		return new FilterCategoryBase(context, get(), category, filterParams, filterId, filterValues);
	}

	@Override
	public Map<String, Object> getFilterValues() {
		return filterValues;
	}

	@Override
	public Category getCategory() {
		return category;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Any FilterSettings is accepted, so a different implementation with equal category and
		// filter id can compare equal if super.equals agrees.
		if (!(o instanceof FilterSettings)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		FilterSettings that = (FilterSettings) o;

		if (category != null ? !category.equals(that.getCategory()) : that.getCategory() != null) {
			return false;
		}
		if (filterId != null ? !filterId.equals(that.getFilterId()) : that.getFilterId() != null) {
			return false;
		}
		return true;
	}

	@Override
	public Long getFilterId() {
		return filterId;
	}

	@Override
	public FilterParams getFilterParams() {
		return filterParams;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (category != null ? category.hashCode() : 0);
		result = 31 * result + (filterId != null ? filterId.hashCode() : 0);
		result = 31 * result + (filterValues != null ? filterValues.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(category, 0);
		dest.writeParcelable(filterParams, 0);
		dest.writeValue(filterId);
		ParcelUtils.writeStringMap(filterValues, dest);
	}

	@Override
	public void onDeserialized() {
		// Rebuilds the category with a null icon, since the icon is not among the JSON fields.
		this.category = new Category(categoryId, categoryName, null);
	}

}
