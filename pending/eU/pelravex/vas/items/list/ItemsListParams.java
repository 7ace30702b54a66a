/*
 * Holds the list's query settings: an optional sort mode, an optional category and a set of filter
 * parameters. addParameters writes them into a ParamsBuilder as sort mode, then category, then
 * filters. The Parcel form stores sort mode, filters and category in that order, and the reading
 * constructor must follow the same order.
 */
package eu.pelravex.vas.items.list;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.filters.FilterParams;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParamsBuilder;
import app.filters.ParamsProvider;

public class ItemsListParams implements Parcelable, ParamsProvider {

	public static final Parcelable.Creator<ItemsListParams> CREATOR = new ClassParcelableCreator<>(ItemsListParams.class);

	static final String SORT_MODE_ID = "SortModeID";
	static final String CATEGORY_ID = "CategoryID";

	private Long sortModeId;

	private FilterParams filterParams;

	private Long categoryId = null;

	public ItemsListParams() {
		// Starts with an empty filter set because addCategoryParams calls filterParams without a
		// null check. setFilterParams must therefore not be given null.
		filterParams = new FilterParams();
	}

	public ItemsListParams(Parcel in) {
		// The nullable Longs go through readValue and writeValue, which store a type tag and so
		// keep null distinct from zero.
		sortModeId = (Long) in.readValue(getClass().getClassLoader());
		filterParams = in.readParcelable(FilterParams.class.getClassLoader());
		categoryId = (Long) in.readValue(Long.class.getClassLoader());
	}

	public void setFilterParams(FilterParams filterParams) {
		this.filterParams = filterParams;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(sortModeId);
		dest.writeParcelable(filterParams, 0);
		dest.writeValue(categoryId);
	}

	public FilterParams getFilterParams() {
		return filterParams;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Long getSortModeId() {
		return sortModeId;
	}

	/**
	 * Returns this so that calls can be chained.
	 */
	public ItemsListParams setSortModeId(Long sortModeId) {
		this.sortModeId = sortModeId;
		return this;
	}

	@Override
	public void addParameters(ParamsBuilder params) {
		// A null builder is skipped here. addCategoryParams, when called directly, expects a
		// non-null builder.
		if (params != null) {
			params.addParameter(SORT_MODE_ID, sortModeId);
			addCategoryParams(params);
		}
	}

	public void addCategoryParams(ParamsBuilder params) {
		// The category is added even when it is null; the builder decides how a null value is
		// handled.
		params.addParameter(CATEGORY_ID, getCategoryId());
		filterParams.addParameters(params);
	}
}
