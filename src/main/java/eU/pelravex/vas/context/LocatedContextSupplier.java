/*
 * Converter that ignores its input and returns what the given ParamSource supplies, calling
 * getParam anew on each call.
 */
package eu.pelravex.vas.context;

import app.collect.Converter;

/**
 * A provider of a location embAppContext
 */
public class LocatedContextSupplier implements Converter<Object, LocationAwareContext>
{
    private final ParamSource provider;

    public LocatedContextSupplier(ParamSource provider)
    {
        this.provider = provider;
    }

    @Override
    public LocationAwareContext convert(Object ds)
    {
        return provider.getParam();
    }
}
