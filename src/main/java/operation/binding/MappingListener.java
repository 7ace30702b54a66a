/*
 * Converts each result with the mapper before passing it on, so a listener for the nested type can
 * receive results of the main type.
 */
package operation.binding;

import app.collect.Converter;

public class MappingListener<MainType,NestedType> implements ResultListener<MainType>{
    private ResultListener<? super NestedType> listener;
    private Converter<? super MainType, ? extends NestedType> mapper;

    public MappingListener(ResultListener<? super NestedType> listener, Converter<? super MainType, ? extends NestedType> mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onResult(MainType result) {
        listener.onResult(mapper.convert(result));  //uzycie nested listener zamiat mainListener
    }
}
