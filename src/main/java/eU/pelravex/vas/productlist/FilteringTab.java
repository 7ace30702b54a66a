/*
 * Extends the search parameters with a tab id and a group id. It writes the tab id to storage
 * alongside the parent's values and carries both ids through a Parcel after the parent's fields.
 */
package eu.pelravex.vas.productlist;

import app.filters.SearchParams;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import storage.StorageAccess;

/**
 * SearchParams that saves in storage tab that was filtered.
 */
public class FilteringTab extends SearchParams {
	/**
	 * Stays null until setTabId is called, and a null value is then written to storage.
	 */
	private Long tabId = null;
	private Long groupId;

	public FilteringTab() {
	}

    public FilteringTab(final Long groupId) {
		this.groupId = groupId;
    }

	@Override
	public void accept(final StorageAccess storage) {
		// With null storage nothing is written, including the parent's values.
		if (storage != null) {
			super.accept(storage);
			storage.putValue("FilteringTabID", tabId);
		}
	}

	public void setTabId(Long tabId) {
		this.tabId = tabId;
	}

	@Override
	public FilteringTab setSortModeId(Long sortModeId) {
		super.setSortModeId(sortModeId);
		return this; // returns this to allow chained calls
	}

	public Long getGroupId() {
		return groupId;
	}

	public static final Parcelable.Creator<FilteringTab> CREATOR = new ParcelCreator<>(FilteringTab.class);

	/**
	 * Reads must match writeToParcel: parent fields first, then tabId, then groupId. Changing this
	 * order swaps or corrupts the values.
	 */
	protected FilteringTab(Parcel in) {
		super(in);
		this.tabId = (Long) in.readValue(getClass().getClassLoader());
		this.groupId = (Long) in.readValue(getClass().getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.tabId);
		dest.writeValue(this.groupId);
	}
}
