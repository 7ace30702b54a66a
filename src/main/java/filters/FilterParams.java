/*
 * Holds one search filter at a time: free text, a longitude/latitude pair, or an advanced
 * parameter map with tags. Each setter given a value calls clearAll first, so setting one kind
 * wipes the others. clearAll passes nulls, which skip that branch, so the calls never recurse.
 * accept writes the active filter into storage, and the Parcel constructor mirrors writeToParcel.
 */
package filters;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import common.LabelValue;

import storage.StorageAccess;
import storage.StorageConsumer;

import java.util.HashMap;
import java.util.Map;

public class FilterParams implements StorageConsumer, Parcelable {

	public static final Parcelable.Creator<FilterParams> CREATOR = new ParcelCreator<>(FilterParams.class);

	private Double longitude = null;
	private Double latitude = null;
	
	private String text = null;
	private Map<String, Object> advanced = null;
	private Map<String, String> tags = null;

	public FilterParams() {

	}

	/**
	 * The read order must match writeToParcel exactly: longitude, latitude, text, advanced, tags.
	 */
	public FilterParams(Parcel in) {
		longitude = (Double) in.readValue(getClass().getClassLoader());
		latitude = (Double) in.readValue(getClass().getClassLoader());
		text = in.readString();
		advanced = ParcelUtils.readStringMap(in);
		tags = ParcelUtils.readStringMap(in);
	}

	public boolean hasAnyFilter() {
		return hasText() || hasLocation() || hasAdvanced();
	}

	public boolean hasLocation() {
		return getLocation() != null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean hasText() {
		return getText() != null;
	}

	/**
	 * A null location nulls only the coordinates and leaves text and advanced values in place.
	 */
	public void setLocation(Location location) {
		if (location == null) {
			setCoordinates(null, null);
		} else {
			setCoordinates(location.getLongitude(), location.getLatitude());
		}
	}

	@Override
	public void accept(StorageAccess access) {
		Map<String, Object> filters = new HashMap<>();
		if (hasText()) {
			filters.put("text", getText());
		}
		if (hasLocation()) {
			filters.put("geoLat", latitude);
			filters.put("geoLng", longitude);
		}
		if (hasAdvanced()) {
			filters.put("adv", getAdvanced());
		}
		// Tags are not written. With no filter set, an empty map is stored under "Filters".
		access.putValue("Filters", filters);
	}

	public void setCoordinates(Double longitude, Double latitude) {
		// Other filters are cleared only when both values are non-null. A pair with one null keeps
		// them, yet hasLocation then reports true.
		if (longitude != null && latitude != null) {
			clearAll();
		}
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public void setAdvancedAndTags(Map<String, Object> advanced, Map<String, String> tags) {
		if (advanced != null) {
			clearAll();
		}
		this.advanced = advanced;
		this.tags = tags;
	}

	public void clearAll() {
		setText(null);
		setCoordinates(null, null);
		setAdvancedAndTags(null, null);
	}

	public void setText(String text) {
		// Example: after setLocation, setText("cafe") clears the coordinates, so hasLocation
		// becomes false and hasText becomes true.
		if (text != null) {
			clearAll();
		}
		this.text = text;
	}

	public Map<String, String> getTags() {
		return tags;
	}

	public Map<String, Object> getAdvanced() {
		return advanced;
	}

	public LabelValue<Double, Double> getLocation() {
		if (longitude == null && latitude == null) {
			return null;
		} else {
			return new LabelValue<>(longitude, latitude);
		}
	}

	public String getText() {
		return text;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(longitude);
		dest.writeValue(latitude);
		dest.writeString(text);
		ParcelUtils.writeStringMap(advanced, dest);
		ParcelUtils.writeStringMap(tags, dest);
	}

	public boolean hasAdvanced() {
		return getAdvanced() != null;
	}
}
