/*
 * Builds a request that asks a GET data source query for the profile fields a product requires,
 * passing the product id as the "ProductID" parameter. The Parcel constructor restores a request
 * that the shared creator rebuilds from this class.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class RequiredProfileFieldsRequest extends Request {
	public static final Parcelable.Creator<RequiredProfileFieldsRequest> CREATOR = new ClassParcelableCreator<>(RequiredProfileFieldsRequest.class);

	public RequiredProfileFieldsRequest(long productId) {
		super(createQuery(productId));
	}

	@NonNull
	public static BaseSerializableQuery createQuery(long productId) {
		// Each call builds a new query object, so requests never share one; the value that
		// putParameter returns is what this method hands back.
		return new GetDsQueryObject(GetDsQueries.REQUIRED_PROFILE_FIELDS).putParameter("ProductID", productId);
	}

	protected RequiredProfileFieldsRequest(Parcel in) {
		super(in);
	}
}
