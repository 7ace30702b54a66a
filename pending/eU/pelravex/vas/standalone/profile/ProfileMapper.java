/*
 * Converts fetched ProfileData into a UserProfile by picking four named string fields. getMapper
 * composes this with ResultMapper, so callers can pass the ResultHolder directly.
 */
package eu.pelravex.vas.standalone.profile;

import app.collect.Converter;

import eu.pelravex.vas.query.ResultMapper;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.common.profile.UserProfile;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.profile2.ProfileData;

import java.util.Map;

public class ProfileMapper implements Converter<ProfileData, UserProfile> {
    public static final ProfileMapper INSTANCE = new ProfileMapper();

    /**
     * Declared after INSTANCE so that INSTANCE is already set when this static field is
     * initialized.
     */
    private static final Converter<ResultHolder<? extends ProfileData>, UserProfile> PROFILE_MAPPER
            = Functions.wrap(ResultMapper.instance()).andThen(INSTANCE);

    static Converter<ResultHolder<? extends ProfileData>, UserProfile> getMapper() {
        return PROFILE_MAPPER;
    }

    @Override
    public UserProfile convert(ProfileData o) {
        // A missing key gives null for that field, and a non-String value fails with
        // ClassCastException.
        final Map<String, Object> fields = o.getFields();
        return new UserProfile(
                (String) fields.get("Name"),
                (String) fields.get("LastName"),
                (String) fields.get("Phone"),
                (String) fields.get("Email"));
    }
}
