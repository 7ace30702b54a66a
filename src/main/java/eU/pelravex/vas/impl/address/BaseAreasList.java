/*
 * Abstract base for parcelable lists of named areas that carry an optional String prefix.
 * Subclasses hold the item list and expose it through getItems, which getData simply forwards.
 * Subclasses call the parent's writeToParcel before writing their own data, so the prefix leads
 * the parcel. BaseArea is the shared item type, and its text form is its name.
 */
package eu.pelravex.vas.impl.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ItemWithIdName;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.DataCollection;
import unnamed.ItemsHolder;
import unnamed.Prefixed;

@Json
public abstract class BaseAreasList<A extends BaseAreasList.BaseArea> implements Parcelable, DataCollection<A>, Prefixed, ItemsHolder<A> {

	/**
	 * Routes the generic setter to the String overload; a non-String prefix throws
	 * ClassCastException, while null passes through.
	 */
	@Override
	public void setPrefix(Object prefix) {
		this.setPrefix((String) prefix);
	}

	private String prefix;

	public static final Parcelable.Creator<BaseAreasList> CREATOR = new
                                                                            ClassParcelableCreator<BaseAreasList>(BaseAreasList.class);

	public BaseAreasList(Parcel source) {
		prefix = source.readString();
	}

	public BaseAreasList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Subclass writes follow this one, so the prefix comes first in the parcel.
		dest.writeString(prefix);
    }

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public List<A> getData() {
		// Returns the same list getItems gives, so both views stay identical.
		return getItems();
	}

	@Override
	public abstract List<A> getItems();

	@Json
	public static class BaseArea extends ItemWithIdName {

		public static final Parcelable.Creator<BaseArea> CREATOR = new
                                                                           ClassParcelableCreator<BaseArea>(BaseArea.class);

		public BaseArea(Parcel source) {
			super(source);
		}

		public BaseArea() {
		}

		public BaseArea(String name, long id) {
			super(name, id);
		}

		@Override
		public String toString() {
			// The text form is the name alone; the id does not appear.
			return getName();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			// The getClass check keeps a BaseArea from equaling a subclass instance such as
			// Country or Area.
			return equalsWithId((BaseArea) o);
		}

		@Override
		public int hashCode() {
			int result = superHashCode();
			return result;
		}
	}

}
