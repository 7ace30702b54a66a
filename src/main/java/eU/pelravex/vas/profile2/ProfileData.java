/*
 * A profile as a map from field name to value: gson reads and writes it through MapAdapter, and
 * parcels use ParcelUtils string maps. hasAllFields checks that required fields are filled.
 */
package eu.pelravex.vas.profile2;

import app.json.MapAdapter;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.util.StringUtils2;
import eu.pelravex.vas.model.json.Json;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.JsonAdapter;

@Json
public class ProfileData implements Parcelable {

	public static final Parcelable.Creator<ProfileData> CREATOR = new ParcelCreator<>(ProfileData.class);

	@JsonAdapter(MapAdapter.class)
	private Map<String, Object> fields;

	public ProfileData() {
		fields = new HashMap<>();
	}

	public ProfileData(Parcel in) {
		fields = ParcelUtils.readStringMap(in);
	}

	public void put(String key, Object value) {
		fields.put(key, value);
	}

	public boolean hasAllFields(Iterable<String> requiredFields) {
		// Stops at the first missing field; an empty iterable yields true. For example, with
		// fields {a:"x", b:""} and required [a, b], the check returns false at b.
		for (String field : requiredFields) {
			// Both absent keys and values that StringUtils2 treats as null or empty count as
			// missing.
			if (StringUtils2.isNullOrEmpty(fields.get(field))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Map<String, Object> getFields() {
		// Returns the backing map itself, so changes made through it change this object.
		return fields;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeStringMap(fields, dest);
	}
}
