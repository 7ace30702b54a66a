/*
 * Converts a ProfileName into a fresh ProfileData with four entries, keyed Name, LastName, Phone
 * and Email, matching the keys in ProfileFieldSupport's FIELD_IDS. The converter keeps no state,
 * so the shared INSTANCE can be reused.
 */
package eu.pelravex.vas.s.profile;

import app.collect.Converter;

import eu.pelravex.vas.profile2.ProfileData;

public class AddressFormMapper implements Converter<ProfileName, ProfileData> {
    public static final AddressFormMapper INSTANCE = new AddressFormMapper();

    @Override
    public ProfileData convert(ProfileName profileName) {
        ProfileData profileData = new ProfileData();
        profileData.put("Name", profileName.getFirstName());
        profileData.put("LastName", profileName.getLastName());
        profileData.put("Phone", profileName.getPhone());
        profileData.put("Email", profileName.getEmail());
        return profileData;
    }
}
