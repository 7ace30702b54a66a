/*
 * Carries a place's longitude and latitude as floats. Simple binds them from XML through the
 * annotated constructor, and ParcelFieldUtils parcels the @ParcelField fields.
 */
package eu.pelravex.vas.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

@Json
@Root(name = PlaceMapInfo.TAG_NAME)
public class PlaceMapInfo implements Parcelable {

	public static final String TAG_NAME = "placeMapInfo";
	public static final Parcelable.Creator<PlaceMapInfo> CREATOR = new ClassParcelableCreator<PlaceMapInfo>(
			PlaceMapInfo.class);

	@ParcelField
	private float longitude;
	@ParcelField
	private float latitude;

	public PlaceMapInfo(final @Element(name = "longitude") float longitude, final @Element(name = "latitude") float latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * Reads with the same class argument that writeToParcel uses, so both sides see one field
	 * layout.
	 */
	protected PlaceMapInfo(final Parcel in) {
		ParcelFieldUtils.readFields(in, this, PlaceMapInfo.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		ParcelFieldUtils.writeFields(dest, this, PlaceMapInfo.class);
	}

	@Element(name = "longitude")
	public float getLongitude() {
		return longitude;
	}

	@Element(name = "latitude")
	public float getLatitude() {
		return latitude;
	}

}
