/*
 * Parcelable, JSON-mapped cart entry that adds a product id to the variant, quantity and
 * parameters kept by its base class. Equality, hashing and parceling all include that id after the
 * base fields.
 */
package eu.pelravex.vas.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.cart.BaseCartEntry;

import java.math.BigDecimal;
import java.util.Map;

import app.parcel.ParcelCreator;
import ui.product.HasTimestamp;

@Json
public class ProductPurchase extends BaseCartEntry implements HasTimestamp {

	/**
	 * Left empty, with the id at its default of 0, for creation without arguments.
	 */
	protected ProductPurchase() {
		//empty
	}

	public ProductPurchase(long productId, BigDecimal quantity, Long variantId, Map<String, Object> params) {
		super(variantId, quantity, params);
		this.productId = productId;
	}

	public static final Parcelable.Creator<ProductPurchase> CREATOR = new ParcelCreator<ProductPurchase>(ProductPurchase.class);

	private long productId;

	public ProductPurchase(Parcel parcel) {
		super(parcel);
		// Read after the base fields, matching the order writeToParcel uses; changing one order
		// breaks the other.
		productId = parcel.readLong();
	}

	@Override
	public long getTimestamp() {
		return productId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Requires the exact same class, so a subclass instance never equals a ProductPurchase.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		ProductPurchase that = (ProductPurchase) o;

		if (productId != that.productId)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the 64-bit id into 32 bits by XORing its halves; an id of 5 adds 5, giving 31 *
		// base hash + 5.
		result = 31 * result + (int) (productId ^ (productId >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(productId);
	}
}
