/*
 * A named filtering tab with a numeric tab id and a selected flag. The parcel holds the base name
 * fields, then tabId, then selected, and the Parcel constructor reads them in that order. The
 * label is just the name. Within this class only the Parcel constructor assigns selected, so a tab
 * made with the no-argument constructor reports false.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ItemWithName;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class FilteringTab extends ItemWithName {

	private boolean selected;

	private long tabId;

	public FilteringTab() {}

	public FilteringTab(Parcel in) {
		super(in);
		// Must stay in step with writeToParcel: tabId first, then selected.
		this.tabId = in.readLong();
		this.selected = ParcelUtils.readBoolean(in);
	}

	public boolean isSelected() {
		return this.selected;
	}

	public String getLabel() {
		// The label and the name are the same value.
		return getName();
	}

	public long getTabId() {
		return tabId;
	}


	public void setTabId(long tabId) {
		this.tabId = tabId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(this.tabId);
		ParcelUtils.writeBoolean(this.selected, dest);
	}

	public static final Parcelable.Creator<FilteringTab> CREATOR = new ClassParcelableCreator<>(FilteringTab.class);
}
