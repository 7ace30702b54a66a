/*
 * Wraps a map result keyed by string id and gives typed access to its single entries.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class MapResult<T> extends SingleQueryResult<Map<String, T>> {

	public static final Parcelable.Creator<MapResult> CREATOR = new ClassParcelableCreator<>(MapResult.class);

	public MapResult() {
		super();
	}

	public MapResult(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unchecked")
	public <O extends T> O getValue(String id) {
		final Map<String, T> map = (Map<String, T>) getResult();
		return map == null ? null : (O) map.get(id);
	}

	@SuppressWarnings("unchecked")
	public void putValue(T value, String id) {
		// Does nothing at all while the result map is null.
		final Map<String, T> map = (Map<String, T>) getResult();
		if (map != null)
			map.put(id, value);
	}

}
