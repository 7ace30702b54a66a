/*
 * Adds a checked flag, separate from the inherited selected flag, to the choice wrapper; the flag
 * is parcelled after the parent's fields and takes part in equality and hashing.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcel;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class MultiChoiceDoubleValueItemWrapper<T> extends ChoiceDoubleValueItemWrapper<T> {
	private boolean checked;

	public static final Creator<MultiChoiceDoubleValueItemWrapper> CREATOR = new ClassParcelableCreator<MultiChoiceDoubleValueItemWrapper>(MultiChoiceDoubleValueItemWrapper.class);


	/**
	 * The superclass reads its four fields first, so checked must stay last both here and in
	 * writeToParcel.
	 */
	public MultiChoiceDoubleValueItemWrapper(Parcel source) {
		super(source);
		this.checked = ParcelUtils.readBoolean(source);
	}

	public MultiChoiceDoubleValueItemWrapper(T value, String name, String description) {
		super(value, name, description);
		checked = false;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBoolean(this.checked, dest);
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		if (!super.equals(o)) {
			return false;
		}

		MultiChoiceDoubleValueItemWrapper that = (MultiChoiceDoubleValueItemWrapper) o;

		if (this.checked != that.checked) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Example: a parent hash of 36 with checked true gives 31 * 36 + 1 = 1117.
		int result = super.hashCode();
		result = 31 * result + (this.checked ? 1 : 0);
		return result;
	}
}
