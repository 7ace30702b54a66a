package eu.pelravex.vas.profile2;

import a80.o_2;

import eu.pelravex.vas.entity.SingleResultResponse;

import network.Call2;

public interface ProfileService {

	/**
	 * Both calls use the same path "./", so only the request type tells them apart.
	 */
	@o_2("./")
	Call2<GetProfileResponse> getProfile(@a80.a_2 GetProfileRequest request);

	@o_2("./")
	Call2<SingleResultResponse> updateProfile(@a80.a_2 UpdateProfileRequest request);
}
