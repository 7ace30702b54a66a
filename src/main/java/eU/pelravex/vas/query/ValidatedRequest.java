/*
 * ConditionalSetter that maps a parameter to a context and a location and also refuses registries
 * that already have a location.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.location3.LocationBase;

import app.collect.Converter;

public class ValidatedRequest<P> extends ConditionalSetter<P> {
    public ValidatedRequest(Converter<? super P, ? extends AppContext> contextMapper, Converter<? super P, ? extends LocationBase> locationMapper) {
        super(contextMapper, locationMapper);
    }

    protected boolean accepts(ListenerRegistry registry) {
        // Both conditions must hold, so a registry with any non-null location is refused even when
        // the parent check accepts it.
        return super.accepts(registry) && registry.getLocation() == null;
    }
}
