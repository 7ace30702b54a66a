/*
 * Builds a LocatedContext from any source value by running four separate converters, one per
 * field. Each converter gets the same input, and any may return null for its field. The app
 * context result then goes through LocatedContext's conversion to IdentifiedContext.
 */
package eu.pelravex.vas.context;

import app.collect.Converter;

import eu.pelravex.vas.location3.LocationBase;

/**
 * A mapper for {@link LocationAwareContext}
 */
public class LocatedContextMapper<T> implements Converter<T, LocationAwareContext>
{
    private Converter<? super T, ? extends AppContext> appContextSupplier;
    private Converter<? super T, ? extends LocationBase> locationSupplier;
    private Converter<? super T, ? extends Long> placeSupplier;
    private Converter<? super T, ? extends Long> eventSupplier;

    public LocatedContextMapper(Converter<? super T, ? extends AppContext> appContextSupplier,
                                Converter<? super T, ? extends LocationBase> locationSupplier,
                                Converter<? super T, ? extends Long> placeSupplier,
                                Converter<? super T, ? extends Long> eventSupplier)
    {
        this.appContextSupplier = appContextSupplier;
        this.locationSupplier = locationSupplier;
        this.placeSupplier = placeSupplier;
        this.eventSupplier = eventSupplier;
    }

    @Override
    public LocationAwareContext convert(T value)
    {
        // Converters run in order: app context, location, place, event. A null converter passed to
        // the constructor fails here, on first use, not at construction.
        return new LocatedContext(appContextSupplier.convert(value),
                                  locationSupplier.convert(value),
                                  placeSupplier.convert(value),
                                  eventSupplier.convert(value));
    }

}
