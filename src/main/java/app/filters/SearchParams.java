/*
 * Filtering parameters made of a sort mode id, a category id and a FilterParams held as paging.
 * They are written to storage as keyed values and to a Parcel in a fixed field order.
 */
package app.filters;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import filters.FilterParams;
import storage.StorageAccess;
import storage.StorageConsumer;

/**
 * Klasa implementująca Search params
 *
 */
public class SearchParams implements StorageConsumer, Parcelable {
	private Long sortModeId;
	private FilterParams paging;
	private Long categoryId = null;

	public SearchParams() {
		// Only this constructor creates an empty paging; the Parcel constructor takes paging from
		// the parcel.
		this.paging = new FilterParams();
	}

	public SearchParams(Parcel in) {
		// Fields are read in the order writeToParcel writes them: sort mode id, paging, then
		// category id.
		sortModeId = (Long) in.readValue(this.getClass().getClassLoader());
		paging = in.readParcelable(FilterParams.class.getClassLoader());
		categoryId = (Long) in.readValue(Long.class.getClassLoader());
	}

	public Long getCategoryId() {
		return categoryId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void writeCategory(final StorageAccess map) {
		map.putValue("CategoryID", getCategoryId());
		paging.accept(map);
	}

	public void setPaging(FilterParams procedureParams) {
		this.paging = procedureParams;
	}

	@Override
	public void accept(StorageAccess map) {
		// A null storage map receives nothing; otherwise the sort mode id is written before the
		// category id and paging values.
		if (map != null) {
			map.putValue("SortModeID", sortModeId);
			writeCategory(map);
		}
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Ustawia filtr sortowania w parametrach
	 *
	 * @param sortModeId id filtra sortowania
     */
	public SearchParams setSortModeId(Long sortModeId) {
		this.sortModeId = sortModeId;
		// Returns this so calls can be chained.
		return this;
	}

	/**
	 * @return referencja na parametry filtrowania
     */
	public FilterParams getPaging() {
		return paging;
	}

	public Long getSortModeId() {
		return sortModeId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(sortModeId);
		dest.writeParcelable(paging, 0);
		dest.writeValue(categoryId);
	}

	public static final Creator<SearchParams> CREATOR = new ParcelCreator<>(SearchParams.class);
}
