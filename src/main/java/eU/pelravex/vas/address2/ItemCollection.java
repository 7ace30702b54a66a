/*
 * Base for a JSON-mapped, parcelable list of items that also carries a caption string. The caption
 * lives in prefix: accept sets it on the ParamConsumer side and getCaption returns it. getData
 * forwards to the subclass's getItems. Subclasses that add fields must call the Parcel constructor
 * and super.writeToParcel first, so prefix stays the first value in the parcel.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.entity.IdentifiedNamedEntity;
import eu.pelravex.vas.matchers.HasCaption;
import eu.pelravex.vas.matchers.ParamConsumer;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public abstract class ItemCollection<A extends ItemCollection.CollectionItem> implements ParamConsumer<String>, HasCaption, DataCollection<A>,
		Parcelable {

	public static final Creator<ItemCollection> CREATOR = new ParcelCreator<>(ItemCollection.class);

	private String prefix;

	public ItemCollection() {
	}

	public ItemCollection(Parcel parcel) {
		// Reads only the caption; subclasses read their own data after this returns.
		prefix = parcel.readString();
	}

	public abstract List<A> getItems();

	@Override
	public void accept(String value) {
		prefix = value;
	}

	@Override
	public String getCaption() {
		return prefix;
	}

	@Override
	public List<A> getData() {
		return getItems();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(prefix);
	}

	/**
	 * Base item type: equality needs the exact same runtime class and then defers to equalsWithId,
	 * and the hash comes from computeHash.
	 */
	@Json
	public static class CollectionItem extends IdentifiedNamedEntity {

		public static final Creator<CollectionItem> CREATOR = new ParcelCreator<>(CollectionItem.class);

		public CollectionItem() {
		}

		public CollectionItem(Parcel parcel) {
			super(parcel);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// The getClass check means a subclass instance, such as Region2.Area, never equals a
			// plain CollectionItem with the same data.
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			CollectionItem that = (CollectionItem) o;

			return equalsWithId(that);

		}

		@Override
		public int hashCode() {
			return computeHash();
		}

		@Override
		public String toString() {
			// String conversion of an item yields its name from getName.
			return getName();
		}
	}
}
