/*
 * Describes a merchant location with a code, label, coordinates, description and priority, and can
 * be passed between Android components as a Parcelable. Its caption is the code, and getLatLng and
 * getCoordinates both return the same coordinates.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.matchers.HasCaption;

public class MerchantLocation implements Parcelable, HasCaption, HasCoordinates {

	public static final Parcelable.Creator<MerchantLocation> CREATOR = new ParcelCreator<MerchantLocation>(
			MerchantLocation.class);

	private final String code;

	private final String label;

	private LatLng location;

	private String description;

	private int priority;

	/**
	 * Fields are read in the same order writeToParcel writes them: code, label, coordinates,
	 * description, priority.
	 */
	protected MerchantLocation(Parcel in) {
		this.code = in.readString();
		this.label = in.readString();
		this.location = in.readParcelable(LatLng.class.getClassLoader());
		this.description = in.readString();
		this.priority = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses exact class comparison, so an instance of a subclass is never equal to a plain
		// MerchantLocation.
		if (o == null || getClass() != o.getClass()) return false;

		MerchantLocation that = (MerchantLocation) o;

		if (priority != that.priority) return false;
		// code and label are dereferenced without null checks, so both must be non-null for equals
		// and hashCode to work. Description and coordinates may be null.
		if (!code.equals(that.code)) return false;
		if (!label.equals(that.label)) return false;
		if (description != null ? !description.equals(that.description) : that.description != null) return false;
		return !(location != null ? !location.equals(that.location) : that.location != null);

	}

	public String getCode() {
		return code;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields as equals with the usual multiply-by-31 scheme, so equal
		// objects get equal hash codes.
		int result = code.hashCode();
		result = 31 * result + label.hashCode();
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + priority;
		return result;
	}

	@Override
	public String getCaption() {
		return code;
	}

	public LatLng getLatLng() {
		return location;
	}

	public int getPriority() {
		return priority;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public LatLng getCoordinates() {
		return location;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.code);
		dest.writeString(this.label);
		dest.writeParcelable(this.location, flags);
		dest.writeString(this.description);
		dest.writeInt(this.priority);
	}

}
