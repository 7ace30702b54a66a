/*
 * Loader that converts its argument with the given converter and reports the converted value to
 * the listener synchronously, inside load. An exception from the converter propagates out of load,
 * because the listener has only onResult. identity wraps Functions.identity().
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.functional.Functions;
import operation.binding.ResultListener;
import operation.binding.Loader;

public class SectionMapper<SectionModel, Data> implements Loader<Data, SectionModel>
{
    private final Converter<? super SectionModel, ? extends Data> mapper;

    public SectionMapper(Converter<? super SectionModel, ? extends Data> mapper)
    {
        this.mapper = mapper;
    }

    public static <Data> Loader<Data, Data> identity()
    {
        return new SectionMapper<Data, Data>(Functions.identity());
    }

    @Override
    public void load(ResultListener<? super Data> listener, SectionModel arg)
    {
        listener.onResult(mapper.convert(arg));
    }
}
