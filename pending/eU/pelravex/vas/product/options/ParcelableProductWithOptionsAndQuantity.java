/*
 * Extends the options product with a quantity, its configuration and a price, all parceled through
 * the annotated-field helper. Data arrives from another PriceQuantityData, from explicit values,
 * or from a Parcel. When read from a Parcel, the chain reads the base fields, the name, the
 * options info and the options flag before this class's three fields, matching the order
 * writeToParcel writes them.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import eu.pelravex.vas.quantity.QuantityConfig;

import java.math.BigDecimal;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParcelHelper;
import unnamed.QuantityProduct;
import unnamed.QuantityAware;
import unnamed.PriceQuantityData;
import unnamed.Quantitative;

public class ParcelableProductWithOptionsAndQuantity extends SimpleProductWithOptions implements QuantityProduct,
		QuantityAware, PriceQuantityData, Quantitative {

	@ParcelField
	private QuantityConfig quantityConfig;
	@ParcelField
	private BigDecimal quantity;
	@ParcelField
	private BigDecimal price;

	public ParcelableProductWithOptionsAndQuantity(PriceQuantityData source) {
		// The source first passes through the options copy, which copies its options info; price,
		// configuration and quantity are then taken from that same source.
		super(source);
		this.price = source.getPriceValue();
		this.quantityConfig = source.getQuantityConfig();
		this.quantity = source.getQuantity();
	}

	public ParcelableProductWithOptionsAndQuantity(long id, String name, Long variantId, Map<String, Object> params,
			SimpleProductOptionsInfo info, QuantityConfig quantityConfig, BigDecimal quantity, BigDecimal price) {
		super(id, name, variantId, params, info);
		this.quantityConfig = quantityConfig;
		this.quantity = quantity;
		this.price = price;
	}

	public ParcelableProductWithOptionsAndQuantity(Parcel in) {
		super(in);
		ParcelHelper.readFields(in, this, ParcelableProductWithOptionsAndQuantity.class);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelHelper.writeFields(dest, this, ParcelableProductWithOptionsAndQuantity.class);
	}

	@Override
	public QuantityConfig getQuantityConfig() {
		return quantityConfig;
	}

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * Quantity is the only field here with a setter; configuration and price stay as they were set
	 * at construction or read from the parcel.
	 */
	@Override
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public static final Parcelable.Creator<ParcelableProductWithOptionsAndQuantity> CREATOR = new ClassParcelableCreator<ParcelableProductWithOptionsAndQuantity>(
			ParcelableProductWithOptionsAndQuantity.class);

	@Override
	public BigDecimal getPriceValue() {
		return price;
	}

}
