/*
 * A parcelable profile update: the given field map is wrapped in an UpdateProfileRequest and sent
 * through ProfileService.updateProfile. The result is a SingleResultResponse.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;

import java.util.Map;

import eu.pelravex.vas.query.Call2;

public class UpdateProfileOperation extends BaseRequest<SingleResultResponse, ProfileService, UpdateProfileRequest> {
	public static final Parcelable.Creator<UpdateProfileOperation> CREATOR = new ParcelCreator<>(UpdateProfileOperation.class);

	public UpdateProfileOperation(Parcel source) {
		super(source);
	}

	public UpdateProfileOperation(Map<String, Object> profile) {
		// The map is passed to UpdateProfileRequest, which stores it under "Profile".
		super(new UpdateProfileRequest(profile));
	}

	@Override
	public Class<ProfileService> getServiceClass() {
		return ProfileService.class;
	}

	@Override
	protected Call2<SingleResultResponse> createCall(ProfileService service, UpdateProfileRequest request) {
		return service.updateProfile(request);
	}
}
