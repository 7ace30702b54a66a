/*
 * Unwraps the matchers package's ResultHolder, not the one in this package, by returning its
 * getResult. A single raw instance serves every type parameter, so instance and shared both return
 * it cast unchecked to the caller's type.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.matchers.ResultHolder;

/**
 * A stateless converter that unwraps a ResultHolder.
 */
public class ResultMapper<NestedType> implements Converter<ResultHolder<? extends NestedType>, NestedType>
{
    private static final ResultMapper INSTANCE = new ResultMapper();

    @SuppressWarnings("unchecked")
    public static <NestedType> ResultMapper<NestedType> instance()
    {
        return INSTANCE;
    }

    public static <NestedType> ResultMapper<NestedType> shared()
    {
        return instance();
    }

    @Override
    public NestedType convert(final ResultHolder<? extends NestedType> arg)
    {
        return arg.getResult();
    }
}
