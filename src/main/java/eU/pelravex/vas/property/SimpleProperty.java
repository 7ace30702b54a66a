/*
 * Holds a tag, a label and a value of any type. getCode returns the tag, which PropertyFinder
 * matches, and getKey returns the label. It is serialised both to JSON, where the value uses
 * TypedValueAdapter, and to an Android parcel.
 */
package eu.pelravex.vas.property;

import app.json.TypedValueAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

@Json
public class SimpleProperty<T> implements Property2<T> {

	private String tag;
	private String label;
	@JsonAdapter(TypedValueAdapter.class)
	private T value;

	public SimpleProperty() {
		super();
	}

	public SimpleProperty(String tag, String label, T value) {
		super();
		this.tag = tag;
		this.label = label;
		this.value = value;
	}

	@Override
	public String getKey() {
		return label;
	}

	@Override
	public String getCode() {
		return tag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Class<T> get() {
		// Reports the runtime class of the current value, or null when the value is null. For
		// Integer 5 with T declared as Number, it returns Integer.class.
		return value != null ? (Class<T>) value.getClass() : null;
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(tag);
		dest.writeString(label);
		// The Parcel constructor reads tag, label and value in this same order, so changing one
		// side alone breaks reading.
		ParcelUtils.writeObject(value, dest);
	}

	public static final Creator<SimpleProperty<?>> CREATOR = new ParcelCreator<>(ObjectUtils.castClass(SimpleProperty.class));

	protected SimpleProperty(Parcel in) {
		super();
		this.tag = in.readString();
		this.label = in.readString();
		this.value = (T) ParcelUtils.readObject(in);
	}
}
