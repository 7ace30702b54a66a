/*
 * Named item with a long id bound as an XML element; the id is parceled after the name that
 * ItemWithName writes.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Identifiable2;

@Json
public class ItemWithIdName extends ItemWithName implements Identifiable2 {

	public static final Parcelable.Creator<ItemWithIdName> CREATOR = new ClassParcelableCreator<>(ItemWithIdName.class);
	@Element
	private long id;

	public ItemWithIdName(Parcel in) {
		super(in);
		this.id = in.readLong();
	}

	public ItemWithIdName(String name, long id) {
		super(name);
		this.id = id;
	}

	public ItemWithIdName() {
		super();
	}

	@Override
    public long getId() {
		return this.id;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(id);
    }

	public boolean equalsWithId(ItemWithIdName that) {
		// Compares names null-safely first, then ids; the argument must be non-null.
		return super.superEquals(that) && id == that.id;
	}

	@Override
	public int superHashCode() {
		// E.g. a null name and id 2^32 give 0*31 + 1 = 1, since the high word 1 is XORed into the
		// low bits before the cast.
		return super.superHashCode() * 31 + (int)(id ^ (id >>> 32));
	}
}
