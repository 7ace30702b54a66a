/*
 * Maps permission names to grant statuses, built from the parallel arrays of a permission answer,
 * and can be parcelled or serialized. Callers can list the denied names, ask whether every
 * permission was granted, or iterate over the names.
 */
package eu.pelravex.android.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Dynamiczny kolekcjoner wyników udzielania pozwoleń
 */
@SuppressWarnings("unused")
public class PermissionResult implements Parcelable, Serializable, Iterable<String> {
	public static final Creator<PermissionResult> CREATOR = new Creator<PermissionResult>() {
		@Override
		public PermissionResult createFromParcel(Parcel in) {
			return new PermissionResult(in);
		}

		@Override
		public PermissionResult[] newArray(int size) {
			return new PermissionResult[size];
		}
	};
	private Map<String, Integer> results = new HashMap<>();

	protected PermissionResult(Parcel in) {
		results = ParcelUtils.readStringMap(in);
	}

	public PermissionResult(String[] permissions, int[] grantResults) {
		// The arrays are paired by index, so differing lengths are rejected.
		if (permissions.length != grantResults.length) {
			throw new IllegalArgumentException("Size of permissions names must be same as size of results");
		}
		for (int i = 0; i < permissions.length; i++) {
			// A name given twice keeps the status of its last occurrence.
			results.put(permissions[i], grantResults[i]);
		}
	}

	private boolean isGranted(Integer value) {
		// A missing status counts as not granted.
		return value != null && value == android.content.pm.PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<String> getDeniedPermissions() {
		List<String> denied = new ArrayList<>(1);
		for (Map.Entry<String, Integer> entry : results.entrySet()) {
			if (!isGranted(entry.getValue())) {
				denied.add(entry.getKey());
			}
		}
		return denied;
	}

	public boolean allGranted() {
		// Example: requesting an empty collection produces an empty result, and allGranted returns
		// false for it.
		if (results.isEmpty()) {
			return false;
		}
		for (Integer integer : results.values()) {
			if (integer != android.content.pm.PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public Iterator<String> iterator() {
		// Order follows the HashMap and is unspecified.
		return this.results.keySet().iterator();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must match ParcelUtils.readStringMap in the Parcel constructor.
		ParcelUtils.writeStringMap(results, dest);
	}
}
