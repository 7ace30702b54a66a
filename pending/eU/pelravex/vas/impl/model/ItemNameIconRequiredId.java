/*
 * Abstract base for items with a name, an icon and a mandatory numeric id. Each layer parcels its
 * own field after its parent's, so the id is the last value written and the last one read.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;

import eu.pelravex.vas.matchers.Identifiable2;

@Json
public abstract class ItemNameIconRequiredId extends ItemWithNameIcon implements Identifiable2 {

	private long id;

	public ItemNameIconRequiredId() {
		super();
	}

	protected ItemNameIconRequiredId(long id, String name, String icon) {
		super(name, icon);
		this.id = id;
	}

	public ItemNameIconRequiredId(Parcel in) {
		super(in);
		id = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(id);
	}

	protected boolean equalsRequiredId(ItemNameIconRequiredId that) {
		return id == that.id && super.equalsWithIcon(that);
	}

	@Override
	public int superHashCode() {
		// Folds the 64-bit id into 32 bits; e.g. with name and icon null and id 5, the parent
		// gives 0 and the result is 0*31+5 = 5.
		return super.superHashCode() * 31 + (int) (id ^ (id >>> 32));
	}

	@Override
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
