/*
 * Packages a map of profile fields into a POST update-profile query. The whole map goes in as one
 * parameter named "Profile" rather than one parameter per field.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class UpdateProfileRequest extends Request {
	/**
	 * Key under which the field map is sent.
	 */
	private static final String PROFILE = "Profile";
	public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new ClassParcelableCreator<>(UpdateProfileRequest.class);

	public UpdateProfileRequest(Map<String, Object> fields) {
		super(new PostQueryObject(PostQueries.UPDATE_PROFILE).withParameter(PROFILE, fields));
	}

	public UpdateProfileRequest(Parcel in) {
		super(in);
	}
}
