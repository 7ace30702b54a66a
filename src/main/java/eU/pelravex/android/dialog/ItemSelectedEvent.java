/*
 * An ITEM_SELECTED event that carries the chosen list item, which outside callers must pass as a
 * Parcelable; its data Bundle is never set. The item is parcelled after the base fields through
 * ParcelUtils, and it takes part in equals, hashCode and toString.
 */
package eu.pelravex.android.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Represents a dialog event in which an item has been selected from list dialog.
 *
 */
public class ItemSelectedEvent extends DialogEvent {
	public static final Parcelable.Creator<ItemSelectedEvent> CREATOR = new Creator<ItemSelectedEvent>() {
		@Override
		public ItemSelectedEvent createFromParcel(Parcel parcel) {
			return new ItemSelectedEvent(parcel);
		}

		@Override
		public ItemSelectedEvent[] newArray(int length) {
			return new ItemSelectedEvent[length];
		}
	};
	private Object selectedItem;

	/**
	 * Private, so outside code must use the Parcelable overload; the parcel constructor, which
	 * reads an untyped Object, sets the field directly.
	 */
	private ItemSelectedEvent(Object selectedItem) {
		super(EventType.ITEM_SELECTED);
		this.selectedItem = selectedItem;
	}

	public ItemSelectedEvent(Parcelable selectedItem) {
		// The cast to Object selects the private constructor instead of recursing into this one.
		this((Object) selectedItem);
	}

	private ItemSelectedEvent(Parcel parcel) {
		super(parcel);
		selectedItem = ParcelUtils.readObject(parcel);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ItemSelectedEvent that = (ItemSelectedEvent) o;

		return selectedItem != null ? selectedItem.equals(that.selectedItem) : that.selectedItem == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null item hashes as 0, which matches equals, since equals treats two null items as
		// equal.
		result = 31 * result + (selectedItem != null ? selectedItem.hashCode() : 0);
		return result;
	}

	/**
	 * Returns item that has been selected.
	 *
	 * @return selected item
	 */
	public Object getSelectedItem() {
		return selectedItem;
	}

	@Override
	public String toString() {
		return "ItemSelectedEvent{" +
				"selectedItem=" + selectedItem +
				dataSuffix() +
				'}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		ParcelUtils.writeObject(selectedItem, parcel);
	}
}
