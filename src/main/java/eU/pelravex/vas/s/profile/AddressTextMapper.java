/*
 * Formats a ProfileName's first and last name as one display text.
 */
package eu.pelravex.vas.s.profile;

import app.collect.Converter;

public class AddressTextMapper implements Converter<ProfileName, CharSequence> {
    public static final AddressTextMapper INSTANCE = new AddressTextMapper();

    public static AddressTextMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public CharSequence convert(ProfileName profileName) {
        String firstName = profileName.getFirstName();
        String lastName = profileName.getLastName();
        // Only null counts as missing. For example, "Ann" and null give "Ann", both null give
        // null, and "" with "Lee" gives " Lee".
        if (firstName == null && lastName == null) {
            return null;
        }
        if (firstName == null) {
            return lastName;
        }
        if (lastName == null) {
            return firstName;
        }
        return firstName + " " + lastName;
    }
}
