package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.PositionItemProvider;

/**
 * Wraps {@link PositionItemProvider} and converts returned elements to
 * other items using given mapper.
 *
 * @param <T>
 * @param <MainType>
 */
public class MappedItemProvider<T, MainType> implements PositionItemProvider<T> {

    private PositionItemProvider<? extends MainType> source;
    private Converter<? super MainType, ? extends T> mapper;

    public MappedItemProvider(PositionItemProvider<? extends MainType> source, Converter<? super MainType, ? extends T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public T getItemAtPosition(int position) {
        MainType item = source.getItemAtPosition(position);
        // A null item short-circuits, so the mapper never sees null, but it may still return null.
        if (item == null) {
            return null;
        } else {
            return mapper.convert(item);
        }
    }
}
