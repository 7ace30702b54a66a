/*
 * Base parcelable holding one nullable name. IconEntity and IdentifiedNamedEntity call its Parcel
 * constructor and writeToParcel before handling their own field, so the name leads their parcels
 * and their own field follows it.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.model.json.Json;

@Json
public class NamedEntity implements Parcelable, Named {

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<NamedEntity> CREATOR = new ParcelCreator<>(NamedEntity.class);

	private String name;

	@SuppressWarnings("unused")
	protected NamedEntity() {
	}

	protected NamedEntity(Parcel in) {
		name = in.readString();
	}

	public NamedEntity(String name) {
		this.name = name;
	}

	protected int computeHash() {
		// A null name hashes to 0, the seed the subclasses build on with 31 * result.
		return name != null ? name.hashCode() : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getName() {
		return name;
	}

	protected boolean nameEquals(NamedEntity other) {
		// Treats two null names as equal; other itself must be non-null.
		return name != null ? name.equals(other.name) : other.name == null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

}
