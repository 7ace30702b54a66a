/*
 * Request body sent by CategoryTreeApi.fetchCategories; it adds no fields and restores its state
 * through QueryRequest.
 */
package eu.pelravex.vas.categories2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class CategoryTreeMeta extends QueryRequest {

	protected CategoryTreeMeta(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<CategoryTreeMeta> CREATOR = new ParcelCreator<>(CategoryTreeMeta.class);
}
