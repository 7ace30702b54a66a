/*
 * Request body for the taxi profile query, annotated for both JSON and XML with a root element
 * named request.
 */
package eu.pelravex.vas.standalone.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.impl.user.profile.model.RequiredProfileFieldsRequest;
import eu.pelravex.vas.impl.user.profile.model.UserProfileRequest;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class TaxiProfileRequest extends Request {

	public static final Parcelable.Creator<TaxiProfileRequest> CREATOR = new ClassParcelableCreator<>(TaxiProfileRequest.class);

	protected TaxiProfileRequest(Parcel in) {
		super(in);
	}

	public TaxiProfileRequest(long shopId) {
		// Bundles two sub-queries: the user profile, and the profile fields required for the given
		// shop.
		super(UserProfileRequest.createQuery(), RequiredProfileFieldsRequest.createQuery(shopId));
	}

}
