/*
 * A JSON query request for the user profile page. The no-argument constructor sets a PageQuery for
 * ScreenType2.UserProfile, and the Parcel constructor restores a request from a parcel.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class GetProfileRequest extends QueryRequest {

	public static final Parcelable.Creator<GetProfileRequest> CREATOR = new ParcelCreator<>(GetProfileRequest.class);

	public GetProfileRequest() {
		super(ofUserProfile());
	}

	public GetProfileRequest(Parcel in) {
		super(in);
	}

	public static QueryBase ofUserProfile() {
		return new PageQuery(ScreenType2.UserProfile);
	}

}
