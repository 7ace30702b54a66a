/*
 * Holds a taxi profile response and reports whether its user profile has every required field
 * listed in the same response.
 */
package eu.pelravex.vas.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.profile2.ProfileData;
import eu.pelravex.vas.profile.RequiredFieldsHolder;
import eu.pelravex.vas.standalone.profile.ProfileMapper;
import eu.pelravex.vas.taxi.profile.UserProfile;

import java.util.List;

public class TaxiProfileInfo extends QueryResponse implements RequiredFieldsHolder {

    /**
     * Built from the class alone, so it depends on the Parcel constructor below.
     */
    public static final Parcelable.Creator<TaxiProfileInfo> CREATOR = new ParcelCreator<>(TaxiProfileInfo.class);

    public TaxiProfileInfo() {
    }

    public TaxiProfileInfo(Parcel parcel) {
        super(parcel);
    }

    public UserProfile getUserProfile() {
        return mapValue(ScreenType2.UserProfile, ProfileMapper.INSTANCE);
    }

    /**
     * Returns false when there is no profile data and true when the required list is null.
     * Otherwise the result is whatever hasAllFields gives for that list of field names.
     */
    public boolean isProfileComplete() {
        ProfileData profileData = this.getValueOf(ScreenType2.UserProfile);
        if (profileData == null) {
            return false;
        }
        List<String> requiredFields = getRequiredFields();
        final boolean isProfileComplete = requiredFields != null ? profileData.hasAllFields(requiredFields) : true;

        return isProfileComplete;
    }

    @Override
    public List<String> getRequiredFields() {
        return this.getValueOf(ScreenType2.REQUIRED_PROFILE_FIELDS);
    }
}
