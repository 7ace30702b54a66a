/*
 * A Parcelable dialog event made of an EventType and an optional Bundle, with equals and hashCode
 * computed over both fields. The parcel constructor reads the fields in the order writeToParcel
 * writes them, enum then bundle. Subclasses extend both methods by handling their own fields after
 * calling super.
 */
package eu.pelravex.android.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Represents a dialog event e.g. a dialog button has been clicked, list item selected, etc.
 *
 */
public class DialogEvent implements Parcelable {

	public static final Parcelable.Creator<DialogEvent> CREATOR = new Creator<DialogEvent>() {
		@Override
		public DialogEvent createFromParcel(Parcel parcel) {
			return new DialogEvent(parcel);
		}

		@Override
		public DialogEvent[] newArray(int length) {
			return new DialogEvent[length];
		}
	};
	private EventType type;
	private Bundle data;

	public DialogEvent(EventType type) {
		this.type = type;
	}

	public DialogEvent(EventType type, Bundle data) {
		this(type);
		this.data = data;
	}

	protected DialogEvent(Parcel parcel) {
		this.type = ParcelUtils.readEnum(parcel, EventType.class);
		// The bundle is read with the loader of the runtime class, so a subclass's loader resolves
		// any custom Parcelables in the data.
		this.data = parcel.readBundle(this.getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected String dataSuffix() {
		// toString only shows that data exists, never its contents.
		return (data != null ? ", with data" : "");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing exact classes keeps a DialogEvent from equalling a subclass event with the
		// same type and data, so equals stays symmetric.
		if (o == null || getClass() != o.getClass())
			return false;

		DialogEvent that = (DialogEvent) o;

		if (type != that.type)
			return false;
		if (data != null ? !data.equals(that.data) : that.data != null)
			return false;

		return true;
	}

	/**
	 * Returns event-related data or null if event has no data
	 *
	 * @return event-related data or null if event has no data
	 */
	public Bundle getData() {
		return data;
	}

	@Override
	public int hashCode() {
		int result = type != null ? type.hashCode() : 0;
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	public EventType getType() {
		return type;
	}

	@Override
	public String toString() {
		return "DialogEvent{" + "type=" + type + dataSuffix() + '}';
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ParcelUtils.writeEnum(parcel, type);
		parcel.writeBundle(data);

	}
}
