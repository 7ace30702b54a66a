/*
 * Limits a product map search to the area around a centre point within a given distance. It is
 * mapped from XML or JSON under areaFilter and passed in a Parcel as the distance and then the
 * coordinates. Equality and hashing use both values, so two filters match only when the distance
 * and the point are both the same.
 */
package eu.pelravex.vas.impl.product.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.locations.model.LatLngConverter;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Represents a set of parameters to be appended to request, in order to set the search area
 * for {@link ProductsMapQuery}
 */
@Json
@Root(name = AreaFilter.AREA_FILTER)
public class AreaFilter implements Parcelable {

	public static final String AREA_FILTER = "areaFilter";

	@Element(required = true)
	private long distance;

	@Element(required = true)
	@Convert(LatLngConverter.class)
	private LatLng coordinates;

	public AreaFilter(long distance, LatLng coordinates) {
		this.distance = distance;
		this.coordinates = coordinates;
	}

	/**
	 * Reads the distance and then the coordinates, the order writeToParcel writes them.
	 */
	public AreaFilter(Parcel in) {
		distance = in.readLong();
		coordinates = in.readParcelable(LatLng.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(distance);
		dest.writeParcelable(coordinates, 0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AreaFilter that = (AreaFilter) o;

		// coordinates is dereferenced here and in hashCode, so both need a filter whose
		// coordinates are set.
		return distance == that.distance && coordinates.equals(that.coordinates);
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit distance into an int, then mixes in the point's hash. For distance 5000
		// the fold gives 5000, so the result is 31 * 5000 + coordinates.hashCode().
		int result = (int) (distance ^ (distance >>> 32));
		result = 31 * result + coordinates.hashCode();
		return result;
	}

	public long getDistance() {
		return distance;
	}

	public LatLng getCoordinates() {
		return coordinates;
	}

	public static final Creator<AreaFilter> CREATOR = new ClassParcelableCreator<>(AreaFilter.class);
}
