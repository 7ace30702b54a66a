package eu.pelravex.vas.dynamicform;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;
import com.google.gson.annotations.JsonAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import adapter2.Selectable;

import eu.pelravex.vas.entity.Code;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

@Json
public class ChoiceOption extends Code implements Parcelable, Selectable, HasText, Named, ValueGetter<Object>, WithDescription, HasLabel, ValueAccessor<Object> {

		/**
		 * ParcelCreator builds instances through the parcel constructor.
		 */
		public static final Parcelable.Creator<ChoiceOption> CREATOR = new ParcelCreator<>(ChoiceOption.class);

		/**
		 * Shown option text
		 */
		private String name;

		/**
		 * Flag indicating if the option is checked by default
		 */
		private boolean checkedOnStart;

		/**
		 * Flag indicating whether option is read only.
		 */
		private boolean readOnly;

		/**
		 * Value of the option
		 */
		@JsonAdapter(TypedValueAdapter.class)
		private Object value;

		/**
		 * Optional description
		 */
		private String description;

		/**
		 * Icon of the option
		 */
		private String icon;

		/**
		 * Creates new empty instance of {@link ChoiceOption}
		 */
		public ChoiceOption() {

		}

		/**
		 * Creates new instance of {@link ChoiceOption} using given parcelable data source
		 *
		 * @param source data source
		 */
		public ChoiceOption(Parcel source) {
			// Fields are read after Code's fields, in the exact order writeToParcel writes them.
			super(source);
			name = source.readString();
			checkedOnStart = ParcelUtils.readBoolean(source);
			readOnly = ParcelUtils.readBoolean(source);
			value = ParcelUtils.readObject(source);
			description = source.readString();
			icon = source.readString();
		}

		/**
		 * Creates new instance of {@link ChoiceOption} using given values
		 *
		 * @param code        option code
		 * @param name        option name
		 * @param readOnly    read only flag
		 * @param description option description
		 */
		protected ChoiceOption(String code, String name, boolean readOnly, String description, String icon) {
			// Leaves checkedOnStart false and value null.
			super(code);
			this.name = name;
			this.readOnly = readOnly;
			this.description = description;
			this.icon = icon;
		}

		/**
		 * Sets {@link #checkedOnStart}
		 *
		 * @param value new value of {@link #checkedOnStart}
		 */
		public void setCheckedOnStart(boolean value) {
			// FormItem.onDeserialized calls this to pre-check options whose text appears in the
			// item's value list.
			checkedOnStart = value;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Compares all fields
		 *
		 * @param o object to compare with
		 * @return <code>true</code> if all fields match
		 */
		@Override
		public boolean equals(Object o) {
			// value is not compared, so two options that differ only in value are equal.
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			ChoiceOption that = (ChoiceOption) o;

			if (checkedOnStart != that.checkedOnStart) {
				return false;
			}
			if (readOnly != that.readOnly) {
				return false;
			}
			if (name != null ? !name.equals(that.name) : that.name != null) {
				return false;
			}
			if (description != null ? !description.equals(that.description) : that.description != null) {
				return false;
			}
			if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
				return false;
			}

			// The code comparison comes from Code and runs only after every local field matches.
			return equalsCode(that);
		}

		@Override
		public boolean isSelected() {
			return !readOnly;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public Object getValue() {
			return value;
		}

		@Override
		public int hashCode() {
			// Uses the same fields as equals and excludes value, so equal options always have
			// equal hashes.
			int result = codeHashCode();
			result = 31 * result + (name != null ? name.hashCode() : 0);
			result = 31 * result + (description != null ? description.hashCode() : 0);
			result = 31 * result + (icon != null ? icon.hashCode() : 0);
			result = 31 * result + (checkedOnStart ? 1 : 0);
			result = 31 * result + (readOnly ? 1 : 0);
			return result;
		}

		@Override
		public void setValue(Object value) {
			this.value = value;
		}

		@Override
		public String toString() {
			// Can return null when no name was set.
			return name;
		}

		/**
		 * Returns {@link #checkedOnStart}
		 *
		 * @return option checked state
		 */
		public boolean isPriceExcluded() {
			return checkedOnStart;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Write order must mirror the parcel constructor field by field.
			super.writeToParcel(dest, flags);
			dest.writeString(name);
			ParcelUtils.writeBoolean(checkedOnStart, dest);
			ParcelUtils.writeBoolean(readOnly, dest);
			ParcelUtils.writeObject(value, dest);
			dest.writeString(description);
			dest.writeString(icon);
		}


	@Override
	public String getLabel4() {
		return icon;
	}
}
