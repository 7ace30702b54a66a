/*
 * Adds a mutable quantity and a quantity configuration to a named parametrized product. Unlike in
 * the related classes, these two fields carry no parcel annotation and are parceled by hand. The
 * Parcel constructor reads the quantity and then the configuration after the name chain, exactly
 * as writeToParcel writes them, so the two methods must change together.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.quantity.QuantityConfig;

import java.math.BigDecimal;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.NamedParametrizedProductData;
import unnamed.ParametrizedQuantityData;
import unnamed.QuantityOwner;
import eu.pelravex.vas.amount2.QuantityHolder;

public class SimpleParametrizedProductWithQuantity extends ParametrizedProductWithName implements
		ParametrizedQuantityData, QuantityOwner, QuantityHolder {

	protected SimpleParametrizedProductWithQuantity(Parcel in) {
		super(in);
		this.quantity = ParcelUtils.readBigDecimal(in);
		// The configuration is read with its own class loader, matching the writeParcelable call
		// that stores it with flags 0.
		this.quantityConfig = in.readParcelable(QuantityConfig.class.getClassLoader());
	}

	/**
	 * Name, id, variant and parameters come from the source; quantity and configuration are
	 * supplied separately and stored as given.
	 */
	public SimpleParametrizedProductWithQuantity(NamedParametrizedProductData source, BigDecimal quantity,
			QuantityConfig quantityConfig) {
		super(source);
		this.quantity = quantity;
		this.quantityConfig = quantityConfig;
	}

	public SimpleParametrizedProductWithQuantity(long id, String name, Long variantId, Map<String, Object> params,
			BigDecimal quantity, QuantityConfig quantityConfig) {
		super(id, name, variantId, params);
		this.quantity = quantity;
		this.quantityConfig = quantityConfig;
	}

	private BigDecimal quantity;

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBigDecimal(quantity, dest);
		dest.writeParcelable(quantityConfig, 0);
	}

	@Override
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	private QuantityConfig quantityConfig;

	@Override
	public QuantityConfig getQuantityConfig() {
		return quantityConfig;
	}

	public static final Parcelable.Creator<SimpleParametrizedProductWithQuantity> CREATOR = new ClassParcelableCreator<SimpleParametrizedProductWithQuantity>(
			SimpleParametrizedProductWithQuantity.class);

}
