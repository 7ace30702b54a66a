/*
 * Typed response whose payload is a UserProfile. Apart from the empty and Parcel constructors, it
 * can be built locally around a profile already in hand.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class UserProfileResult extends TypedResponse<UserProfile> {
	public static final Parcelable.Creator<UserProfileResult> CREATOR = new ClassParcelableCreator<>(UserProfileResult.class);

	public UserProfileResult() {
	}

	public UserProfileResult(UserProfile userProfile) {
		super();
		// Marks the response successful before adding a single status under the UserProfile
		// query's name, with 0, null and the given profile as its remaining arguments.
		setupEmptySuccess();
		addQueryStatus(new QueryStatus(GetDsQueries.UserProfile.getName(), 0, null, userProfile));
	}

	public UserProfileResult(Parcel in) {
		super(in);
	}
}
