/*
 * A JSON request for ActionType.UPDATE_PROFILE. It carries the whole profile map as the "Profile"
 * value of a NamedItem, or is restored from a Parcel.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

@Json
public class UpdateProfileRequest extends QueryRequest {

	public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new ParcelCreator<>(UpdateProfileRequest.class);

	public UpdateProfileRequest(Parcel source) {
		super(source);
	}

	public UpdateProfileRequest(Map<String, Object> profile) {
		super(new NamedItem(ActionType.UPDATE_PROFILE)
				.putValue("Profile", profile));
	}

}
