/*
 * Adds a parcelable display name to the parametrized product base, so one object carries id,
 * variant, parameters and name together. Its Parcel constructor and writeToParcel both handle the
 * base class first and this class's own field second. The two orders must stay mirrored, or fields
 * are read back misaligned.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParcelHelper;
import unnamed.ProductData;
import unnamed.NamedParametrizedProductData;

public class ParametrizedProductWithName extends SimpleParametrizedProduct implements ProductData {

	public ParametrizedProductWithName(Parcel in) {
		super(in);
		// Reads only the fields of this class level, after the base constructor has consumed its
		// own from the same parcel.
		ParcelHelper.readFields(in, this, ParametrizedProductWithName.class);
	}

	public ParametrizedProductWithName(NamedParametrizedProductData source) {
		super(source);
		name = source.getName();
	}

	public ParametrizedProductWithName(long id, String name, Long variantId, Map<String, Object> params) {
		super(id, variantId, params);
		this.name = name;
	}

	@ParcelField
	private String name;

	@Override
	public String getName() {
		return name;
	}

	public static final Parcelable.Creator<ParametrizedProductWithName> CREATOR = new ClassParcelableCreator<ParametrizedProductWithName>(
			ParametrizedProductWithName.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelHelper.writeFields(dest, this, ParametrizedProductWithName.class);
	}
}
