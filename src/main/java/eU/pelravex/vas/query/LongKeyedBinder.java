package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;
import app.collect.Converter;
import kotlin.jvm.functions.Function1;

/**
 * Only handlers that report isSet get the value; each P is turned into a Long by valueMapper
 * first.
 */
public class LongKeyedBinder<P> extends MappingHandler<LongEventListener, P> {
    private final Function1<P, Long> valueMapper;

    public LongKeyedBinder(Converter<? super P, ? extends AppContext> context, Function1<? super P, Long> valueMapper) {
        super(context);
        // A function taking any supertype of P also takes P, so this unchecked cast holds for
        // every call.
        this.valueMapper = (Function1<P, Long>) valueMapper;
    }

    @Override
    protected void handle(LongEventListener handler, AppContext app, P value) {
        handler.acceptId(valueMapper.invoke(value));
    }

    @Override
    protected boolean accepts(LongEventListener handler) {
        return handler.isSet();
    }
}
