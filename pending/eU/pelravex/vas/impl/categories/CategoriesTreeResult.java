/*
 * Typed response whose payload is a CategoriesTree. It adds no fields of its own, and its Parcel
 * constructor leaves restoring to TypedResponse.
 */
package eu.pelravex.vas.impl.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CategoriesTreeResult extends TypedResponse<CategoriesTree> {

	public static final Parcelable.Creator<CategoriesTreeResult> CREATOR = new ClassParcelableCreator<>(CategoriesTreeResult.class);

	public CategoriesTreeResult() {

	}

	protected CategoriesTreeResult(Parcel dest) {
		super(dest);
	}

}
