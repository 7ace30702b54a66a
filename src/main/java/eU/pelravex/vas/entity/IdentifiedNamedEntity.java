/*
 * Adds a long id to the named entity, parcelled after the name and mixed into the hash;
 * equalsWithId requires both the name and the id to match.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

@Json
public class IdentifiedNamedEntity extends NamedEntity implements Identifiable2 {

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<IdentifiedNamedEntity> CREATOR = new ParcelCreator<>(IdentifiedNamedEntity.class);

	private long id;

	@SuppressWarnings("unused")
	protected IdentifiedNamedEntity() {
	}

	@SuppressWarnings("unused")
	protected IdentifiedNamedEntity(Parcel in) {
		super(in);
		// Read after the name, the same order writeToParcel uses.
		id = in.readLong();
	}

	@Override
	protected int computeHash() {
		int result = super.computeHash();
		// Folds the 64-bit id into 32 bits by XORing its two halves; for example, id 4294967297
		// has halves 1 and 1, which cancel to 0 before the multiply-add.
		result = 31 * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public long getId() {
		return id;
	}

	protected boolean equalsWithId(IdentifiedNamedEntity other) {
		return super.nameEquals(other) && id == other.id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(id);
	}
}
