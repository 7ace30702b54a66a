package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public class NullBillingFilter<P> extends LongValueSender<P> {

    public NullBillingFilter(Converter<? super P, ? extends AppContext> gateProvider, Converter<? super P, ? extends Long> producer) {
        super(gateProvider, producer);
    }

    @Override
    protected boolean accepts(LongResultListener scope) {
        // Sends only when the parent check passes and the scope has no place context set.
        return super.accepts(scope) && scope.getPlaceContext() == null;
    }
}
