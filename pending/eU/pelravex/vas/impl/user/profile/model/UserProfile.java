/*
 * Holds a user's profile as a free-form map from field name to value, read from JSON through a
 * custom field adapter and carried across Parcels as a map. hasAllFields checks a list of required
 * names against that map, passing null for any missing key to the same emptiness check.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.json.Json;

import java.util.HashMap;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ProfileFieldsAdapter;
import unnamed.ValueChecks;

@Json
public class UserProfile implements Parcelable {

	public static final Parcelable.Creator<UserProfile> CREATOR = new ClassParcelableCreator<>(UserProfile.class);

	@JsonAdapter(ProfileFieldsAdapter.class)
	private Map<String, Object> fields;

	public UserProfile() {
		fields = new HashMap<>();
	}

	public UserProfile(Parcel in) {
		fields = ParcelUtils.readMap(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Map<String, Object> getFields() {
		// Returns the live map, not a copy, so a caller's edits change this profile.
		return fields;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeMap(fields, dest);
	}

	public void putField(String key, Object value) {
		fields.put(key, value);
	}

	/**
	 * Stops at the first required name whose value ValueChecks.isEmpty reports as empty and
	 * returns false. An empty iterable returns true.
	 */
	public boolean hasAllFields(Iterable<String> requiredFields) {
		for (String key : requiredFields) {
			if (ValueChecks.isEmpty(fields.get(key))) {
				return false;
			}
		}
		return true;
	}

}
