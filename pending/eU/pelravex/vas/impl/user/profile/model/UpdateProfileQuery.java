/*
 * Wraps a profile update as a network query. The constructor turns the field map into an
 * UpdateProfileRequest, and fetchResult passes that request to a ProfileService, the class that
 * getServiceClass names. The result type is SingleQueryResponse, and the Parcel constructor lets
 * the query travel between Android components.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.profile2.ProfileService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class UpdateProfileQuery extends BaseNetworkQuery<SingleQueryResponse, ProfileService, UpdateProfileRequest> {
	public static final Parcelable.Creator<UpdateProfileQuery> CREATOR = new ClassParcelableCreator<>(UpdateProfileQuery.class);

	public UpdateProfileQuery(Map<String, Object> fields) {
		super(new UpdateProfileRequest(fields));
	}

	public UpdateProfileQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<SingleQueryResponse> fetchResult(ProfileService profileService, UpdateProfileRequest request) {
		return profileService.execute(request);
	}

	@Override
	public Class<ProfileService> getServiceClass() {
		// Must stay consistent with the ProfileService type argument, since fetchResult is typed
		// to receive that service.
		return ProfileService.class;
	}

}
