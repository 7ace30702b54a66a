/*
 * Groups ProductParam items under an id, label, required flag and GroupType. AbsItemsGroup holds
 * all the state and does the parcelling.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.AbsItemsGroup;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.u.GroupType;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class ProductParamGroup extends AbsItemsGroup<ProductParam> {
	protected ProductParamGroup(Parcel in) {
		// Supplies ProductParam.CREATOR so the superclass can rebuild each item from the Parcel.
		super(in, ProductParam.CREATOR);
	}

	public ProductParamGroup() {
		super();
	}

	public ProductParamGroup(String groupId, boolean required, List<ProductParam> items, String groupLabel, GroupType type) {
		super(groupId, required, items, groupLabel, type);
	}

	public static final Parcelable.Creator<ProductParamGroup> CREATOR = new ClassParcelableCreator<>(ProductParamGroup.class);
}
