/*
 * Copies context from a result into a composite contract. The mapper extracts a
 * LocationAwareContext, and when that context has an app context the contract is subscribed to it,
 * then an optional location and place value are applied.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.location3.LocationBase;

public class ResultBinder<T> implements ParamConsumer<CompositeContract, T> {
    private final Converter<? super T, ? extends LocationAwareContext> mapper;
    
    public ResultBinder(Converter<? super T, ? extends LocationAwareContext> mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(CompositeContract contract, T result) {
        LocationAwareContext source = mapper.convert(result);
        // Nothing is applied when the mapper returns null or there is no app context; location and
        // place value are then skipped as well.
        if (source != null && source.getAppContext() != null) {
            contract.subscribe(source.getAppContext());
            LocationBase location = source.getLocation();
            // Location and place value are handled independently, and either may be absent.
            if (location != null) {
                ConditionalSetter.applyIfEnabled(contract, location);
            }
            Long value = source.getPlaceContext();
            if (value != null) {
                LongValueSender.sendValue(contract, value);
            }
        }
    }
}
