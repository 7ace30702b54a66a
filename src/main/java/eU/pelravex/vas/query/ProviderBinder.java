/*
 * Converts each parameter to a FullLocation through the provider given at construction, then
 * passes it to the holder's handleUpdate.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.location3.FullLocation;

public class ProviderBinder<P> implements ParamConsumer<UpdateHandler, P> {

    private final Converter<? super P, ? extends FullLocation> provider;


    public ProviderBinder(Converter<? super P, ? extends FullLocation> provider) {
        this.provider = provider;
    }

    @Override
    public void accept(UpdateHandler holder, P param) {
        FullLocation location = provider.convert(param);
        holder.handleUpdate(location);
    }
}
