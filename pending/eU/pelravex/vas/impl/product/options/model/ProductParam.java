/*
 * Describes one product parameter shown as a form item, using ProductParamOption as its choices
 * and adding a PriceMode to the generic form item. Its Parcel form is the superclass state
 * followed by the price mode.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.AbsFormItem;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product.options.params.price.PriceMode;
import eu.pelravex.vas.u.ItemType;

import java.util.List;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PricedParam;

/**
 * Product Params transfer object.
 * Defines form item to be shown to end user, on productdetails page, in form.
 */
@Json
public class ProductParam extends AbsFormItem<ProductParamOption> implements PricedParam {
	@Element
	private PriceMode priceMode;

	public ProductParam(Parcel in) {
		// Hands ProductParamOption.CREATOR to the superclass so it can rebuild the options. It
		// then reads the price mode, which writeToParcel appends after the superclass data.
		super(in, ProductParamOption.CREATOR);
		this.priceMode = ParcelUtils.readEnum(in, PriceMode.VALUES);
	}

	public ProductParam() {
		super();
	}

	public ProductParam(String id, boolean required, List<ProductParamOption> options, String label, String hint, Object value, Object defaultValue, Object
			extraValue, ItemType itemType, List<Property> properties, PriceMode priceMode) {
		super(id, required, options, label, hint, value, defaultValue, extraValue, itemType, properties);
		this.priceMode = priceMode;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must stay after the superclass write, because the Parcel constructor reads the mode only
		// after super has read its part.
		ParcelUtils.writeEnum(dest, this.priceMode);
	}

	@Override
	public PriceMode getPriceMode() {
		return priceMode;
	}

	public void setPriceMode(PriceMode priceMode) {
		this.priceMode = priceMode;
	}

	public static final Parcelable.Creator<ProductParam> CREATOR = new ClassParcelableCreator<>(ProductParam.class);
}
