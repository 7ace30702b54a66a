/*
 * Order-history product line that can be picked again for a repeat order, carrying a selected flag
 * and whether options must be chosen. Both flags travel through a Parcel after the superclass
 * fields, and the Parcel constructor reads them back in the same order. optionsRequired is worked
 * out at construction from the product options info, while selected always starts false, including
 * when copying from another product. toQuantity pairs the stored amount with the unit taken from
 * the quantity config.
 */
package eu.pelravex.vas.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.SimpleProductOptionsInfo;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityConfig;

import java.math.BigDecimal;
import java.util.Map;

import unnamed.ParcelHelper;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductOptionsUtils;
import unnamed.ProductWithOptionsAndQuantity;

public class RepeatOrderProduct extends ParcelableProductWithOptionsAndQuantity {

	/**
	 * Creator used by Android to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<RepeatOrderProduct> CREATOR = new ClassParcelableCreator<RepeatOrderProduct>(RepeatOrderProduct.class);

	private boolean optionsRequired = false;
	private boolean selected = false;

	RepeatOrderProduct(long id, String name, Map<String, Object> parameters,
					   Long productVariantId, BigDecimal price,
					   SimpleProductOptionsInfo info, QuantityConfig quantityConfig, BigDecimal quantity) {
		super(id, name, productVariantId, parameters, info, quantityConfig, price, quantity);
		// True when the options info has any options, so the user has to pick them before the
		// product can be ordered again.
		optionsRequired = !ProductOptionsUtils.hasNoOptions(info);
	}

	protected RepeatOrderProduct(Parcel source) {
		super(source);
		// Must follow super(source) and read in the same order as writeToParcel writes, or the two
		// flags would be swapped or read from the superclass bytes.
		optionsRequired = ParcelHelper.readBoolean(source);
		selected = ParcelHelper.readBoolean(source);
	}

	public RepeatOrderProduct(ProductWithOptionsAndQuantity other) {
		super(other);
		// The selection state of the source product is not copied; a copy starts unselected.
		optionsRequired = !ProductOptionsUtils.hasNoOptions(other);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelHelper.writeBoolean(optionsRequired, dest);
		ParcelHelper.writeBoolean(selected, dest);
	}

	public boolean isOptionsRequired() {
		return optionsRequired;
	}

	public void setOptionsRequired(boolean optionsRequired) {
		this.optionsRequired = optionsRequired;
	}

	public Quantity toQuantity() {
		// Needs a non-null quantity config to supply the unit.
		return new Quantity(getQuantity(), getQuantityConfig().getQuantityUnit());
	}

}
