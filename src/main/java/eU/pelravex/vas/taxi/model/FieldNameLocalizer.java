/*
 * Converts a profile field key into its localized label taken from string resources.
 */
package eu.pelravex.vas.taxi.model;

import android.content.Context;

import app.collect.Converter;
import app.collect.StrategyRegistry;

import app.res.StringIds;

public class FieldNameLocalizer implements Converter<String, String> {


    private final Context context;

    public FieldNameLocalizer(Context context) {
        this.context = context;
    }

    @Override
    public String convert(String from) {
        // The registry is rebuilt on every call. The four known keys map to resource strings, and
        // any other key gets the default passed to the registry's constructor, an empty string.
        StrategyRegistry<String, String> registry = new StrategyRegistry<>("");
        registry.addStrategy("Name", context.getString(StringIds.taxi_profile_name));
        registry.addStrategy("LastName", context.getString(StringIds.taxi_profile_last_name));
        registry.addStrategy("Email", context.getString(StringIds.taxi_profile_email));
        registry.addStrategy("Phone", context.getString(StringIds.taxi_profile_phone));
        return registry.getStrategyOrDefault(from);
    }
}
