/*
 * Adds options info and an options-set flag to a named parametrized product. Parceling appends the
 * options info as a nested Parcelable and then the flag after the name chain, and reads them back
 * in the same order. ParcelableProductWithOptionsAndQuantity builds on this layout and appends its
 * own fields after it.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.OptionsProduct;
import unnamed.OptionsInfoData;
import unnamed.ProductWithOptionsData;

public class SimpleProductWithOptions extends ParametrizedProductWithName implements OptionsProduct,
		ProductWithOptionsData {

	private SimpleProductOptionsInfo optionsInfo;

	/**
	 * Starts false in both non-parcel constructors; only the setter or a parcel can make it true.
	 */
	private boolean optionsSet;

	public SimpleProductWithOptions(Parcel in) {
		super(in);
		this.optionsInfo = in.readParcelable(SimpleProductOptionsInfo.class.getClassLoader());
		this.optionsSet = ParcelUtils.readBoolean(in);
	}

	public SimpleProductWithOptions(ProductWithOptionsData source) {
		super(source);
		// Wraps the source's options info in a fresh SimpleProductOptionsInfo copying both flags;
		// a null info throws here.
		optionsInfo = new SimpleProductOptionsInfo(source.getOptionsInfo());
	}

	public SimpleProductWithOptions(long id, String name, Long variantId, Map<String, Object> params,
			SimpleProductOptionsInfo optionsInfo) {
		super(id, name, variantId, params);
		this.optionsInfo = optionsInfo;
	}

	public static final Parcelable.Creator<SimpleProductWithOptions> CREATOR = new ClassParcelableCreator<SimpleProductWithOptions>(
			SimpleProductWithOptions.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(optionsInfo, 0);
		ParcelUtils.writeBoolean(optionsSet, dest);
	}

	@Override
	public OptionsInfoData getOptionsInfo() {
		return optionsInfo;
	}

	@Override
	public boolean isOptionsSet() {
		return optionsSet;
	}

	public void setOptionsSet(boolean optionsSet) {
		this.optionsSet = optionsSet;
	}
}
