/*
 * Request that wraps CategoryTreeParams in a CategoryTreeBody and, through BaseRequest, calls
 * fetchCategoryTree on CategoryTreeApi to get a CategoryTreeResult. CategoryTreeRequests uses its
 * public constructor as a method reference.
 */
package eu.pelravex.vas.categories2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class CategoryTreeRequest extends BaseRequest<CategoryTreeResult, CategoryTreeApi, CategoryTreeBody> {


	public CategoryTreeRequest(CategoryTreeParams body) {
		super(new CategoryTreeBody(body));
	}

	@Override
	public Class<CategoryTreeApi> getServiceClass() {
		return CategoryTreeApi.class;
	}

	@Override
	protected Call2<CategoryTreeResult> createCall(CategoryTreeApi service, CategoryTreeBody body) {
		return service.fetchCategoryTree(body);
	}

	/**
	 * Parcel constructor that CREATOR uses to restore the request.
	 */
	protected CategoryTreeRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<CategoryTreeRequest> CREATOR = new ParcelCreator<>(CategoryTreeRequest.class);
}
