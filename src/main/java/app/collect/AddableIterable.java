package app.collect;

/**
 * Defines {@link Collection} like behavior of {@link Iterable} with possibility to add elements
 *
 * @param <E> element type
 */
public interface AddableIterable<E> extends Iterable<E> {

    /**
     * Only adding is offered; there is no removal or size query.
     */
    void add(E e);

}
