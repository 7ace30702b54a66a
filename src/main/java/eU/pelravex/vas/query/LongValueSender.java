/*
 * Delivers a Long derived from a parameter, but only to listeners whose check returns true.
 * accepts applies that gate, handle converts the parameter with valueMapper and delivers it, and
 * the context mapper goes to MappingHandler.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public class LongValueSender<P> extends MappingHandler<LongResultListener, P> {
    private final Converter<? super P, ? extends Long> valueMapper;

    public LongValueSender(
            Converter<? super P, ? extends AppContext> contextMapper,
            Converter<? super P, ? extends Long> valueMapper) {
        super(contextMapper);
        this.valueMapper = valueMapper;
    }

    /**
     * Static path that applies the same check() gate as accepts before delivering.
     */
    static void sendValue(LongResultListener handler, Long result) {
        // Delivers the given result unchanged, with no valueMapper step.
        if(isEnabled(handler)) handler.deliver(result);
    }

    private static boolean isEnabled(Conditional handler) {
        return handler.check();
    }

    @Override
    protected boolean accepts(LongResultListener listener) {
        return isEnabled(listener);
    }

    @Override
    protected void handle(LongResultListener handler, AppContext context, P param) {
        // The AppContext argument is not used; only param feeds the delivered value.
        handler.deliver(valueMapper.convert(param));
    }
}
