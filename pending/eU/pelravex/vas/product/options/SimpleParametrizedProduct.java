/*
 * Root of this product hierarchy: holds an id, an optional variant id and a string-keyed parameter
 * map, and serializes them with the annotated-field helper. Subclasses call its Parcel constructor
 * and writeToParcel first and then append their own fields, so its fields sit at the start of the
 * parcel.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.StringKeyMapParcelConverter;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParcelHelper;
import unnamed.ParametrizedProductData;
import unnamed.VariantSettable;

public class SimpleParametrizedProduct implements Parcelable, ParametrizedProductData, VariantSettable {

	@ParcelField
	private long id;

	@ParcelField
	private Long variantId;

	/**
	 * The map field names a dedicated converter class for parceling it.
	 */
	@ParcelField(a = StringKeyMapParcelConverter.class)
	private Map<String, Object> params;

	/**
	 * Copies id, variant and parameters from another instance through the explicit-value
	 * constructor; the map reference is shared, not copied.
	 */
	public SimpleParametrizedProduct(ParametrizedProductData source) {
		this(source.getId(), source.getVariantId(), source.getParameters());
	}

	public SimpleParametrizedProduct(Parcel in) {
		ParcelHelper.readFields(in, this, SimpleParametrizedProduct.class);
	}

	public SimpleParametrizedProduct(long id, Long variantId, Map<String, Object> params) {
		this.id = id;
		this.variantId = variantId;
		this.params = params;
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public Map<String, Object> getParameters() {
		return this.params;
	}

	@Override
	public Long getVariantId() {
		return variantId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SimpleParametrizedProduct> CREATOR = new ClassParcelableCreator<SimpleParametrizedProduct>(
			SimpleParametrizedProduct.class);

	@Override
	public void writeToParcel(Parcel out, int flags) {
		ParcelHelper.writeFields(out, this, SimpleParametrizedProduct.class);
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	@Override
	public void setVariantId(Long variantId) {
		this.variantId = variantId;
	}

}
