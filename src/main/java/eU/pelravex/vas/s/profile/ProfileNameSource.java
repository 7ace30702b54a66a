/*
 * Reads the four profile fields from their getters on every getValue call and returns a new
 * ProfileName, so the result reflects the current field values rather than those at construction.
 * The getters are given in the order first name, last name, phone, email.
 */
package eu.pelravex.vas.s.profile;

import com.dorrebex.android.base.interfaces.ValueGetter;

public class ProfileNameSource implements ValueGetter<ProfileName> {
    private ValueGetter<String> firstNameSource;
    private ValueGetter<String> lastNameSource;
    private ValueGetter<String> phoneSource;
    private ValueGetter<String> emailSource;

    public ProfileNameSource(ValueGetter<String> firstNameSource, ValueGetter<String> lastNameSource, ValueGetter<String> phoneSource, ValueGetter<String> emailSource) {
        this.firstNameSource = firstNameSource;
        this.lastNameSource = lastNameSource;
        this.phoneSource = phoneSource;
        this.emailSource = emailSource;
    }

    @Override
    public ProfileName getValue() {
        return new ProfileName(this.firstNameSource.getValue(), this.lastNameSource.getValue(), this.phoneSource.getValue(), this.emailSource.getValue());
    }
}
