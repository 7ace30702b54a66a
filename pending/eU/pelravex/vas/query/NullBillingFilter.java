package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public class NullBillingFilter<P> extends LongValueSender<P> {

    public NullBillingFilter(Converter<? super P, ? extends AppContext> gateProvider, Converter<? super P, ? extends Long> producer) {
        super(gateProvider, producer);
    }

    @Override
    protected boolean canSend(PaymentFlow scope) {
        // Sends only when the parent check passes and the scope has no billing set.
        return super.canSend(scope) && scope.getBilling() == null;
    }
}
