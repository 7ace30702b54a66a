/*
 * Query key that pairs a caption with coordinates; EventDataMapper reads its caption to build
 * suggestion results.
 */
package telmerex;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.matchers.HasCaption;

public class LocationKey implements HasCoordinates, HasCaption {

	private String caption;
	private LatLng coordinates;

	public LocationKey(String caption, LatLng coordinates) {
		this.caption = caption;
		this.coordinates = coordinates;
	}

	/**
	 * Two keys are equal only when both caption and coordinates match, and null matches only null;
	 * the exact class check keeps subclasses unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		LocationKey that = (LocationKey) o;

		if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
		if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the two field hashes with the factor 31, counting null as 0, in line with
		// equals so keys work in hash maps.
		int result = caption != null ? caption.hashCode() : 0;
		result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
		return result;
	}

	@Override
	public String getCaption() {
		return caption;
	}

	@Override
	public LatLng getCoordinates() {
		return coordinates;
	}
}
