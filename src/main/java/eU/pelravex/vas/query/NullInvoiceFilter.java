package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public class NullInvoiceFilter<P> extends GatedHandler<P> {


    public NullInvoiceFilter(Converter<? super P, ? extends AppContext> gateProvider) {
        super(gateProvider);
    }

    @Override
    protected boolean accepts(EventSubscriber scope) {
        // Accepts only pending scopes, via the parent check, that have no app context set.
        return super.accepts(scope) && scope.getAppContext() == null;
    }


}
