/*
 * Response of the taxi profile query. It reads the user profile and the shop's required profile
 * fields out of the base response's query results and combines them into a completeness check.
 */
package eu.pelravex.vas.standalone.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.Response;
import eu.pelravex.vas.impl.user.profile.model.UserProfile;
import eu.pelravex.vas.standalone.profile.VasUserProfile;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.RequiredFieldsProvider;
import unnamed.VasUserProfileMapper;

public class TaxiProfileResult extends Response implements RequiredFieldsProvider {
	public static final Parcelable.Creator<TaxiProfileResult> CREATOR = new ClassParcelableCreator<>(TaxiProfileResult.class);

	public TaxiProfileResult() {
	}

	public TaxiProfileResult(Parcel in) {
		super(in);
	}

	public VasUserProfile getUserProfile() {
		// The raw profile result is passed through VasUserProfileMapper to become a
		// VasUserProfile.
		return getQueryResult(GetDsQueries.UserProfile, VasUserProfileMapper.INSTANCE);
	}

	@Override
	public List<String> getRequiredFields() {
		return getQueryResult(GetDsQueries.REQUIRED_PROFILE_FIELDS);
	}

	public boolean isProfileComplete() {
		UserProfile userProfile = getQueryResult(GetDsQueries.UserProfile);
		boolean result = false;
		if (userProfile != null) {
			List<String> requiredFields = getRequiredFields();
			// With no profile the result is false, and with no required-fields list it is true;
			// otherwise hasAllFields on that list decides.
			result = requiredFields == null || userProfile.hasAllFields(requiredFields);
		}

		return result;
	}
}
