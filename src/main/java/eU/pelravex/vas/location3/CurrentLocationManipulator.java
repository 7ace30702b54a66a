/*
 * Stores an optional FullLocation under one fixed key and reads it back from an Intent or Bundle
 * as an Optional. An empty Optional is unwrapped to null for the ParcelableExtra base, and a
 * missing extra reads back as empty. intentReader exposes fromIntent as a Converter.
 */
package eu.pelravex.vas.location3;

import android.content.Intent;
import android.os.Bundle;

import app.collect.Converter;
import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.functional.Optional;

public class CurrentLocationManipulator extends ParcelableExtra<FullLocation> {
    /**
     * A stateless converter, created once and handed out by getIntentReader.
     */
    private static final Converter<Intent, Optional<FullLocation>> intentReader = new Converter<Intent, Optional<FullLocation>>() {
        @Override
        public Optional<FullLocation> convert(Intent intent) {
            return fromIntent(intent);
        }
    };

    public CurrentLocationManipulator(Optional<FullLocation> data) {
        // This key must stay equal to the one that fromIntent and fromBundle look up.
        super(unwrapLocation(data), "CurrentLocationManipulator_CURRENT_LOCATION");
    }

    public static Converter<Intent, Optional<FullLocation>> getIntentReader() {
        return intentReader;
    }

    private static FullLocation unwrapLocation(Optional<FullLocation> data) {
        return data.orElseNull();
    }

    @SuppressWarnings("unchecked")
    public static Optional<FullLocation> fromIntent(Intent i) {
        // ofNullable turns a missing or null extra into an empty Optional instead of null.
        return Optional.ofNullable((FullLocation) getParcelableExtra(i, "CurrentLocationManipulator_CURRENT_LOCATION"));
    }

    @SuppressWarnings("unchecked")
    public static Optional<FullLocation> fromBundle(Bundle extras) {
        return Optional.ofNullable((FullLocation) getParcelable(extras, "CurrentLocationManipulator_CURRENT_LOCATION"));
    }
}
