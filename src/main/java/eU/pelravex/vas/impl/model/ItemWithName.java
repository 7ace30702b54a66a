/*
 * Base item carrying a single nullable name, which Simple XML binds through the annotated getter
 * and setter under the element name held in NAME, and which parcels as one string.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.Named;

@Json
public class ItemWithName implements Parcelable, Named {

	protected static final String NAME = "name";



	public ItemWithName(Parcel in) {
		// Reads the one string that writeToParcel writes; subclasses append their own fields after
		// it.
		this.name = in.readString();
	}
	public ItemWithName(String name) {
		this.name = name;
	}
	public ItemWithName() {
		super();
	}

	private String name;

	@Element(name = NAME)
	public void setName(String name) {
		this.name = name;
	}

	@Override
	@Element(name = NAME)
	public String getName() {
		return this.name;
	}

	public static final Parcelable.Creator<ItemWithName> CREATOR = new ClassParcelableCreator<>(ItemWithName.class);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	protected boolean superEquals(ItemWithName that) {
		// Two null names count as equal; a null argument throws when its field is read.
		return this.name != null ? this.name.equals(that.name) : that.name == null;
	}

	public int superHashCode() {
		return this.name != null ? this.name.hashCode() : 0; // name may be null
	}
}
