/*
 * A plain id-and-name product parceled by hand: the id is written as a long, then the name as a
 * string, and the Parcel constructor reads them back in that same order.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductData;

public class SimpleProduct implements Parcelable, ProductData {

	private long id;
	private String name;

	public SimpleProduct(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public SimpleProduct(Parcel in) {
		this.id = in.readLong();
		this.name = in.readString();
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		// Zero, since no special objects such as file descriptors are held.
		return 0;
	}

	public static final Parcelable.Creator<SimpleProduct> CREATOR = new ClassParcelableCreator<SimpleProduct>(SimpleProduct.class);

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeLong(id);
		parcel.writeString(name);
	}

}
