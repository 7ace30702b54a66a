/*
 * Holds what a product can be configured with: its parameter groups and its variants. It is read
 * from XML or JSON and parcelled as two typed lists, groups first.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.VariantsHolder;
import unnamed.GroupsHolder;

/**
 * Product params container transfer object.
 * Holds product parameter groups and product variants.
 */
@Json
public class ProductParams implements Parcelable, VariantsHolder<ProductVariant>, GroupsHolder<ProductParamGroup> {
	public ProductParams() {
		super();
	}

	public ProductParams(List<ProductParamGroup> groups, List<ProductVariant> variants) {
		super();
		this.groups = groups;
		this.variants = variants;
	}

	/**
	 * Reads groups before variants, the same order writeToParcel writes them.
	 */
	public ProductParams(Parcel in) {
		this.groups = ParcelUtils.readTypedList(in, ProductParamGroup.CREATOR);
		this.variants = ParcelUtils.readTypedList(in, ProductVariant.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(groups);
		dest.writeTypedList(variants);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Optional in the input; getGroups passes it through PermissionList.orEmpty rather than
	 * returning it raw.
	 */
	@ElementList(required = false, entry = "group")
	private List<ProductParamGroup> groups;

	/**
	 * No required flag is set, so the XML mapping expects it. getVariants returns the list exactly
	 * as stored.
	 */
	@ElementList(entry = "variant")
	private List<ProductVariant> variants;

	public static final String PRODUCT_PARAMS = "productParams";


	@Override
	public List<ProductParamGroup> getGroups() {
		return PermissionList.orEmpty(groups);
	}

	@Override
	public List<ProductVariant> getVariants() {
		return variants;
	}

	public static final Creator<ProductParams> CREATOR = new ClassParcelableCreator<>(ProductParams.class);
}
