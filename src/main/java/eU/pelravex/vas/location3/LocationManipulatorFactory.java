/*
 * Turns an optional FullLocation into an IntentWriter, a CurrentLocationManipulator that holds it
 * as the current-location extra. createAdapter composes Functions.optionOf with the shared
 * instance, so callers can pass a plain FullLocation that is first wrapped in an Optional.
 */
package eu.pelravex.vas.location3;

import app.collect.Factory;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;

public class LocationManipulatorFactory implements Factory<IntentWriter, Optional<FullLocation>> {
    private static final LocationManipulatorFactory INSTANCE = new LocationManipulatorFactory();

    public static LocationManipulatorFactory getInstance() {
        return INSTANCE;
    }

    public static Factory<IntentWriter, FullLocation> createAdapter() {
        // The types allow only one order here: FullLocation to Optional through optionOf, then
        // Optional to IntentWriter through INSTANCE.
        return new ComposedFunction<>(Functions.<FullLocation>optionOf(), INSTANCE);
    }

    @Override
    public IntentWriter create(Optional<FullLocation> in) {
        return new CurrentLocationManipulator(in);
    }
}
