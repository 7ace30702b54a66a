/*
 * One selectable choice of a product parameter. It adds an optional price to the id, label and
 * initial checked state kept by ChoiceOption. Parcelling writes the superclass state first and the
 * price after it.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.ChoiceOption;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.pricing.PricedOption;

/**
 * Product Params Option transfer object.
 * Defines option to be shown to end user, on productdetails page, in form.
 */
@Json
public class ProductParamOption extends ChoiceOption implements PricedOption {
	/**
	 * Optional in the input, so it can be null; equals handles that case.
	 */
	@Element(required = false)
	private BigDecimal price;

	public ProductParamOption(Parcel in) {
		super(in);
		this.price = ParcelUtils.readBigDecimal(in);
	}

	public ProductParamOption() {
		super();
	}

	public ProductParamOption(String id, String label, boolean checkedOnStart, BigDecimal price) {
		super(id, label, checkedOnStart);
		this.price = price;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBigDecimal(price, dest);
	}

	@Override
	public BigDecimal getPriceValue() {
		return price;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The ChoiceOption fields must match first; only then is the price compared.
		if (!super.equals(o)) return false;

		ProductParamOption that = (ProductParamOption) o;

		// Uses compareTo, so 10 and 10.00 are the same price; a null price equals only another
		// null.
		return price != null ? price.compareTo(that.price) == 0 : that.price == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (price != null ? price.hashCode() : 0);
		return result;
	}

	public static final Parcelable.Creator<ProductParamOption> CREATOR = new ClassParcelableCreator<>(ProductParamOption.class);
}
