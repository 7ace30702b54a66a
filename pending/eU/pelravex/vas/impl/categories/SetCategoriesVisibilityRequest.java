/*
 * Request body under a root element named request. The public constructor wraps the given
 * visibility parameters in a POST query of kind SET_CATEGORIES_VISIBILITY, and restoring from a
 * Parcel is left to the Request superclass.
 */
package eu.pelravex.vas.impl.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import unnamed.CategoriesVisibilityParams;
import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SetCategoriesVisibilityRequest extends Request {

	public static final Parcelable.Creator<SetCategoriesVisibilityRequest> CREATOR = new ClassParcelableCreator<>(
			SetCategoriesVisibilityRequest.class);

	protected SetCategoriesVisibilityRequest(Parcel in) {
		super(in);
	}

	public SetCategoriesVisibilityRequest(CategoriesVisibilityParams params) {
		super(getPostQueryWithParams(params, PostQueries.SET_CATEGORIES_VISIBILITY));
	}

}
