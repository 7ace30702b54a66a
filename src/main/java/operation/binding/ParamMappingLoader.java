/*
 * Adapts a loader written for one parameter and result type to another. load converts the incoming
 * parameter with paramMapper, wraps the incoming listener through the listener factory, and then
 * calls the wrapped loader. With the converter-based constructor, the factory is a
 * MappingListenerFactory, so each result of the main type is converted before the caller's
 * listener sees it.
 */
package operation.binding;

import app.collect.Converter;
import app.collect.Factory;

public class ParamMappingLoader<MainType,MainParam,NestedType,NestedParam> implements Loader<NestedType,NestedParam> {
    private Loader<? extends MainType,? super MainParam> loader;
    private Converter<? super NestedParam, ? extends MainParam> paramMapper;
    private Factory<? extends ResultListener<? super MainType>,? super ResultListener<? super NestedType>> listenerMapper;

    public ParamMappingLoader(Loader<? extends MainType, ? super MainParam> loader, Converter<? super MainType, ? extends NestedType> listenerMapper, Converter<? super NestedParam, ? extends MainParam> paramMapper) {
        this(loader,paramMapper,new MappingListenerFactory<MainType, NestedType>(listenerMapper));
    }

    public ParamMappingLoader(Loader<? extends MainType, ? super MainParam> loader, Converter<? super NestedParam, ? extends MainParam> paramMapper, Factory<? extends ResultListener<? super MainType>, ? super ResultListener<? super NestedType>> listenerMapper) {
        this.loader = loader;
        this.paramMapper = paramMapper;
        this.listenerMapper = listenerMapper;
    }

    //pipeline
    @Override
    public void load(ResultListener<? super NestedType> listener, NestedParam param) {
        // Both mappings run on every call, so each load hands the wrapped loader a newly created
        // wrapping listener.
        loader.load(mapListener(listener),mapParam(param));
    }

    /**
     * Protected, so a subclass can change either conversion without touching load.
     */
    protected ResultListener<? super MainType> mapListener(ResultListener<? super NestedType> listener){ //factory function pattern
        return listenerMapper.create(listener);
    }

    protected MainParam mapParam(NestedParam param){
        return paramMapper.convert(param);
    }
}
