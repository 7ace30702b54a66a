/*
 * Request for the user profile data source. It takes no parameters, so its query carries only the
 * query id.
 */
package eu.pelravex.vas.impl.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class UserProfileRequest extends Request {
	public static final Parcelable.Creator<UserProfileRequest> CREATOR = new ClassParcelableCreator<>(UserProfileRequest.class);

	public UserProfileRequest() {
		super(createQuery());
	}

	@NonNull
	public static BaseSerializableQuery createQuery() {
		return new GetDsQueryObject(GetDsQueries.UserProfile);
	}

	public UserProfileRequest(Parcel in) {
		super(in);
	}
}
