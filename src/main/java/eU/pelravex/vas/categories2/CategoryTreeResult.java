/*
 * Typed network response whose payload is a CategoryList; it adds only the constructors and
 * CREATOR needed to parcel it.
 */
package eu.pelravex.vas.categories2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class CategoryTreeResult extends TypedResponse<CategoryList> {

	public CategoryTreeResult() {
	}

	protected CategoryTreeResult(Parcel source) {
		super(source);
	}

	public static final Parcelable.Creator<CategoryTreeResult> CREATOR = new ParcelCreator<>(CategoryTreeResult.class);
}
