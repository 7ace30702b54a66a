/*
 * A parcelable profile fetch: it wraps a default GetProfileRequest and sends it through
 * ProfileService.getProfile, typed to GetProfileResponse. The service class and createCall pair
 * the request with that endpoint.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public class GetProfileOperation extends BaseRequest<GetProfileResponse, ProfileService, GetProfileRequest> {
	public static final Parcelable.Creator<GetProfileOperation> CREATOR = new ParcelCreator<>(GetProfileOperation.class);

	public GetProfileOperation() {
		// Uses a fresh request whose query is the user-profile page.
		super(new GetProfileRequest());
	}

	public GetProfileOperation(Parcel parcel) {
		super(parcel);
	}

	@Override
	public Class<ProfileService> getServiceClass() {
		return ProfileService.class;
	}

	@Override
	protected Call2<GetProfileResponse> createCall(ProfileService service, GetProfileRequest request) {
		return service.getProfile(request);
	}
}
