/*
 * Network query that fetches the user profile. The no-argument constructor builds a fresh
 * UserProfileRequest, and fetchResult passes it to ProfileService, which yields a
 * UserProfileResult. The Parcel constructor restores the query when it crosses Android component
 * boundaries.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.profile2.ProfileService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class UserProfileQuery extends BaseNetworkQuery<UserProfileResult, ProfileService, UserProfileRequest> {
	public static final Parcelable.Creator<UserProfileQuery> CREATOR = new ClassParcelableCreator<>(UserProfileQuery.class);

	public UserProfileQuery(Parcel in) {
		super(in);
	}

	public UserProfileQuery() {
		super(new UserProfileRequest());
	}

	@Override
	protected ServiceCall<UserProfileResult> fetchResult(ProfileService service, UserProfileRequest request) {
		return service.execute(request);
	}

	@Override
	public Class<ProfileService> getServiceClass() {
		return ProfileService.class;
	}

}
