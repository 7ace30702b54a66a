package app.collections3;

import app.collect.Converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps collections of elements to list of elements coming from each input collection.
 *
 * @param <From>
 * @param <To>
 */
class FlatMapCollection<From, To> implements Converter<Collection<? extends From>, List<To>> {

    private final Converter<? super From, ? extends Collection<? extends To>> mapper;

    public FlatMapCollection(Converter<? super From, ? extends Collection<? extends To>> mapper) {
        this.mapper = mapper;
    }

    /**
     * Order is kept: [a, b] mapped to [1, 2] and [3] gives [1, 2, 3]. A null input or a null
     * mapper result throws.
     */
    @Override
    public List<To> convert(Collection<? extends From> elements) {
        List<To> result = new ArrayList<>();
        for (From element : elements) {
            result.addAll(mapper.convert(element));
        }
        return result;
    }
}
