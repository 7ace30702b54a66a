/*
 * Holds a mutable product id and name for a selected product, exposed through IdNamed and
 * parcelled as id, then name.
 */
package eu.pelravex.vas.product.list.selection;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.IdNamed;

public class SelectedProduct implements Parcelable, IdNamed {

	public static final Parcelable.Creator<SelectedProduct> CREATOR = new ClassParcelableCreator<SelectedProduct>(SelectedProduct.class);

	private long productId;
	private String productName;

	/**
	 * The name is not checked and may be null; equals and hashCode both handle that case.
	 */
	public SelectedProduct(final long productId, final String productName) {
		this.productId = productId;
		this.productName = productName;
	}

	/**
	 * Reads id, then name, matching writeToParcel.
	 */
	public SelectedProduct(final Parcel in) {
		productId = in.readLong();
		productName = in.readString();
	}

	@Override
	public long getId() {
		return productId;
	}

	public void setProductId(final long productId) {
		this.productId = productId;
	}

	@Override
	public String getName() {
		return productName;
	}

	public void setProductName(final String productName) {
		this.productName = productName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeLong(productId);
		dest.writeString(productName);
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		// Compares exact classes, so a subclass instance never equals a SelectedProduct.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}

		final SelectedProduct that = (SelectedProduct) other;

		if (productId != that.productId) {
			return false;
		}
		// A null name equals only another null name.
		if (productName != null ? !productName.equals(that.productName) : (that.productName != null)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Folds the long id into an int, then mixes in the name hash with factor 31. It uses the
		// same two fields as equals.
		int result = (int) (productId ^ (productId >>> 32));
		result = (31 * result) + (productName != null ? productName.hashCode() : 0);
		return result;
	}
}
