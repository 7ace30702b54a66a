package app.collections3;

import app.collect.Converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Transforms any collection of objects into another using given converter.
 * Result collection can skip or keep null values.
 *
 * @param <From>
 * @param <To>
 */
public class CollectingMapper<From, To, C extends Collection<To>> implements Converter<Collection<? extends From>, C> {

    private Converter<? super From, ? extends To> mapper;
    private CollectionFactory<? extends C> collectionFactory;
    private boolean keepNulls;

    /**
     * Creates new instance.
     *
     * @param mapper
     * @param collectionFactory
     * @param keepNulls
     */
    public CollectingMapper(Converter<? super From, ? extends To> mapper,
                            CollectionFactory<? extends C> collectionFactory,
                            boolean keepNulls) {
        this.mapper = mapper;
        this.collectionFactory = collectionFactory;
        this.keepNulls = keepNulls;
    }

    /**
     * Creates new ArrayList mapper where null values are kept.
     *
     * @param mapper
     * @param <From>
     * @param <To>
     * @return
     */
    public static <From, To> Converter<Collection<? extends From>, List<To>> mapToList(
            Converter<? super From, ? extends To> mapper) {
        // Null input elements are kept as null.
        return mapToListKeepingNulls(mapper, true);
    }

    /**
     * Creates mapper which is able to collect elements to new ArrayList.
     * null values can be skipped if needed.
     *
     * @param mapper
     * @param keepNulls
     * @param <From>
     * @param <To>
     * @return
     */
    public static <From, To> Converter<Collection<? extends From>, List<To>> mapToListKeepingNulls(Converter<? super From, ? extends To> mapper,
                                                                                                   boolean keepNulls) {
        return new CollectingMapper<>(mapper, new CollectionFactory<List<To>>() {
            @Override
            public List<To> create(int capacity) {
                return new ArrayList<>(capacity);
            }
        }, keepNulls);
    }

    @Override
    public C convert(Collection<? extends From> input) {
        // A null input gives an empty collection from the factory, never null.
        if (input == null) {
            return collectionFactory.create(0);
        }
        // The input size is used as the initial capacity.
        C result = collectionFactory.create(input.size());
        for (From element : input) {
            // Null elements never reach the mapper; keepNulls decides only whether they are kept
            // as null.
            if (element == null) {
                if (keepNulls) {
                    result.add(null);
                }
            } else {
                To mapped = mapper.convert(element);
                // Null mapper results are always dropped. [a, null, b] with b mapping to null and
                // keepNulls true gives [A, null].
                if (mapped != null) {
                    result.add(mapped);
                }
            }
        }
        return result;

    }
}
