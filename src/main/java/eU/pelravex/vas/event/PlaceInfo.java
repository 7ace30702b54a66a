/*
 * Named place with map coordinates and a street address, parceled after its NamedEntity state.
 */
package eu.pelravex.vas.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceInfo extends NamedEntity implements HasCoordinates {

	public static final Creator<PlaceInfo> CREATOR = new ParcelCreator<PlaceInfo>(PlaceInfo.class);

	private final LatLng coordinates;
	private final String address;

	protected PlaceInfo(Parcel parcel) {
		super(parcel);
		// Coordinates use the LatLng class loader; both fields may be null.
		coordinates = parcel.readParcelable(LatLng.class.getClassLoader());
		address = parcel.readString();
	}

	public String getAddress() {
		return address;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		PlaceInfo placeInfo = (PlaceInfo)o;

		// Only coordinates and address are compared, without super.equals, so places with the same
		// point and address but different names are equal; hashCode uses the same two fields.
		if (coordinates != null ? !coordinates.equals(placeInfo.coordinates) : placeInfo.coordinates != null) {
			return false;
		}
		return address != null ? address.equals(placeInfo.address) : placeInfo.address == null;

	}

	@Override
	public int hashCode() {
		int result = coordinates != null ? coordinates.hashCode() : 0;
		result = 31 * result + (address != null ? address.hashCode() : 0);
		return result;
	}

	@Override
	public LatLng getCoordinates() {
		return coordinates;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Write order mirrors the constructor: parent state, coordinates, address.
		out.writeParcelable(coordinates, flags);
		out.writeString(address);
	}

}
