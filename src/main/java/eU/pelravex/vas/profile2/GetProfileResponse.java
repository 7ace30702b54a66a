/*
 * A parcelable response whose typed payload is a ProfileData, readable from a Parcel.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class GetProfileResponse extends TypedResponse<ProfileData> {
	public static final Parcelable.Creator<GetProfileResponse> CREATOR = new ParcelCreator<>(GetProfileResponse.class);

	public GetProfileResponse() {
	}

	public GetProfileResponse(Parcel src) {
		super(src);
	}
}
