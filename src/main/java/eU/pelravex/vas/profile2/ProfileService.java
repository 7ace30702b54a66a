/*
 * Retrofit endpoints for profile reads and updates. Both post to "./" relative to the base URL, so
 * the request body decides which action is run.
 */
package eu.pelravex.vas.profile2;

import retrofit2.http.POST;

import eu.pelravex.vas.entity.SingleResultResponse;

import eu.pelravex.vas.query.Call2;

public interface ProfileService {

	@POST("./")
	Call2<GetProfileResponse> getProfile(@retrofit2.http.Body GetProfileRequest request);

	@POST("./")
	Call2<SingleResultResponse> updateProfile(@retrofit2.http.Body UpdateProfileRequest request);
}
