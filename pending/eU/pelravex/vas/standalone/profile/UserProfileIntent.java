/*
 * Carries a UserProfile as a parcelable intent extra under one fixed key. The constructor supplies
 * the profile for the intent, and getProfile reads the same key back and casts it to UserProfile.
 */
package eu.pelravex.vas.standalone.profile;

import android.content.Intent;

import eu.pelravex.vas.common.profile.UserProfile;
import eu.pelravex.vas.extras.ParcelableExtra;

class UserProfileIntent extends ParcelableExtra<UserProfile> {
    private static final String INTENT_KEY = "VasUserProfileIntentManipulator.Profile";

    public UserProfileIntent(UserProfile address) {
        super(address, INTENT_KEY);
    }

    public static UserProfile getProfile(Intent intent) {
        return (UserProfile) ParcelableExtra.getParcelableExtra(intent, INTENT_KEY);
    }
}
