/*
 * Narrows LongKeyedBinder so that a handler gets the mapped Long only when it also has no event
 * id.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;
import app.collect.Converter;
import kotlin.jvm.functions.Function1;

public final class UnassignedLongBinder<P> extends LongKeyedBinder<P> {

    public UnassignedLongBinder(Converter<? super P, ? extends AppContext> context, Function1<? super P, Long> valueMapper) {
        super(context, valueMapper);
    }

    @Override
    protected boolean accepts(LongEventListener handler) {
        // super.accepts runs first, so a handler failing it is rejected without getEventId being
        // read.
        return super.accepts(handler) && handler.getEventId() == null;
    }
}
