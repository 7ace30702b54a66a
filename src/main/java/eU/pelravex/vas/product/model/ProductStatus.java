/*
 * Adds a maximum quantity to SimpleStatus. It is bound from XML as an element and parcelled after
 * the superclass data through ParcelFieldUtils.
 */
package eu.pelravex.vas.product.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.items.model.SimpleStatus;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

@Json
@Root(name = ProductStatus.TAG_NAME)
public class ProductStatus extends SimpleStatus {

	public static final String TAG_NAME = "productStatus";

	public static final Parcelable.Creator<ProductStatus> CREATOR = new ClassParcelableCreator<ProductStatus>(ProductStatus.class);

	@ParcelField
	@Element
	private BigDecimal maxQuantity;

	/**
	 * Leaves maxQuantity null until Simple fills it.
	 */
	public ProductStatus() {
	}

	public ProductStatus(final @NonNull String reason, final boolean active, final @NonNull BigDecimal maxQuantity) {
		super(reason, active);
		this.maxQuantity = maxQuantity;
	}

	public ProductStatus(final Parcel in) {
		super(in);
		// Runs after super(in) so the reads line up with writeToParcel, which writes the
		// superclass data first.
		ParcelFieldUtils.readFields(in, this, ProductStatus.class);
	}

	public BigDecimal getMaxQuantity() {
		return maxQuantity;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		ParcelFieldUtils.writeFields(dest, this, ProductStatus.class);
	}

}
