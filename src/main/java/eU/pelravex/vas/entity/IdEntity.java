package eu.pelravex.vas.entity;

import android.os.Parcel;

import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;

/**
 * 
 * Class used in entities that has identifier and should be serialized with it
 * 
 */
@Json
public abstract class IdEntity extends IconEntity implements Identifiable2 {
	private long id;

	public IdEntity() {
	}

	/**
	 * Constructor for parcelable
	 */
	public IdEntity(Parcel parcel) {
		// Superclass state comes first, then the id. writeToParcel keeps the same order.
		super(parcel);
		id = parcel.readLong();
	}

	@Override
	protected int computeHash() {
		int result = super.computeHash();
		// Folds the 64-bit id into 32 bits by xoring its halves, e.g. id 1L << 32 contributes 1.
		result = (31 * result) + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeLong(id);
	}

}
