package operation.binding;

import app.collect.Converter;
import app.collect.Factory;

/**
 * Wraps a nested result listener so that it receives results mapped with the converter
 */

public class MappingListenerFactory<MainType,NestedType> implements Factory<ResultListener<? super MainType>,ResultListener<? super NestedType>> { //factory function pattern
    private final Converter<? super MainType, ? extends NestedType> mapper;


    public MappingListenerFactory(Converter<? super MainType, ? extends NestedType> mapper) {
        this.mapper = mapper;
    }

    /**
     * Each call returns a new MappingListener, and all of them share this one mapper.
     */
    @Override
    public ResultListener<? super MainType> create(ResultListener<? super NestedType> nestedTypeResultListener) {
        return new MappingListener<>(nestedTypeResultListener,mapper);
    }
}
