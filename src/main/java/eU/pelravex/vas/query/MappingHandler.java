/*
 * Base for consumers that act only on requests they accept and only when the parameter maps to an
 * app context. accept asks the subclass's accepts first. If that passes, it converts the parameter
 * and calls handle, skipping handle when the converter returns null.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public abstract class MappingHandler<T, P> implements ParamConsumer<T, P>
{
    private final Converter<? super P, ? extends AppContext> mapper;

    protected MappingHandler(final Converter<? super P, ? extends AppContext> mapper)
    {
        this.mapper = mapper;
    }

    protected abstract void handle(final T request, final AppContext context, final P param);

    @Override
    public void accept(final T request, final P param)
    {
        if (accepts(request))
        {
            final AppContext context = mapper.convert(param);
            if (null != context)
            {
                handle(request, context, param);
            }
        }
    }

    protected abstract boolean accepts(T request);
}
