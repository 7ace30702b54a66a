package eu.pelravex.vas.context;

import app.collect.Converter;

import eu.pelravex.vas.functional.NullSafeComposedFunction;

/**
 * INSTANCE must stay declared before CONVERTER. Static fields initialise in order, and CONVERTER
 * captures INSTANCE.
 */
public class ContextConverter implements Converter<ContextProvider2, AppContext>
{
    /**
     * Anything that implements {@link ContextProvider2} will be converted to its context
     */
    public static final ContextConverter INSTANCE = new ContextConverter();
    /**
     * Converts a {@link ParamSource} to its context through {@link eu.pelravex.vas.context.ContextParamExtractor}
     */
    private static final Converter<ParamSource, AppContext> CONVERTER = NullSafeComposedFunction.of(ContextParamExtractor.getInstance(), INSTANCE);

    public static ContextConverter getInstance()
    {
        return INSTANCE;
    }

    public static Converter<ParamSource, AppContext> getConverter()
    {
        return CONVERTER;
    }

    @Override
    public AppContext convert(ContextProvider2 contextProvider)
    {
        // A null provider yields null instead of throwing.
        return ContextUtils.appContextOf(contextProvider);
    }
}
