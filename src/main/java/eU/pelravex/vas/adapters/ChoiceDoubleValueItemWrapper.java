/*
 * Wraps any value with a display name, a description and a mutable selected flag, so the value can
 * be shown, picked as a ChoiceDoubleValueItem and sent through a Parcel. Equality and hashing look
 * only at the flag and the value, never at the name or description.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcel;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.parcel.ParcelUtils;

public class ChoiceDoubleValueItemWrapper<T> implements ChoiceDoubleValueItem, Named, WithDescription {
	private boolean selected;
	private final T value;
	private String name;
	private String description;

	public static final Creator<ChoiceDoubleValueItemWrapper> CREATOR = new ClassParcelableCreator<ChoiceDoubleValueItemWrapper>(ChoiceDoubleValueItemWrapper.class);

	/**
	 * The fields must be read in the order selected, value, name, description, matching
	 * writeToParcel exactly.
	 */
	public ChoiceDoubleValueItemWrapper(Parcel source) {
		super();
		this.selected = ParcelUtils.readBoolean(source);
		this.value = ParcelUtils.readObject(source);
		this.name = source.readString();
		this.description = source.readString();
	}

	/**
	 * This constructor leaves selected at its default of false.
	 */
	public ChoiceDoubleValueItemWrapper(T value, String name, String description) {
		super();
		this.value = value;
		this.name = name;
		this.description = description;
	}

	public ChoiceDoubleValueItemWrapper(boolean selected, T value, String name, String description) {
		super();
		this.selected = selected;
		this.value = value;
		this.name = name;
		this.description = description;
	}

	/**
	 * Anything that renders items by toString shows the name; a null name gives null.
	 */
	@Override
	public String toString() {
		return getName();
	}

	public T getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	/**
	 * The classes must match exactly, so a MultiChoiceDoubleValueItemWrapper never equals a plain
	 * wrapper. Two items with equal values and flags are equal even when their names differ.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ChoiceDoubleValueItemWrapper that = (ChoiceDoubleValueItemWrapper) o;

		if (this.selected != that.selected) {
			return false;
		}
		if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Example: selected true and a value whose hash is 5 give 31 * 1 + 5 = 36. Calling
		// setSelected changes this hash, so a flipped item is no longer found under its old hash
		// in a hash-based collection.
		int result = (this.selected ? 1 : 0);
		result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(this.selected, dest);
		ParcelUtils.writeObject(this.value, dest);
		dest.writeString(this.name);
		dest.writeString(this.description);
	}
}
